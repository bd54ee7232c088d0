/*
 * Holds a gift notice's count, sender name, gift icon and gift name, all Strings with setters, so
 * code builds it field by field.
 */
package com.melnelin.vzcsd.bean.gift;

public class FlyGiftBean {
    /**
     * num is a String, not an int, so any arithmetic on it needs parsing first.
     */
    private String num;
    private String sendName;
    private String giftIcon;
    private String giftName;

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getSendName() {
        return sendName;
    }

    public void setSendName(String sendName) {
        this.sendName = sendName;
    }

    public String getGiftIcon() {
        return giftIcon;
    }

    public void setGiftIcon(String giftIcon) {
        this.giftIcon = giftIcon;
    }

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }
}
