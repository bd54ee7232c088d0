/*
 * Shared mutable settings for the passport reading flow: the EidLinkSE instance (null until
 * assigned), an app and a file identifier, intent extra keys for passport number, birthday,
 * validity and document type, the manual and trans mode names, and numeric status codes.
 */
package passport;

import com.eidlink.idocr.sdk.EidLinkSE;

public class PassportConfig {
    public static EidLinkSE eidLinkSe = null;
    public static int stateCode = 0;
    public static String appId = "00000003";
    public static String fileId = "01560001";
    public static String intentKeyPassportNum = "intent_param_key_passportnum";
    public static String intentKeyBirthday = "intent_param_key_birthday";
    public static String intentKeyValidity = "intent_param_key_validity";
    public static String intentKeyDocType = "intent_param_key_doctype";
    public static String manualMode = "manual";
    public static String transMode = "trans";
    public static int errorCode = 0;
    public static int codeOne = 1;
    public static int codeTwo = 2;
    public static int codeThree = 3;
    public static int codeFour = 4;
}
