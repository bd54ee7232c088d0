package com.melnelin.vzcsd.callhelper;

/**
 * Call types, call sources, the keys of the call invitation's JSON content and call tips.
 */
public class CallConstants {
    // 通话类型 (AgoraCallManager treats 100 as video)
    public static final int CALL_TYPE_AUDIO = 0;
    public static final int CALL_TYPE_SOUND = CALL_TYPE_AUDIO;
    public static final int CALL_TYPE_VOICE = CALL_TYPE_AUDIO;
    public static final int CALL_TYPE_VIDEO = 100;

    // 通话来源: a chat-started call opens the call screen itself; fast calls go through FastMatchActivity
    // and its minimised box (FastFloatBoxView), one flow under three names
    public static final int CALL_FROM_CHAT = 1;
    public static final int CALL_FROM_FAST = 2;
    public static final int CALL_FROM_FAST_CALL = CALL_FROM_FAST;
    public static final int CALL_FROM_FAST_MATCH = CALL_FROM_FAST;
    public static final int CALL_FROM_FREE_CHAT = 4;
    public static final int CALL_FROM_DAILY_WELFARE = 5;
    public static final int CALL_SOURCE = CALL_FROM_FAST;
    public static final int SOURCE_CHAT = CALL_FROM_CHAT;
    public static final int callType = CALL_FROM_CHAT;

    // 邀请内容
    public static final String KEY_IM_ACCOUNT = "im_account";
    public static final String KEY_NICK_NAME = "nick_name";
    public static final String KEY_AVATAR = "avatar";
    public static final String KEY_USER_ID = "user_id";
    public static final String KEY_CALL_TYPE = "call_type";
    public static final String KEY_CALL_FROM = "call_from";
    public static final String KEY_SUPPORT_FACE = "support_face";
    public static final String KEY_CHECK_BREAK = "check_break";
    public static final String KEY_MUTE_MODE = "mute_mode";
    public static final String KEY_PEER_UID = "peer_uid";

    public static final String EXTRA_USER_COUPON = "user_coupon";
    public static final String EXTRA_MINUTE_COIN = "minute_coin";

    public static final String NO_PERMISSION_TIP = "未获取到相机和录音权限，无法发起视频通话";
    public static final String VIDEO_PERMISSION_DENIED_TIP = "请开启相机和录音权限后再发起视频通话";
    public static final String AUDIO_PERMISSION_DENIED_TIP = "请开启录音权限后再发起语音通话";
    public static final String PERMISSION_DENIED_MESSAGE = "未获取到相机权限";
    public static final String TIP_CALL_FAILED = "呼叫失败，请稍后再试";
    public static final String TIP_ANSWER_FAILED = "接听失败，请稍后再试";
    public static final String CALL_FAILED_TOAST = "通话失败，请稍后再试";
}
