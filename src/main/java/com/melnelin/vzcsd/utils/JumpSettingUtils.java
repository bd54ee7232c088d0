package com.melnelin.vzcsd.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

public class JumpSettingUtils {

    /**
     * Opens this app's page in the system settings, where its permissions are switched on.
     */
    public static void appSettingActivity(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Opens the same page, where running in the background is allowed.
     */
    public static void goToSetting(Context context) {
        appSettingActivity(context);
    }
}
