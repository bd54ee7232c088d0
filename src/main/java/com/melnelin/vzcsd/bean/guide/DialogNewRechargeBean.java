package com.melnelin.vzcsd.bean.guide;

/**
 * A new user's first recharge offer: coins for a price, and the extra coins given.
 */
public class DialogNewRechargeBean {
    private int coin;
    private int give_coin;
    private String price;

    public int getCoin() {
        return coin;
    }

    public int getGive_coin() {
        return give_coin;
    }

    public String getPrice() {
        return price;
    }
}
