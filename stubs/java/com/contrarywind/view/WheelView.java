/*
 * Stand-in for Android-PickerView's wheelview (com.contrarywind.view.WheelView): one wheel column of
 * text items, built on the platform NumberPicker.
 */
package com.contrarywind.view;

import android.content.Context;
import android.widget.NumberPicker;

import java.util.List;

public class WheelView extends NumberPicker {

    private boolean cyclic;

    public enum DividerType {
        FILL, WRAP, CIRCLE
    }

    public WheelView(Context context) {
        super(context);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
    }

    /** Shows items (one empty row when there are none) and selects index select, clamped. */
    public void setItems(List<String> items, int select) {
        String[] values = items.isEmpty() ? new String[]{""} : items.toArray(new String[0]);
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(values.length - 1);
        setDisplayedValues(values);
        setValue(Math.max(0, Math.min(select, values.length - 1)));
        setWrapSelectorWheel(cyclic);
    }

    public int getCurrentItem() {
        return getValue();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        setWrapSelectorWheel(cyclic);
    }

    /** A fling moves the wheel one item: downwards (velocityY > 0) to the previous item. */
    public void scrollBy(float velocityY) {
        if (velocityY != 0) {
            changeValueByOne(velocityY < 0);
        }
    }

    private void changeValueByOne(boolean increment) {
        int value = getValue() + (increment ? 1 : -1);
        if (value < getMinValue()) value = getWrapSelectorWheel() ? getMaxValue() : getMinValue();
        if (value > getMaxValue()) value = getWrapSelectorWheel() ? getMinValue() : getMaxValue();
        setValue(value);
    }
}
