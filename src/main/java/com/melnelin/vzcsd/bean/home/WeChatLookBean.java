/*
 * Holds cost_coin, close_value and wechat, all as strings even where numeric, so callers parse
 * them before doing arithmetic.
 */
package com.melnelin.vzcsd.bean.home;

public class WeChatLookBean {
    private String cost_coin;
    private String close_value;
    private String wechat;

    public String getCost_coin() {
        return cost_coin;
    }

    public String getClose_value() {
        return close_value;
    }

    public String getWechat() {
        return wechat;
    }
}
