/*
 * Holds one ranking row: avatar, extra_tip, nick_name and rank_text strings plus an int user_id.
 * rank_text is text, so sorting rows by it compares strings, and "10" sorts before "9".
 */
package com.melnelin.vzcsd.bean.account;

public class AccountRankBean {

    private String avatar;
    private String extra_tip;
    private String nick_name;
    private String rank_text;
    /**
     * Defaults to 0 when never set, so a 0 here cannot be told apart from a missing id.
     */
    private int user_id;

    public String getAvatar() {
        return avatar;
    }

    public String getExtra_tip() {
        return extra_tip;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getRank_text() {
        return rank_text;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setExtra_tip(String extra_tip) {
        this.extra_tip = extra_tip;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public void setRank_text(String rank_text) {
        this.rank_text = rank_text;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }
}
