// Stand-in for Android_CN_OAID: without a vendor device service there is no OAID, so it is "".
package com.github.gzuliyujiang.oaid;

import android.content.Context;

public class DeviceIdentifier {

    public static String getOAID(Context context) {
        return "";
    }
}
