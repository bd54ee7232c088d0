package app.config;

/**
 * App-wide values. The links, tips and avatars are filled from the init reply by SplashActivity.
 */
public class AppConstants {

    public static String privateLink;
    public static String protocolLink;
    public static String memberProtocol;
    public static boolean isBalanceTips;
    public static boolean isFreedomSendPhoto;
    public static String resourceUrl = "";
    public static String avatarWoman = "";
    public static String avatarMen = "";
    public static String sendGiftsMoney;
    public static String payTotal;
    public static int closeMoment;
    public static long onlineCallbackTime = 30 * 1000;

    public static boolean USE_IMAGE_PICKER = true;
    public static int photoTabEnabled = 1;
    public static boolean showSignDialog = true;
    public static boolean signInDone;
    public static boolean isYouthMode;
    public static final String RECHARGE_LIMIT = "50000";
    // Minutes that non-chat messages are kept in the conversation list.
    public static final int appVersionName = 3 * 24 * 60;
}
