package com.melnelin.vzcsd.bean.gift;

/**
 * A received gift as the server's "msg_send_gift_tip" command tells it (its msg_obj): who sent which
 * gift and how many. RewardLayout shows it as a banner.
 */
public class ReWardBean {
    private String nick_name;
    private String avatar;
    private String gift_name;
    private String gift_icon;
    private int gift_num;

    public String getNick_name() {
        return nick_name;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getGift_name() {
        return gift_name;
    }

    public String getGift_icon() {
        return gift_icon;
    }

    public int getGift_num() {
        return gift_num;
    }
}
