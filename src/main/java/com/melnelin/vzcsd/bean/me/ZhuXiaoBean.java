/*
 * Holds one tip string with a getter and a setter, so it can also be built locally.
 */
package com.melnelin.vzcsd.bean.me;

/**
 * The customer-service notice (cancelInfoUrl).
 */
public class ZhuXiaoBean {
    private String tip;

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }
}
