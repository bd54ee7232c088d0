package com.melnelin.vzcsd.utils;

import java.util.Locale;

public class TimeUtil {
    /**
     * Seconds as mm:ss, or h:mm:ss from one hour up; 75 gives "01:15".
     */
    public static String getTime(int seconds) {
        if (seconds < 0) seconds = 0;
        int h = seconds / 3600;
        int m = seconds % 3600 / 60;
        int s = seconds % 60;
        return h > 0 ? String.format(Locale.CHINA, "%d:%02d:%02d", h, m, s)
                : String.format(Locale.CHINA, "%02d:%02d", m, s);
    }
}
