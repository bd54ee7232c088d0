package com.melnelin.vzcsd.bean.guide;

/**
 * A new user's free call coupons: how many, and the minutes each one is worth.
 */
public class DialogNewCallDetailBean {
    private int num;
    private int minutes;

    public int getNum() {
        return num;
    }

    public int getMinutes() {
        return minutes;
    }
}
