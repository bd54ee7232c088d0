// Stand-in for the face-beauty SDK (renamed com.calnorel.facebeauty): its settings and the folders
// where its resources would live. All folders sit under one root: the app's files dir, or the path
// given through FBEffect.setReourcePath.
package com.calnorel.facebeauty;

import android.content.Context;

public class FaceBeauty {
    public static boolean DEBUG = false;
    public static String resourceUrl = "";
    public static String resourcePath = "";
    public static boolean useCustomResourcePath = false;

    public static String getResourceRoot(Context context) {
        return useCustomResourcePath ? resourcePath : context.getFilesDir().getAbsolutePath() + "/facebeauty";
    }

    public static String getEffectDir(Context context) {
        return getResourceRoot(context) + "/effect";
    }

    public static String getLicensePath(Context context) {
        return getResourceRoot(context) + "/license";
    }

    public static String getAuthCacheDir(Context context) {
        return getResourceRoot(context) + "/auth";
    }

    public static String getFilterPath(Context context) {
        return getEffectDir(context) + "/filter";
    }

    public static String getStickerPath(Context context) {
        return getEffectDir(context) + "/sticker";
    }

    public static String getMaskPath(Context context) {
        return getEffectDir(context) + "/mask";
    }

    public static String getGiftPath(Context context) {
        return getEffectDir(context) + "/gift";
    }

    public static String getWatermarkPath(Context context) {
        return getEffectDir(context) + "/watermark";
    }

    public static String get3DEffectPath(Context context) {
        return getEffectDir(context) + "/3d_effect";
    }

    public static String getChromaKeyingPath(Context context) {
        return getEffectDir(context) + "/gsseg_effect";
    }

    public static String getGestureEffectPath(Context context) {
        return getEffectDir(context) + "/gesture_effect";
    }

    public static String getAISegEffectPath(Context context) {
        return getEffectDir(context) + "/aiseg_effect";
    }

    public static String getStylePath(Context context) {
        return getEffectDir(context) + "/style";
    }

    public static String getMakeupPath(Context context) {
        return getEffectDir(context) + "/makeup";
    }
}
