/*
 * Mutable gift record made of coin, icon and name strings plus an int count, with plain getters
 * and setters and no validation.
 */
package com.melnelin.vzcsd.bean.tree;

public class TreeGiftBean {
    /**
     * Kept as a String, so any arithmetic on it needs parsing by the caller first;
     * TreeRuleBean.GiftListDTO declares coin as an int.
     */
    private String coin;
    private String gift_icon;
    private String gift_name;
    private int num;
    public String getCoin() {
        return coin;
    }

    public String getGift_icon() {
        return gift_icon;
    }

    public String getGift_name() {
        return gift_name;
    }

    public int getNum() {
        return num;
    }

    public void setCoin(String coin) {
        this.coin = coin;
    }

    public void setGift_icon(String gift_icon) {
        this.gift_icon = gift_icon;
    }

    public void setGift_name(String gift_name) {
        this.gift_name = gift_name;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
