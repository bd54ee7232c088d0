// Stand-in for the face-beauty SDK's UI module: the preferences file its UI cache lives in.
package com.calnorel.fb_effect.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesUtil {
    private static SharedPreferences preferences;

    public static void init(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("fb_effect", Context.MODE_PRIVATE);
    }

    static SharedPreferences preferences() {
        return preferences;
    }
}
