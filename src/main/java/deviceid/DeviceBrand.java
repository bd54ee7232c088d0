/*
 * Each brand check compares the listed names, ignoring case, with both Build.MANUFACTURER and
 * Build.BRAND. A phone sold under a sub-brand therefore counts for the group it is listed with, as
 * a Redmi does for isXiaomi or a realme for isOppo. The two ROM checks search Build.DISPLAY
 * instead.
 */
package deviceid;

import android.os.Build;

/**
 * Which maker's phone this is, from the build's manufacturer and brand (and the ROM's display id
 * for the Freeme and SSUI systems).
 */
public final class DeviceBrand {
    private DeviceBrand() {
    }

    private static boolean is(String... names) {
        for (String name : names) {
            // Calling equalsIgnoreCase on the listed name means a null build field simply does not
            // match.
            if (name.equalsIgnoreCase(Build.MANUFACTURER) || name.equalsIgnoreCase(Build.BRAND)) {
                return true;
            }
        }
        return false;
    }

    private static boolean romIs(String name) {
        // Only DISPLAY is lowercased, so the name passed in must already be lowercase to match.
        return Build.DISPLAY != null && Build.DISPLAY.toLowerCase().contains(name);
    }

    public static boolean isXiaomi() {
        return is("Xiaomi", "Redmi");
    }

    public static boolean isBlackShark() {
        return is("BlackShark");
    }

    public static boolean isHuawei() {
        return is("HUAWEI", "HONOR");
    }

    public static boolean isLenovo() {
        return is("LENOVO", "ZUK");
    }

    public static boolean isMotolora() {
        return is("motorola");
    }

    public static boolean isMeizu() {
        return is("Meizu");
    }

    public static boolean isNubia() {
        return is("nubia");
    }

    public static boolean isSamsung() {
        return is("samsung");
    }

    public static boolean isVivo() {
        return is("vivo");
    }

    public static boolean isASUS() {
        return is("asus");
    }

    public static boolean isOppo() {
        return is("OPPO", "realme");
    }

    public static boolean isOnePlus() {
        return is("OnePlus");
    }

    public static boolean isZTE() {
        return is("ZTE");
    }

    public static boolean isFreeme() {
        return romIs("freeme");
    }

    public static boolean isSSUI() {
        return romIs("ssui");
    }
}
