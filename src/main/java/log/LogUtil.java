/*
 * Joins varargs with single spaces through TextUtils.join and logs the result through Logger at
 * debug, info or error level.
 */
package log;

import android.text.TextUtils;

import com.orhanobut.logger.Logger;

/**
 * Debug log over Logger that joins its parts into one line.
 */
public class LogUtil {

    public static void d(Object msg) {
        Logger.d(msg);
    }

    public static void d(String tag, Object... parts) {
        // The tag is joined on with no space: tag "Chat" with parts 1 and "a" logs "Chat1 a".
        Logger.d((Object) (tag + join(parts)));
    }

    public static void i(String tag, Object... parts) {
        Logger.i("%s", tag + join(parts));
    }

    public static void debug(Object... parts) {
        Logger.d((Object) join(parts));
    }

    public static void error(Object... parts) {
        Logger.e("%s", join(parts));
    }

    private static String join(Object... parts) {
        return TextUtils.join(" ", parts);
    }
}
