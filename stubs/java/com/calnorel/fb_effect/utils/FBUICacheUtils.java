// Stand-in for the face-beauty SDK's UI module: the beauty panel's saved choices, read from the file
// SharedPreferencesUtil.init opened. Until the panel saves a choice, no filter is chosen ("", 0).
package com.calnorel.fb_effect.utils;

public class FBUICacheUtils {
    private static final String BEAUTY_FILTER_NAME = "beauty_filter_name";
    private static final String BEAUTY_FILTER_VALUE = "beauty_filter_value_";
    private static final String EFFECT_FILTER_POSITION = "effect_filter_position";
    private static final String LIGHT_MAKEUP_POSITION = "light_makeup_position";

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

    public static int getEffectFilterPosition() {
        return SharedPreferencesUtil.preferences().getInt(EFFECT_FILTER_POSITION, 0);
    }

    public static void setEffectFilterPosition(int position) {
        SharedPreferencesUtil.preferences().edit().putInt(EFFECT_FILTER_POSITION, position).apply();
    }

    public static int getLightMakeupPosition() {
        return SharedPreferencesUtil.preferences().getInt(LIGHT_MAKEUP_POSITION, 0);
    }
}
