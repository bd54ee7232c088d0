/*
 * Stand-in for Android-PickerView 4.1 (com.bigkoo.pickerview.view.TimePickerView): year / month / day
 * wheels limited to the builder's range, starting at its date; 确定 reports the picked day (at 00:00).
 */
package com.bigkoo.pickerview.view;

import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TimePickerView extends BasePickerView {

    private final WheelView wvYear, wvMonth, wvDay;
    private final Calendar start, end;
    private int year, month, day;

    public TimePickerView(PickerOptions options) {
        super(options);
        start = options.startDate != null ? options.startDate : dateOf(1900, 0, 1);
        end = options.endDate != null ? options.endDate : dateOf(2100, 11, 31);
        Calendar date = options.date != null ? options.date : Calendar.getInstance();
        if (date.before(start)) date = start;
        if (date.after(end)) date = end;
        year = date.get(Calendar.YEAR);
        month = date.get(Calendar.MONTH);
        day = date.get(Calendar.DAY_OF_MONTH);
        wvYear = addWheel();
        wvMonth = addWheel();
        wvDay = addWheel();
        NumberPicker.OnValueChangeListener listener = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (picker == wvYear) year = start.get(Calendar.YEAR) + newVal;
                else if (picker == wvMonth) month = firstMonth() + newVal;
                else day = firstDay() + newVal;
                refresh();
            }
        };
        wvYear.setOnValueChangedListener(listener);
        wvMonth.setOnValueChangedListener(listener);
        wvDay.setOnValueChangedListener(listener);
        refresh();
    }

    private static Calendar dateOf(int y, int m, int d) {
        Calendar c = Calendar.getInstance();
        c.set(y, m, d);
        return c;
    }

    private int firstMonth() {
        return year == start.get(Calendar.YEAR) ? start.get(Calendar.MONTH) : 0;
    }

    private int lastMonth() {
        return year == end.get(Calendar.YEAR) ? end.get(Calendar.MONTH) : 11;
    }

    private int firstDay() {
        return year == start.get(Calendar.YEAR) && month == start.get(Calendar.MONTH)
                ? start.get(Calendar.DAY_OF_MONTH) : 1;
    }

    private int lastDay() {
        if (year == end.get(Calendar.YEAR) && month == end.get(Calendar.MONTH)) {
            return end.get(Calendar.DAY_OF_MONTH);
        }
        return dateOf(year, month, 1).getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /** Clamps month and day into the range of the chosen year and month, then redraws the wheels. */
    private void refresh() {
        month = Math.max(firstMonth(), Math.min(month, lastMonth()));
        day = Math.max(firstDay(), Math.min(day, lastDay()));
        List<String> years = new ArrayList<>(), months = new ArrayList<>(), days = new ArrayList<>();
        for (int y = start.get(Calendar.YEAR); y <= end.get(Calendar.YEAR); y++) years.add(y + "年");
        for (int m = firstMonth(); m <= lastMonth(); m++) months.add((m + 1) + "月");
        for (int d = firstDay(); d <= lastDay(); d++) days.add(d + "日");
        wvYear.setItems(years, year - start.get(Calendar.YEAR));
        wvMonth.setItems(months, month - firstMonth());
        wvDay.setItems(days, day - firstDay());
    }

    @Override
    protected void returnData() {
        if (mPickerOptions.timeSelectListener != null) {
            Calendar picked = Calendar.getInstance();
            picked.clear();
            picked.set(year, month, day);
            // The clicked view passed to onTimeSelect is always null here, unlike
            // Android-PickerView, which passes the view that was clicked.
            mPickerOptions.timeSelectListener.onTimeSelect(picked.getTime(), null);
        }
    }
}
