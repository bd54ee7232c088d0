/*
 * Holds a payment result: an int status, its description text, and pay_money kept as a string
 * rather than a number.
 */
package com.melnelin.vzcsd.bean.me;

public class PayResultBean {
    private int status;
    private String status_desc;
    private String pay_money;

    public int getStatus() {
        return status;
    }

    public String getStatus_desc() {
        return status_desc;
    }

    public String getPay_money() {
        return pay_money;
    }
}
