// Stand-in for RongCloud IM SDK: the push channels a notification can come through.
package io.rong.push;

public enum PushType {
    RONG, HUAWEI, XIAOMI, MEIZU, OPPO, VIVO, GOOGLE_FCM
}
