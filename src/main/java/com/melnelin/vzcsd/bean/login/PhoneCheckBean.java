/*
 * Wraps a single int, is_register, which stays 0 unless set.
 */
package com.melnelin.vzcsd.bean.login;

public class PhoneCheckBean {
    private int is_register;

    public int getIs_register() {
        return is_register;
    }

    public void setIs_register(int is_register) {
        this.is_register = is_register;
    }
}
