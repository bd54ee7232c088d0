/*
 * Holds an int call_status and a tip text.
 */
package com.melnelin.vzcsd.bean.base;

public class CallStateBean {

    private int call_status;
    private String tip;

    public int getCall_status() {
        return call_status;
    }

    public String getTip() {
        // Turns a null tip into an empty string so callers can show or compare it without a null
        // check; call_status has no such default and starts at 0.
        return tip == null?"":tip ;
    }

    public void setCall_status(int call_status) {
        this.call_status = call_status;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }
}
