/*
 * Holds one integer setting, auto_msg, stored and returned unchanged and 0 until set.
 */
package com.melnelin.vzcsd.bean.accost;

public class AccostExtraBean {
    private int auto_msg;

    public int getAuto_msg() {
        return auto_msg;
    }

    public void setAuto_msg(int auto_msg) {
        this.auto_msg = auto_msg;
    }
}
