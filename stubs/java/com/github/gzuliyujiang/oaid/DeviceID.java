// Stand-in for Android_CN_OAID: the OAID comes from vendor device services, none of which exist
// here, so OAID is not supported.
package com.github.gzuliyujiang.oaid;

import android.content.Context;

public class DeviceID {

    public static boolean supportedOAID(Context context) {
        return false;
    }
}
