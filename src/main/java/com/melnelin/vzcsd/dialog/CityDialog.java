/*
 * Lets the user scroll through a list of city names and posts each newly selected name on the
 * default EventBus as a SearchCityWallEvent. The names live in a String array that the list
 * constructor fills and onSaveInstanceState stores. onCreate restores that array when the fragment
 * is rebuilt through the no-argument constructor. onViewCreated then calls initView, which maps
 * picker positions 0 to length-1 directly to array indices.
 */
package com.melnelin.vzcsd.dialog;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.event.SearchCityWallEvent;
import com.melnelin.vzcsd.view.BaseDialogFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CityDialog extends BaseDialogFragment {

    @BindView(R.id.picker)
    NumberPickerView picker;
    private List<String> mScreenCityList = new ArrayList<>();
    /**
     * Indexed by picker value; it stays null until the list constructor or the restore in onCreate
     * sets it.
     */
    private String[] city;
    private static final String KEY_CITY = "city";

    public CityDialog() {
    }

    public CityDialog(List<String> mScreenCityList) {
        this.mScreenCityList = mScreenCityList;
        city = mScreenCityList.toArray(new String[0]);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores only when the constructor left city null, so an array passed in is never
        // replaced by saved state.
        if (city == null && savedInstanceState != null) {
            city = savedInstanceState.getStringArray(KEY_CITY);
        }
    }

    @Override
    public void initView() {
        picker.setDisplayedValues(city);
        picker.setMinValue(0);
        // For example, three names give the range 0..2, and scrolling to 1 posts the second name.
        picker.setMaxValue(city.length - 1);
        picker.setOnValueChangedListener(new NumberPickerView.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPickerView view, int oldVal, int newVal) {
                // 选中的城市通过事件发出
                EventBus.getDefault().post(new SearchCityWallEvent(city[newVal]));
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super.onViewCreated, by which point initView expects the picker field to be
        // bound.
        initView();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so that a rebuilt instance, which has no list, can still fill the picker.
        outState.putStringArray(KEY_CITY, city);
    }

    @Override
    public int setUpLayoutId() {
        return R.layout.dialog_city;
    }
}
