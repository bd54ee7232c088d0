/*
 * Wraps the list of blocked users; each row holds user_id, nick_name and avatar, all read-only.
 */
package com.melnelin.vzcsd.bean.me;

import java.util.List;

/**
 * Reply of black/list: the users I blocked.
 */
public class BlackListBean {
    /**
     * Null when never filled, so check it before iterating.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private int user_id;
        private String nick_name;
        private String avatar;

        public int getUser_id() {
            return user_id;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getAvatar() {
            return avatar;
        }
    }
}
