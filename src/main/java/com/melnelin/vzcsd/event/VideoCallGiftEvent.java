/*
 * Holds the offered gift's fields and exposes only getters. Nothing in the class sets them, so
 * they keep their defaults unless filled from outside the class.
 */
package com.melnelin.vzcsd.event;

/**
 * Free gift offered during a video call ("msg_video_gift_tip" command).
 */
public class VideoCallGiftEvent {
    /**
     * The id and the coin price are ints, so when they are not filled they read 0; the string
     * fields read null.
     */
    private int gift_id;
    private String gift_icon;
    private String gift_name;
    private int gift_coin;
    private String show_image;
    private String image_host;
    private String tip;

    public int getGift_id() {
        return gift_id;
    }

    public String getGift_icon() {
        return gift_icon;
    }

    public String getGift_name() {
        return gift_name;
    }

    public int getGift_coin() {
        return gift_coin;
    }

    public String getShow_image() {
        return show_image;
    }

    public String getImage_host() {
        return image_host;
    }

    public String getTip() {
        return tip;
    }
}
