package com.melnelin.vzcsd.utils.mediaRecorderUtil;

import android.content.Context;

/**
 * The one voice recorder of the app, shared by every screen that records.
 */
public class StateAudioObjUtils {
    private static MediaRecorderUtilsAmr recorderUtilsAmr;

    public static synchronized MediaRecorderUtilsAmr getRecorderUtilsAmr(Context context) {
        if (recorderUtilsAmr == null) {
            recorderUtilsAmr = new MediaRecorderUtilsAmr();
        }
        return recorderUtilsAmr;
    }
}
