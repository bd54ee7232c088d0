// Stand-in for the face-verification SDK (com.alipay.zoloz.toyger): the trace of the last
// verification ("<zimId>.<code>.<detail>") kept for the device-security module.
package com.alipay.zoloz.toyger.blob;

public class FaceDataFrameInfo {
    public static String info_cache;
}
