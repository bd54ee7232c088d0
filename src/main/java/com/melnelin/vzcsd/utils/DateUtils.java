package com.melnelin.vzcsd.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {
    /**
     * Today's date as yyyy-MM-dd, the format the date pickers of the same screens use.
     */
    public static String formatTime() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }
}
