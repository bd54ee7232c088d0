/*
 * Holds a list of recommended users behind getters only; each ListBean has an id, a nickname, an
 * avatar, a gender and an age.
 */
package com.melnelin.vzcsd.bean.message;

import java.util.List;

/**
 * Recommended users for a chat start.
 */
public class UserRecListBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Also used as the user entry in RecListV4Bean's rounds. gender and age are ints and read 0
     * when they were not filled.
     */
    public static class ListBean {
        private int user_id;
        private String nick_name;
        private String avatar;
        private int gender;
        private int age;

        public int getUser_id() {
            return user_id;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getAvatar() {
            return avatar;
        }

        public int getGender() {
            return gender;
        }

        public int getAge() {
            return age;
        }
    }
}
