package app.util;

import android.util.Log;

import com.calnorel.facebeauty.FaceBeauty;

/**
 * 日志工具类
 */
public class Logger {

    /**
     * msg must not be null while FaceBeauty.DEBUG is true, because toString is called on it.
     */
    public static void logError(String tag, Object msg) {
        if (FaceBeauty.DEBUG) {
            Log.e(tag, msg.toString());
        }
    }

    public static void logDebug(String tag, Object msg) {
        if (FaceBeauty.DEBUG) {
            // 仅取值，不输出
            msg.toString();
        }
    }

    public static void logInfo(String tag, Object msg) {
        if (FaceBeauty.DEBUG) {
            // 仅取值，不输出
            msg.toString();
        }
    }
}
