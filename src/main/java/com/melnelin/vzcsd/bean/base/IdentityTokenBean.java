/*
 * Pairs a biz_no string with a verfy_token string through plain getters and setters. No value is
 * checked or defaulted, so either may be null.
 */
package com.melnelin.vzcsd.bean.base;

public class IdentityTokenBean {

    private String biz_no;
    private String verfy_token;

    public String getBiz_no() {
        return biz_no;
    }

    public String getVerfy_token() {
        return verfy_token;
    }

    public void setBiz_no(String biz_no) {
        this.biz_no = biz_no;
    }

    public void setVerfy_token(String verfy_token) {
        this.verfy_token = verfy_token;
    }
}
