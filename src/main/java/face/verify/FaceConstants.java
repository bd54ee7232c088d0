/*
 * Gathers the constants shared by the face verification code: string error codes in the nested
 * ErrorCodes class, SDK and algorithm version strings, file names for meta info, the log key and
 * the verify video output, and integer result and status codes. The final fields are constant
 * variables inlined into the classes that use them, so changing one means rebuilding those users.
 * The non-final static ErrorCodes fields are read at run time and can be reassigned by any code.
 */
package face.verify;

import com.dtf.face.api.IDTResponseCode;

public class FaceConstants {

    /**
     * Each ERROR_CODE_ field holds Z followed by the number in its name, e.g. ERROR_CODE_1001 is
     * "Z1001"; final and non-final fields are mixed.
     */
    public static class ErrorCodes {

        /**
         * Not a code itself: the value ends in a | separator and is not final.
         */
        public static String VERIFY_ERROR_PREFIX = "VerifyError|";
        public static final String ERROR_CODE_3001 = "Z3001";
        public static final String ERROR_CODE_3002 = "Z3002";
        public static final String ERROR_CODE_3003 = "Z3003";
        public static final String ERROR_CODE_3004 = "Z3004";
        public static final String ERROR_CODE_3005 = "Z3005";
        public static String ERROR_CODE_1000 = "Z1000";
        public static String ERROR_CODE_1001 = "Z1001";
        public static String ERROR_CODE_1002 = "Z1002";
        public static String ERROR_CODE_1003 = "Z1003";
        public static String ERROR_CODE_1004 = "Z1004";
        public static String ERROR_CODE_1005 = "Z1005";
        public static String ERROR_CODE_1006 = "Z1006";
        public static String ERROR_CODE_1008 = "Z1008";
        public static String ERROR_CODE_1009 = "Z1009";
        public static final String ERROR_CODE_1029 = "Z1029";
        public static String ERROR_CODE_1011 = "Z1011";
        public static String ERROR_CODE_1012 = "Z1012";
        public static String ERROR_CODE_1013 = "Z1013";
        public static String ERROR_CODE_1018 = "Z1018";
        public static String ERROR_CODE_1019 = "Z1019";
        public static String ERROR_CODE_1020 = "Z1020";
        public static String ERROR_CODE_1021 = "Z1021";
        public static String ERROR_CODE_1023 = "Z1023";
        public static String ERROR_CODE_1024 = "Z1024";
        public static String ERROR_CODE_1025 = "Z1025";
        public static String ERROR_CODE_1026 = "Z1026";
        public static String ERROR_CODE_1027 = "Z1027";
        public static String ERROR_CODE_1028 = "Z1028";
        public static final String ERROR_CODE_1031 = "Z1031";
        public static final String ERROR_CODE_1032 = "Z1032";
        public static final String ERROR_CODE_1033 = "Z1033";
        public static final String ERROR_CODE_1034 = "Z1034";
        public static String ERROR_CODE_1030 = "Z1030";
        public static String ERROR_CODE_1035 = "Z1035";
        public static String ERROR_CODE_1036 = "Z1036";
        public static String ERROR_CODE_1037 = "Z1037";
        public static final String ERROR_CODE_1038 = "Z1038";
        public static String ERROR_CODE_1039 = "Z1039";
        public static String ERROR_CODE_1040 = "Z1040";


        public static String ERROR_CODE_6001 = "Z6001";
        public static String ERROR_CODE_6002 = "Z6002";
        public static String ERROR_CODE_6003 = "Z6003";
        public static String ERROR_CODE_6004 = "Z6004";

        public static String ERROR_CODE_5112 = "Z5112";
        public static String ERROR_CODE_5113 = "Z5113";
        public static String ERROR_CODE_5114 = "Z5114";
        /**
         * Sub-codes of Z5115 carry a suffix after an underscore, e.g. ERROR_CODE_5115_3 is
         * "Z5115_3", so compare them as whole strings, not by number.
         */
        public static String ERROR_CODE_5115_1 = "Z5115_1";
        public static String ERROR_CODE_5115_2 = "Z5115_2";
        public static String ERROR_CODE_5115_3 = "Z5115_3";
        public static String ERROR_CODE_5115_4 = "Z5115_4";
        public static String ERROR_CODE_5115_6 = "Z5115_6";
        public static String ERROR_CODE_5116 = "Z5116";

        public static final String ERROR_CODE_7001 = "Z7001";

        /**
         * Copied from IDTResponseCode when ErrorCodes is initialized, so they follow the library's
         * values instead of a local literal.
         */
        public static String NET_INIT_SUCCESS_CODE = IDTResponseCode.ZIM_NET_INIT_SUCCESS;
        public static String NET_VERIFY_SUCCESS_CODE = IDTResponseCode.ZIM_NET_VERIFY_SUCCESS;
    }

    /**
     * Separate version strings; neither is derived from the other.
     */
    public static final String SDK_VERSION = "1.0.0";
    public static final String SDK_VERSION_DETAIL = "7.1.1:393216,0";
    /**
     * Bare file names with no directory part.
     */
    public static final String META_INFO_FILE = "pelsafen_meta_info";
    public static final String LOG_PUBLIC_KEY_FILE = "bid-log-key-public.key";
    /**
     * 算法版本号
     */
    public static final String ALGORITHM_VERSION = "2.3.4";

    /**
     * 视频的目录
     */
    public static final String VERIFY_VIDEO_DIR = "pelsafen_verify_video";
    /**
     * Both names reuse the VERIFY_VIDEO_DIR text as the base name. Their endings match
     * MP4_EXTENSION and ZIP_EXTENSION, which carry no leading dot.
     */
    public static final String VERIFY_VIDEO_MP4_NAME = "pelsafen_verify_video.mp4";
    public static final String VERIFY_VIDEO_ZIP_NAME = "pelsafen_verify_video.zip";
    public static final String ZIP_EXTENSION = "zip";
    public static final String MP4_EXTENSION = "mp4";
    /**
     * Each RESULT_CODE_n equals n, from 0 to 7.
     */
    public static final int RESULT_CODE_0 = 0;
    public static final int RESULT_CODE_1 = 1;
    public static final int RESULT_CODE_2 = 2;
    public static final int RESULT_CODE_3 = 3;
    public static final int RESULT_CODE_4 = 4;
    public static final int RESULT_CODE_5 = 5;
    public static final int RESULT_CODE_6 = 6;
    public static final int RESULT_CODE_7 = 7;
    public static final String FACE_ID_KEY = "faceID";
    public static final String HAS_FACE_KEY = "hasFace";
    public static final String LIP_MOVEMENT_KEY = "lipMovement";

    /**
     * Each STATUS_CODE_n equals n, running from 900 to 915 without gaps.
     */
    public static final int STATUS_CODE_900 = 900;
    public static final int STATUS_CODE_901 = 901;
    public static final int STATUS_CODE_902 = 902;
    public static final int STATUS_CODE_903 = 903;
    public static final int STATUS_CODE_904 = 904;
    public static final int STATUS_CODE_905 = 905;
    public static final int STATUS_CODE_906 = 906;
    public static final int STATUS_CODE_907 = 907;
    public static final int STATUS_CODE_908 = 908;
    public static final int STATUS_CODE_909 = 909;
    public static final int STATUS_CODE_910 = 910;
    public static final int STATUS_CODE_911 = 911;
    public static final int STATUS_CODE_912 = 912;
    public static final int STATUS_CODE_913 = 913;
    public static final int STATUS_CODE_914 = 914;

    public static final int STATUS_CODE_915 = 915;
    /**
     * The last two drop CODE from the name but continue the sequence as 916 and 917.
     */
    public static final int STATUS_916 = 916;
    public static final int STATUS_917 = 917;
}
