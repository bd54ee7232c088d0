// Stand-in for the face-beauty SDK's UI module: the beauty panel's saved choices, read from the file
// SharedPreferencesUtil.init opened. Until the panel saves a choice, no filter is chosen ("", 0).
package com.calnorel.fb_effect.utils;

public class FBUICacheUtils {
    private static final String BEAUTY_FILTER_NAME = "beauty_filter_name";
    private static final String BEAUTY_FILTER_VALUE = "beauty_filter_value_";

    public static String getBeautyFilterName() {
        return SharedPreferencesUtil.preferences().getString(BEAUTY_FILTER_NAME, "");
    }

    public static int getBeautyFilterValue(String name) {
        return SharedPreferencesUtil.preferences().getInt(BEAUTY_FILTER_VALUE + name, 0);
    }

    /**
     * reset true clears the saved choices; false keeps them.
     */
    public static void initCache(boolean reset) {
        if (reset) {
            SharedPreferencesUtil.preferences().edit().clear().apply();
        }
    }
}
