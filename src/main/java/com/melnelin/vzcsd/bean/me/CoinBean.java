/*
 * Holds one int total_coin, which reads zero when absent; there is no setter.
 */
package com.melnelin.vzcsd.bean.me;

public class CoinBean {
    private int total_coin;

    public int getTotal_coin() {
        return total_coin;
    }
}
