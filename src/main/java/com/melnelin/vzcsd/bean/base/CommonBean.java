/*
 * Result holder with an int result code and a tip text. Both getters return the fields unchanged,
 * so tip may be null and result defaults to 0.
 */
package com.melnelin.vzcsd.bean.base;

public class CommonBean {

    private int result;
    private String tip;

    public int getResult() {
        return result;
    }

    public String getTip() {
        return tip;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }
}
