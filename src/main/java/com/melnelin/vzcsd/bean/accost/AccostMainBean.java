/*
 * Carries three text values, charm_value, rec_score and today_income, each stored and returned
 * unchanged and null until set. The numbers are kept as strings, so any arithmetic or ordering
 * needs parsing first.
 */
package com.melnelin.vzcsd.bean.accost;

public class AccostMainBean {
    private String charm_value;
    private String rec_score;
    private String today_income;

    public String getCharm_value() {
        return charm_value;
    }

    public String getRec_score() {
        return rec_score;
    }

    public String getToday_income() {
        return today_income;
    }

    public void setCharm_value(String charm_value) {
        this.charm_value = charm_value;
    }

    public void setRec_score(String rec_score) {
        this.rec_score = rec_score;
    }

    public void setToday_income(String today_income) {
        this.today_income = today_income;
    }
}
