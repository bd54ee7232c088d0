/*
 * Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer.utils.Debuger): error logging.
 */
package com.shuyu.gsyvideoplayer.utils;

import android.util.Log;

public class Debuger {

    private static final String LOG_TAG = "GSYVideoPlayer";

    public static void printfError(String log) {
        Log.e(LOG_TAG, log);
    }
}
