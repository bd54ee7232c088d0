/*
 * Holds an integer result and three strings as a Serializable object, each exposed by a plain
 * getter and setter with no checks.
 */
package com.melnelin.vzcsd.bean.identity;

import java.io.Serializable;

public class WechatSubmitBean implements Serializable {

    /**
     * All four fields start at their Java defaults, null for the strings and 0 for result, until a
     * setter or reflective mapping fills them.
     */
    private String kefu_qrcode;
    private String kefu_wechat;
    private int result;
    private String rules;

    public String getKefu_qrcode() {
        return kefu_qrcode;
    }

    public String getKefu_wechat() {
        return kefu_wechat;
    }

    public int getResult() {
        return result;
    }

    public String getRules() {
        return rules;
    }

    public void setKefu_qrcode(String kefu_qrcode) {
        this.kefu_qrcode = kefu_qrcode;
    }

    public void setKefu_wechat(String kefu_wechat) {
        this.kefu_wechat = kefu_wechat;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public void setRules(String rules) {
        this.rules = rules;
    }
}
