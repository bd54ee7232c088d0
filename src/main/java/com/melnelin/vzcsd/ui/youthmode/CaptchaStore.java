package com.melnelin.vzcsd.ui.youthmode;

/**
 * The captcha secret the forgot-password check returns, sent again when the new youth-mode
 * password is set.
 */
public class CaptchaStore {
    public static String captchaSecret = "";
}
