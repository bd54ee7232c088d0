/*
 * Mutable pair of a coin string and an int count with no checks. An unset count reads as 0 and an
 * unset coin as null.
 */
package com.melnelin.vzcsd.bean.tree;

public class TreeChoiceBean {
    private String coin;
    private int times;

    public String getCoin() {
        return coin;
    }

    public int getTimes() {
        return times;
    }

    public void setCoin(String coin) {
        this.coin = coin;
    }

    public void setTimes(int times) {
        this.times = times;
    }
}
