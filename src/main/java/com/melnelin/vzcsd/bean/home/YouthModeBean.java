/*
 * Wraps one int status, which reads zero when never filled.
 */
package com.melnelin.vzcsd.bean.home;

public class YouthModeBean {
    private int status;

    public int getStatus() {
        return status;
    }
}
