/*
 * Event object carrying one boolean flag, set at construction and changeable later through
 * setChang.
 */
package com.melnelin.vzcsd.bean.account.bean;

public class MsgEvent {
    private boolean isChang;

    public MsgEvent(boolean isChang) {
        this.isChang = isChang;
    }
    public boolean isChang() {
        return isChang;
    }

    public void setChang(boolean chang) {
        isChang = chang;
    }

}
