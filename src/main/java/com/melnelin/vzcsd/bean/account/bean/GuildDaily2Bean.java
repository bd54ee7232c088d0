/*
 * Holds eleven figures: two int host counts and nine double amounts covering turnover by kind,
 * income values and count_sum. Each is a plain field with a getter and setter. Nothing is computed
 * or cross-checked, so any relation between the figures holds only if whoever sets them keeps it.
 */
package com.melnelin.vzcsd.bean.account.bean;

public class GuildDaily2Bean {

    /**
     * The two host counts are ints and default to 0, so an unset count reads as zero hosts.
     */
    private int active_host_num;
    /**
     * A double, so a whole value such as 3 reads back as 3.0 and prints that way through
     * String.valueOf.
     */
    private double count_sum;
    private double first_guild_income;
    private double gift_turnover;
    private int income_host_num;
    private double invite_income;
    private double msg_turnover;
    private double one_guild_income;
    /**
     * Stored as given. Nothing here checks that it equals the gift, msg, video and voice turnovers
     * added together, so a display needing that must add them itself.
     */
    private double total_turnover;
    private double video_turnover;
    private double voice_turnover;

    public int getActive_host_num() {
        return active_host_num;
    }

    public double getCount_sum() {
        return count_sum;
    }

    public double getFirst_guild_income() {
        return first_guild_income;
    }

    public double getGift_turnover() {
        return gift_turnover;
    }

    public int getIncome_host_num() {
        return income_host_num;
    }

    public double getInvite_income() {
        return invite_income;
    }

    public double getMsg_turnover() {
        return msg_turnover;
    }

    public double getOne_guild_income() {
        return one_guild_income;
    }

    public double getTotal_turnover() {
        return total_turnover;
    }

    public double getVideo_turnover() {
        return video_turnover;
    }

    public double getVoice_turnover() {
        return voice_turnover;
    }

    public void setActive_host_num(int active_host_num) {
        this.active_host_num = active_host_num;
    }

    public void setCount_sum(double count_sum) {
        this.count_sum = count_sum;
    }

    public void setFirst_guild_income(double first_guild_income) {
        this.first_guild_income = first_guild_income;
    }

    public void setGift_turnover(double gift_turnover) {
        this.gift_turnover = gift_turnover;
    }

    public void setIncome_host_num(int income_host_num) {
        this.income_host_num = income_host_num;
    }

    public void setInvite_income(double invite_income) {
        this.invite_income = invite_income;
    }

    public void setMsg_turnover(double msg_turnover) {
        this.msg_turnover = msg_turnover;
    }

    public void setOne_guild_income(double one_guild_income) {
        this.one_guild_income = one_guild_income;
    }

    public void setTotal_turnover(double total_turnover) {
        this.total_turnover = total_turnover;
    }

    public void setVideo_turnover(double video_turnover) {
        this.video_turnover = video_turnover;
    }

    public void setVoice_turnover(double voice_turnover) {
        this.voice_turnover = voice_turnover;
    }
}
