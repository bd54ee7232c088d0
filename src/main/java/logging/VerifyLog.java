/*
 * Static logging helper whose logging methods first check the shared enabled flag. Most overloads
 * join the method name and message with '#'. The e overloads pass that text to android.util.Log.e
 * under the tag set by setTAG, which starts as RPVerify; the Throwable-only overload passes just
 * the method name.
 */
package logging;

import android.util.Log;

public class VerifyLog {
    public static boolean enabled = true;
    private static String tag = "RPVerify";

    // Messages longer than 4000 characters are handled in chunks
    public static void d(String method, String msg) {
        if (enabled) {
            // Splits the message into 4000-character pieces: a 9000-character message gives ranges
            // 0–4000, 4000–8000 and 8000–9000, and the last range is cut at msg.length() so
            // substring never runs past the end.
            if (msg.length() > 4000) {
                int i = 0;
                while (i < msg.length()) {
                    int loopEnd = i + 4000;
                    if (loopEnd < msg.length()) {
                        new StringBuilder().append(method).append("#").append(msg.substring(i, loopEnd));
                    } else {
                        new StringBuilder().append(method).append("#").append(msg.substring(i, msg.length()));
                    }
                    i = loopEnd;
                }
                // Returns here so a long message is not handled a second time, as a whole, by the
                // line after this block.
                return;
            }
            new StringBuilder().append(method).append("#").append(msg);
        }
    }

    public static void v(String method, String msg) {
        if (enabled) {
            new StringBuilder().append(method).append("#").append(msg);
        }
    }

    public static void i(String method, String msg) {
        if (enabled) {
            new StringBuilder().append(method).append("#").append(msg);
        }
    }

    public static void i(String method, String template, Object... args) {
        if (enabled) {
            // String.format throws IllegalFormatException when template and args don't match, and
            // nothing in this method catches it.
            new StringBuilder().append(method).append("#").append(String.format(template, args));
        }
    }

    public static void w(String method, String msg) {
        if (enabled) {
            new StringBuilder().append(method).append("#").append(msg);
        }
    }

    public static void e(String method, Throwable e) {
        if (enabled) {
            Log.e(tag, method, e);
        }
    }

    public static void e(String method, String msg) {
        if (enabled) {
            Log.e(tag, method + "#" + msg);
        }
    }

    public static boolean isEnable() {
        return enabled;
    }

    /**
     * Takes effect for every caller at once, because enabled is a public static field that can
     * also be written directly.
     */
    public static void setEnable(boolean enable) {
        enabled = enable;
    }

    /**
     * A new tag applies only to later e calls; entries already written keep the old tag.
     */
    public static void setTAG(String tagNew) {
        tag = tagNew;
    }

    public static void e(String method, String msg, Throwable e) {
        if (enabled) {
            Log.e(tag, method + "#" + msg, e);
        }
    }
}
