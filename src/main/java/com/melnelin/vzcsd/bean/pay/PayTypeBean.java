/*
 * Holds a payment channel name and a selected flag read as an int, with getters only.
 */
package com.melnelin.vzcsd.bean.pay;

public class PayTypeBean {
    private String channel;
    private int selected;

    public String getChannel() {
        return channel;
    }

    public int getSelected() {
        return selected;
    }
}
