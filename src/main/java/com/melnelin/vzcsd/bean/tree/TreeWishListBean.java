/*
 * Pairs a list of ListDTO rows with a single MyInfoDTO. Both types carry wish_num and rank as
 * ints, so a MyInfoDTO compares directly with any row on those two, and ListDTO adds avatar,
 * nickname and user id. Nothing here sorts the list or checks that ranks are unique.
 */
package com.melnelin.vzcsd.bean.tree;

import java.util.List;

public class TreeWishListBean {
    private List<ListDTO> list;
    private MyInfoDTO my_info;

    public List<ListDTO> getList() {
        return list;
    }

    public MyInfoDTO getMy_info() {
        return my_info;
    }

    public void setList(List<ListDTO> list) {
        this.list = list;
    }

    public void setMy_info(MyInfoDTO my_info) {
        this.my_info = my_info;
    }

    /**
     * Static nested holder for just wish_num and rank. Unset values read as 0, which a caller
     * cannot tell apart from a real zero.
     */
    public static class MyInfoDTO {
        private int wish_num;
        private int rank;

        public int getWish_num() {
            return wish_num;
        }

        public int getRank() {
            return rank;
        }

        public void setWish_num(int wish_num) {
            this.wish_num = wish_num;
        }

        public void setRank(int rank) {
            this.rank = rank;
        }
    }

    /**
     * One list row. Its user_id is an int, unlike the String userId in RankingBean.
     */
    public static class ListDTO {
        private String avatar;
        private int user_id;
        private String nick_name;
        private int wish_num;
        private int rank;

        public String getAvatar() {
            return avatar;
        }

        public String getNick_name() {
            return nick_name;
        }

        public int getRank() {
            return rank;
        }

        public int getUser_id() {
            return user_id;
        }

        public int getWish_num() {
            return wish_num;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }

        public void setRank(int rank) {
            this.rank = rank;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public void setWish_num(int wish_num) {
            this.wish_num = wish_num;
        }
    }
}
