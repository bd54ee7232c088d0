/*
 * Stand-in for Android-PickerView 4.1 (com.bigkoo.pickerview.configure.PickerOptions): the settings a
 * builder collects and the picker dialog reads.
 */
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.graphics.Color;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class PickerOptions {
    public Context context;
    public OnTimeSelectListener timeSelectListener;
    public OnOptionsSelectListener optionsSelectListener;

    public String textContentTitle = "";
    public int bgColorTitle = Color.WHITE;
    public int textColorConfirm = Color.BLACK;
    public int textColorCancel = Color.BLACK;
    public int textSizeSubmitCancel = 17;

    public boolean cyclic1, cyclic2;
    public int option1;

    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;
}
