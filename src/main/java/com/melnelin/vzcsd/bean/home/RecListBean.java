/*
 * Holds the recommended-user list: RecListBean wraps a list of ListBean rows, and each row is
 * read-only except the select flag.
 */
package com.melnelin.vzcsd.bean.home;

import java.util.List;

/**
 * Recommended users for the batch greeting dialogs (rec/host, rec/list/v/104).
 */
public class RecListBean {
    /**
     * This field is never assigned in this class, so it stays null unless filled from outside;
     * callers must check it before iterating.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private int user_id;
        private String nick_name;
        private String avatar;
        private int age;
        /**
         * This is the only field with a setter, so a screen can mark rows chosen on the same
         * objects; it starts as false.
         */
        private boolean select;

        public int getUser_id() {
            return user_id;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getAvatar() {
            return avatar;
        }

        public int getAge() {
            return age;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
