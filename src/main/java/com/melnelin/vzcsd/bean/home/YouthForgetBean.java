/*
 * Carries one captcha_secret string; it is read-only, with no setter.
 */
package com.melnelin.vzcsd.bean.home;

public class YouthForgetBean {
    private String captcha_secret;

    public String getCaptcha_secret() {
        return captcha_secret;
    }
}
