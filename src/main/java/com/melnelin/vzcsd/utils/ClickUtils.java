package com.melnelin.vzcsd.utils;

/**
 * Guards taps against repeats: isFastClick() is true when the tap should be acted on, that is
 * when at least MIN_DELAY ms have passed since the last accepted tap.
 */
public class ClickUtils {
    private static final long MIN_DELAY = 500;
    private static long lastClickTime;

    public static synchronized boolean isFastClick() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime >= MIN_DELAY) {
            lastClickTime = now;
            return true;
        }
        return false;
    }
}
