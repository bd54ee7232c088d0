/*
 * Holds one close_value string, readable and writable; ChatBean embeds this class as profile_card.
 */
package com.melnelin.vzcsd.bean.message;

public class ChatCardBean {
    private String close_value;

    public String getClose_value() {
        return close_value;
    }

    public void setClose_value(String close_value) {
        this.close_value = close_value;
    }
}
