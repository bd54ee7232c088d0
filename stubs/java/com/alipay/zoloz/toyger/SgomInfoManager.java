// Stand-in for the face-verification SDK's device-security module (com.alipay.zoloz.toyger): it
// reports to a device-risk service, which this build has no access to, so no device token exists.
package com.alipay.zoloz.toyger;

import android.content.Context;

public class SgomInfoManager {
    public static String updateSgomInfo(int event, Object extra) {
        return null;
    }

    public static String getTokenResult(Context context) {
        return null;
    }

    public static void updateToken() {
    }

    public static void setSimpleFlagsDetect(boolean detect) {
        // no device-risk detection runs here
    }
}
