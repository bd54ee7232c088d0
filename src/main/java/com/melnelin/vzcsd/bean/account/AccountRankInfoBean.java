/*
 * Holds a ranking made of a list of AccountRankBean rows, one InfoBean in my_info, and rules and
 * time_range text. InfoBean repeats four AccountRankBean fields but has no user_id and is a
 * separate type, so one cannot be passed where the other is expected. Every field is null until
 * set.
 */
package com.melnelin.vzcsd.bean.account;

import java.util.List;

public class AccountRankInfoBean {
    private List<AccountRankBean> list;
    /**
     * Null until set, and getMy_info returns it as is, so check it before reading its fields.
     */
    private InfoBean my_info;
    private String rules;
    private String time_range;

    public List<AccountRankBean> getList() {
        return list;
    }

    public InfoBean getMy_info() {
        return my_info;
    }

    public String getRules() {
        return rules;
    }

    public String getTime_range() {
        return time_range;
    }

    public void setList(List<AccountRankBean> list) {
        this.list = list;
    }

    public void setMy_info(InfoBean my_info) {
        this.my_info = my_info;
    }

    public void setRules(String rules) {
        this.rules = rules;
    }

    public void setTime_range(String time_range) {
        this.time_range = time_range;
    }

    /**
     * Static, so it can be created without an outer instance. It mirrors AccountRankBean without
     * user_id, so any field added to one must be added to the other by hand.
     */
    public static class InfoBean {
        private String avatar;
        private String extra_tip;
        private String nick_name;
        private String rank_text;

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
    }
}
