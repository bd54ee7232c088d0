package com.melnelin.vzcsd.bean.home;

import java.util.List;

/**
 * A ranking (rank/list) by rank_type and stat_type, and whether I am hidden from the boards.
 */
public class RankListBean {
    private List<ListBean> list;
    private HiddenBean rank_hidden;

    public List<ListBean> getList() {
        return list;
    }

    public HiddenBean getRank_hidden() {
        return rank_hidden;
    }

    /**
     * Whether I am hidden from each board: 0 shown, 1 hidden.
     */
    public static class HiddenBean {
        private int charm_rank_hidden;
        private int rich_rank_hidden;

        public int getCharm_rank_hidden() {
            return charm_rank_hidden;
        }

        public int getRich_rank_hidden() {
            return rich_rank_hidden;
        }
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
