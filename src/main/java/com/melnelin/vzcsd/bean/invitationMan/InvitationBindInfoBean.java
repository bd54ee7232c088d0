/*
 * Holds an integer expired value beside three strings, including expired_text and invite_code, as
 * a Serializable object with one plain accessor pair per field.
 */
package com.melnelin.vzcsd.bean.invitationMan;

import java.io.Serializable;

public class InvitationBindInfoBean implements Serializable {

    /**
     * Because expired is a primitive int, a value that was never set reads as 0 rather than null,
     * while the String fields read as null.
     */
    private int expired;
    private String expired_text;
    private String invite_code;
    private String rules;

    public int getExpired() {
        return expired;
    }

    public String getExpired_text() {
        return expired_text;
    }

    public String getInvite_code() {
        return invite_code;
    }

    public String getRules() {
        return rules;
    }

    public void setExpired(int expired) {
        this.expired = expired;
    }

    public void setExpired_text(String expired_text) {
        this.expired_text = expired_text;
    }

    public void setInvite_code(String invite_code) {
        this.invite_code = invite_code;
    }

    public void setRules(String rules) {
        this.rules = rules;
    }
}
