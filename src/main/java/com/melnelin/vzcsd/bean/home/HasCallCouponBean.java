/*
 * Holds one int, free_call_coupon, readable only through its getter.
 */
package com.melnelin.vzcsd.bean.home;

public class HasCallCouponBean {
    private int free_call_coupon;

    public int getFree_call_coupon() {
        return free_call_coupon;
    }
}
