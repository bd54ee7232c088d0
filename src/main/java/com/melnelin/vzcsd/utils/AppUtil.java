package com.melnelin.vzcsd.utils;

import android.app.Activity;
import android.content.Context;

import com.blankj.utilcode.util.ActivityUtils;

public class AppUtil {
    private static long lastClickTime;

    /**
     * True when the tap may go ahead: at least 1 s since the last accepted one.
     */
    public static synchronized boolean noFastClick2() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime >= 1000) {
            lastClickTime = now;
            return true;
        }
        return false;
    }

    /**
     * True when the screen on top of the app is an instance of cls.
     */
    public static boolean isActivityTop(Context context, Class<? extends Activity> cls) {
        Activity top = ActivityUtils.getTopActivity();
        return top != null && top.getClass() == cls;
    }
}
