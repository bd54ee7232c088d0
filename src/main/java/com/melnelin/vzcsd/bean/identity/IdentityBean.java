/*
 * Holds an integer result, three check values and a phone string as a Serializable data object,
 * with one getter and setter per field and no logic between them.
 */
package com.melnelin.vzcsd.bean.identity;

import java.io.Serializable;

public class IdentityBean implements Serializable {

    private int real_avatar_check;

    private int result;
    private String real_check;


    private int wechat_check;
    private String phone;

    /**
     * This accessor pair reads and writes the field real_avatar_check under a different name, so
     * reflection over fields sees real_avatar_check, not IsIdentityHead.
     */
    public int getIsIdentityHead() {
        return real_avatar_check;
    }




    public String getPhone() {
        return phone;
    }

    public String getReal_check() {
        return real_check;
    }

    public int getResult() {
        return result;
    }

    public int getWechat_check() {
        return wechat_check;
    }

    public void setIsIdentityHead(int real_avatar_check) {
        this.real_avatar_check = real_avatar_check;
    }



    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setReal_check(String real_check) {
        this.real_check = real_check;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public void setWechat_check(int wechat_check) {
        this.wechat_check = wechat_check;
    }
}
