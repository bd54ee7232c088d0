/*
 * Holds a chat account string and three gift strings. Only getGift_coin replaces null with an
 * empty string; the other getters may return null.
 */
package com.melnelin.vzcsd.bean.base;

public class ChatAccostBean {

    private String chat_im_account;
    private String gift_coin;
    private String gift_icon;
    private String gift_show_image;

    public String getChat_im_account() {
        return chat_im_account;
    }

    public String getGift_coin() {
        // Returns "" for an unset gift_coin, so callers that show or compare the coin text get no
        // null.
        return gift_coin == null ? "" : gift_coin;
    }

    public String getGift_icon() {
        return gift_icon;
    }

    public String getGift_show_image() {
        return gift_show_image;
    }

    public void setChat_im_account(String chat_im_account) {
        this.chat_im_account = chat_im_account;
    }

    public void setGift_coin(String gift_coin) {
        this.gift_coin = gift_coin;
    }

    public void setGift_icon(String gift_icon) {
        this.gift_icon = gift_icon;
    }

    public void setGift_show_image(String gift_show_image) {
        this.gift_show_image = gift_show_image;
    }
}
