package com.melnelin.vzcsd.bean.dynamic;

/**
 * The reply to unlocking a paid moment: result 0 when it is unlocked, else res_info says why.
 */
public class PayMomentBean {
    private int result;
    private String res_info;

    public int getResult() {
        return result;
    }

    public String getRes_info() {
        return res_info;
    }
}
