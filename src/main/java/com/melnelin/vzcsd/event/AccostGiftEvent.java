package com.melnelin.vzcsd.event;

/**
 * An accost with a gift went through (type 1): the feed flies the gift from the screen's middle to
 * location.
 */
public class AccostGiftEvent {
    private int type;
    private String giftUrl;
    private int[] location;

    public AccostGiftEvent(int type, String giftUrl, int[] location) {
        this.type = type;
        this.giftUrl = giftUrl;
        this.location = location;
    }

    public int getType() {
        return type;
    }

    public String getGiftUrl() {
        return giftUrl;
    }

    public int[] getLocation() {
        return location;
    }
}
