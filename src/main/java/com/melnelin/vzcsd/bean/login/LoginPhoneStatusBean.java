/*
 * Holds a status made of an int code and two strings, read and written through plain accessors.
 */
package com.melnelin.vzcsd.bean.login;

public class LoginPhoneStatusBean {

    private int innerCode;
    private String innerDesc;
    private String message;

    public int getInnerCode() {
        return innerCode;
    }

    public String getInnerDesc() {
        // A null description comes back as an empty string. message has no such substitute and may
        // be null.
        if (innerDesc == null) return "";
        return innerDesc;
    }

    public String getMessage() {
        return message;
    }

    public void setInnerCode(int innerCode) {
        this.innerCode = innerCode;
    }

    public void setInnerDesc(String innerDesc) {
        this.innerDesc = innerDesc;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
