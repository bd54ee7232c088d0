// Stand-in for the face-verification SDK (com.dtf): its debug trace of requests and replies, which is
// off outside the vendor's debug builds.
package com.dtf.face.utils;

public class LogUtils {

    public static boolean needLog() {
        return false;
    }

    public static void save(String zimId, String action, String content) {
    }
}
