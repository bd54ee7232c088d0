/*
 * Lays out three NumberPickers side by side with equal weight, for year, month and day. Any wheel
 * change recomputes the number of days in the chosen month and caps the day wheel to it before
 * passing the current values to the listener. The setSelect methods call NumberPicker.setValue,
 * which does not fire the change listener.
 */
package com.melnelin.vzcsd.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;

/**
 * Year, month and day wheels for a birthday. Years run from 1940 to 18 years before the current
 * one. Every change reports {year, month, day} with a 1-based month.
 */
public class DatePickerView extends LinearLayout {
    private final NumberPicker yearPicker;
    private final NumberPicker monthPicker;
    private final NumberPicker dayPicker;
    private OnDateSelectedListener selectedListener;

    public DatePickerView(Context context) {
        this(context, null);
    }

    public DatePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        // The upper bound is the current year minus 18, fixed when the view is built.
        yearPicker = addPicker(1940, Calendar.getInstance().get(Calendar.YEAR) - 18);
        monthPicker = addPicker(1, 12);
        dayPicker = addPicker(1, 31);
    }

    private NumberPicker addPicker(int min, int max) {
        NumberPicker picker = new NumberPicker(getContext());
        picker.setMinValue(min);
        picker.setMaxValue(max);
        // Without wrapping, scrolling past 12 does not jump back to 1.
        picker.setWrapSelectorWheel(false);
        // Blocks the editable text field, so values change only by scrolling.
        picker.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        picker.setOnValueChangedListener((p, oldVal, newVal) -> onChanged());
        addView(picker, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    private void onChanged() {
        Calendar calendar = Calendar.getInstance();
        // clear drops the current time fields, so the calendar holds only the year, the month and
        // day 1.
        calendar.clear();
        // Calendar months are 0-based, so one is subtracted.
        calendar.set(yearPicker.getValue(), monthPicker.getValue() - 1, 1);
        // Lowering the maximum clamps a larger day; for example, day 31 becomes 29 after February
        // of a leap year is chosen, and the listener receives the clamped day.
        dayPicker.setMaxValue(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        if (selectedListener != null) {
            selectedListener.onDateSelected(new int[]{yearPicker.getValue(), monthPicker.getValue(), dayPicker.getValue()});
        }
    }

    /**
     * setValue clamps the value to the wheel's range, and the day maximum is not recomputed here.
     */
    public void setSelectYear(int year) {
        yearPicker.setValue(year);
    }

    public void setSelectMonth(int month) {
        monthPicker.setValue(month);
    }

    public void setSelectDay(int day) {
        dayPicker.setValue(day);
    }

    public void setSelectedListener(OnDateSelectedListener selectedListener) {
        this.selectedListener = selectedListener;
    }

    public interface OnDateSelectedListener {
        void onDateSelected(int[] dates);

        void onCancel();
    }
}
