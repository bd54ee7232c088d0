// Stand-in for the Alibaba Cloud face verification SDK (ZIM): face verification needs the vendor's
// camera/liveness code and service, which this build lacks, so verify answers "not available"
// (code 1001) unless a test has set the response with setTestResponse. Each outcome is reported to the
// verification service (setService: the server replacement), from which the app's server reads it.
package com.alipay.face.api;

import android.content.Context;
import android.os.Build;

import java.util.HashMap;

public class ZIMFacade {
    private static final int NOT_AVAILABLE = 1001;
    private static ZIMResponse testResponse;
    private static Service service;

    /** The verification service that keeps each certifyId's outcome (the server replacement). */
    public interface Service {
        void verified(String certifyId, int code);
    }

    public static void setService(Service verificationService) {
        service = verificationService;
    }

    ZIMFacade() {
    }

    /**
     * For tests: the response verify gives; null restores "not available".
     */
    public static void setTestResponse(ZIMResponse response) {
        testResponse = response;
    }

    public static void install(Context context) {
    }

    /**
     * The device description the server passes on when it asks for a verification token.
     */
    public static String getMetaInfos(Context context) {
        return "{\"deviceType\":\"android\",\"osVersion\":\"" + Build.VERSION.RELEASE
                + "\",\"appName\":\"" + context.getPackageName() + "\"}";
    }

    public void verify(String certifyId, boolean useMsgBox, HashMap<String, String> extParams, ZIMCallback callback) {
        ZIMResponse response = testResponse;
        if (response == null) {
            response = new ZIMResponse();
            response.code = NOT_AVAILABLE;
            response.msg = "本设备不支持刷脸认证";
        }
        if (service != null) {
            service.verified(certifyId, response.code);
        }
        callback.response(response);
    }
}
