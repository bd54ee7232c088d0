/*
 * Stand-in for Android-PickerView 4.1 (com.bigkoo.pickerview.view.OptionsPickerView): one wheel, or
 * two linked wheels (the second lists the children of the first's pick); 确定 reports the indexes.
 */
package com.bigkoo.pickerview.view;

import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.interfaces.IPickerViewData;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {

    private WheelView wv1, wv2;
    private List<List<T>> options2Items;

    public OptionsPickerView(PickerOptions options) {
        super(options);
    }

    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        this.options2Items = options2Items;
        wheelsLayout.removeAllViews();
        wv1 = addWheel();
        wv1.setItems(texts(options1Items), mPickerOptions.option1);
        wv1.setCyclic(mPickerOptions.cyclic1);
        wv2 = null;
        if (options2Items != null) {
            wv2 = addWheel();
            wv2.setCyclic(mPickerOptions.cyclic2);
            fillSecond(0);
            wv1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    fillSecond(0);
                }
            });
        }
    }

    private void fillSecond(int select) {
        int first = wv1.getCurrentItem();
        List<T> children = first < options2Items.size() ? options2Items.get(first) : null;
        wv2.setItems(texts(children), select);
    }

    private static List<String> texts(List<?> items) {
        List<String> texts = new ArrayList<>();
        if (items != null) {
            for (Object item : items) {
                texts.add(item instanceof IPickerViewData
                        ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item));
            }
        }
        return texts;
    }

    @Override
    protected void returnData() {
        if (mPickerOptions.optionsSelectListener != null && wv1 != null) {
            // The clicked view passed to onOptionsSelect is always null here, unlike
            // Android-PickerView, which passes the view that was clicked.
            mPickerOptions.optionsSelectListener.onOptionsSelect(wv1.getCurrentItem(),
                    wv2 == null ? 0 : wv2.getCurrentItem(), 0, null);
        }
    }
}
