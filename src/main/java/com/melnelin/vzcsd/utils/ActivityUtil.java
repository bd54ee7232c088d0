package com.melnelin.vzcsd.utils;

import android.app.Activity;

import com.blankj.utilcode.util.ActivityUtils;

public class ActivityUtil {
    /**
     * The screen currently on top of the app, or null when none is alive.
     */
    public static Activity getTopActivity() {
        return ActivityUtils.getTopActivity();
    }
}
