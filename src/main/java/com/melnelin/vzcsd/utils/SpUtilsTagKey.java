/*
 * Holds key names for values kept in SpUtils, plus default host prefixes for image, video and
 * voice files. The three getters ask SpUtils for the value under each media key and pass the
 * matching URL constant as the default.
 */
package com.melnelin.vzcsd.utils;

public class SpUtilsTagKey {


    public static final String AGREE_REGISTER_XY = "AGREE_REGISTER_XY";
    public static final String SHOW_FIRST_FAST_CALL_DIALOG = "show_first_fast_call_dialog";
    public static final String AUTO_MSG_SHOW="AUTO_MSG_SHOW";
    public static final String FANZHA_DIALOG="FANZHA_DIALOG";

    public static final String URL_IMAGE ="https://photo-bucket.oss.example/";
    public static final String URL_VIDEO = "https://photo-bucket.oss.example/";
    public static final String URL_VOICE = "https://photo-bucket.oss.example/";

    public static final String APP_USER_ID = "APP_USER_ID";
    /**
     * The getters below read these three keys, so whatever is saved under them is returned in
     * place of the URL constants.
     */
    public  static final String ASSET_HOST_IMAGE ="image";
    public  static final String ASSET_HOST_VIDEO = "video";
    public  static final String ASSET_HOST_VOICE = "voice";

    // 分销渠道
    public static final String ATTRIBUTION_CHANNEL = "attribution_channel";
    //标记是否是第一次安装
    public static final String IS_FIRST_INSTALL = "IS_FIRST_INSTALL";
    //渠道
    public static final String CHANNEL = "channel";
    //IM连接用户id
    public static final String IM_USER_ID = "IM_USER_ID";

    //青少年模式
    public static final String YOUTH_MODE = "YOUTH_MODE";


    public static String getOssPhotoPath() {
        return SpUtils.INSTANCE.getString(ASSET_HOST_IMAGE, URL_IMAGE);
    }

    public static String getOssVideoPath() {
        return SpUtils.INSTANCE.getString(ASSET_HOST_VIDEO, URL_VIDEO);
    }


    public static String getOssVoicePath() {
        return SpUtils.INSTANCE.getString(ASSET_HOST_VOICE, URL_VOICE);
    }
}
