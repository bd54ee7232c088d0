package com.melnelin.vzcsd.utils;

import com.blankj.utilcode.util.SPUtils;

/**
 * Small flags and cached JSON kept in the default preferences file. Booleans are stored as
 * booleans, every other value as its text, so getString reads back numbers as well.
 */
public class SpUtils {
    public static final SpUtils INSTANCE = new SpUtils();

    public static void put(String key, Object value) {
        if (value instanceof Boolean) {
            SPUtils.getInstance().put(key, (Boolean) value);
        } else {
            SPUtils.getInstance().put(key, String.valueOf(value));
        }
    }

    public static String getString(String key, String defValue) {
        return SPUtils.getInstance().getString(key, defValue);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return SPUtils.getInstance().getBoolean(key, defValue);
    }
}
