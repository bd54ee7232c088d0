/*
 * Wraps one int result, which reads zero if the field was never filled.
 */
package com.melnelin.vzcsd.bean.home;

public class YouthModeSettingBean {
    private int result;

    public int getResult() {
        return result;
    }
}
