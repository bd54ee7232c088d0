package com.melnelin.vzcsd.bean.home;

import java.util.List;

/**
 * A ranking (rank/list) by rank_type and stat_type.
 */
public class RankListBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private int user_id;
        private String nick_name;
        private String avatar;
        private int score;

        public int getUser_id() {
            return user_id;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getAvatar() {
            return avatar;
        }

        public int getScore() {
            return score;
        }
    }
}
