/*
 * Carries an event code plus, depending on the constructor, a call id or a numeric user id. Fields
 * a constructor does not set stay null or 0, and with no setters the values are fixed once built.
 */
package com.melnelin.vzcsd.bean.message;

public class EventBean {
    private String code;
    private String callId;
    private int uId;

    public String getCallId() {
        return callId;
    }

    public String getCode() {
        return code;
    }

    public int getUId() {
        return uId;
    }

    public EventBean() {

    }

    public EventBean(String code) {
        this.code = code;
    }

    public EventBean(String code, String callId) {
        this.code = code;
        this.callId = callId;
    }

    public EventBean(String code, int uId) {
        this.code = code;
        this.uId = uId;
    }
}
