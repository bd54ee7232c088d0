/*
 * Holds a list of ranked user rows with an int day_total, a RankHiddenDTO of two int flags and a
 * userId string. Each ListDTO row carries profile data, status codes, a rank and an int value,
 * plus a nested AlVideoDTO. Nothing here orders the list by rank or value or checks that ranks are
 * unique. Callers get the stored list and nested objects themselves, not copies.
 */
package com.melnelin.vzcsd.bean.wall;

import java.util.List;

public class RankingBean {

    private int day_total;
    private List<ListDTO> list;
    private RankHiddenDTO rank_hidden;
    /**
     * A String, whereas ListDTO.user_id is an int. Matching a row against it needs a conversion
     * such as String.valueOf(row.getUser_id()).equals(userId), and a null userId never matches.
     */
    private String userId;

    public int getDay_total() {
        return day_total;
    }

    public List<ListDTO> getList() {
        return list;
    }

    public RankHiddenDTO getRank_hidden() {
        return rank_hidden;
    }

    public String getUserId() {
        return userId;
    }

    public void setDay_total(int day_total) {
        this.day_total = day_total;
    }

    public void setList(List<ListDTO> list) {
        this.list = list;
    }

    public void setRank_hidden(RankHiddenDTO rank_hidden) {
        this.rank_hidden = rank_hidden;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Two int flags with no set of allowed values enforced. getRank_hidden returns null until this
     * object is set, so check it before calling these getters.
     */
    public static class RankHiddenDTO {
        private int rich_rank_hidden;
        private int charm_rank_hidden;

        public int getRich_rank_hidden() {
            return rich_rank_hidden;
        }

        public int getCharm_rank_hidden() {
            return charm_rank_hidden;
        }

        public void setRich_rank_hidden(int rich_rank_hidden) {
            this.rich_rank_hidden = rich_rank_hidden;
        }

        public void setCharm_rank_hidden(int charm_rank_hidden) {
            this.charm_rank_hidden = charm_rank_hidden;
        }
    }

    /**
     * One ranking row. Every int field defaults to 0 when unset, so a rank or value of 0 may mean
     * missing rather than real.
     */
    public static class ListDTO {
        private int age;
        /**
         * Null unless set, so check it before calling getDuration or getLink.
         */
        private AlVideoDTO al_video;
        private int chat_type;
        private int user_status;
        private String avatar;
        private int gender;
        private String im_account;
        private String nick_name;
        private int online_status;
        private int rank;
        private int user_id;
        /**
         * Stored as an int, so it cannot hold more than 2,147,483,647.
         */
        private int value;

        public int getAge() {
            return age;
        }

        public AlVideoDTO getAl_video() {
            return al_video;
        }

        public int getChat_type() {
            return chat_type;
        }

        public int getUser_status() {
            return user_status;
        }

        public String getAvatar() {
            return avatar;
        }

        public int getGender() {
            return gender;
        }

        public String getIm_account() {
            return im_account;
        }

        public String getNick_name() {
            return nick_name;
        }

        public int getOnline_status() {
            return online_status;
        }

        public int getRank() {
            return rank;
        }

        public int getUser_id() {
            return user_id;
        }

        public int getValue() {
            return value;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public void setAl_video(AlVideoDTO al_video) {
            this.al_video = al_video;
        }

        public void setChat_type(int chat_type) {
            this.chat_type = chat_type;
        }

        public void setUser_status(int user_status) {
            this.user_status = user_status;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public void setIm_account(String im_account) {
            this.im_account = im_account;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }

        public void setOnline_status(int online_status) {
            this.online_status = online_status;
        }

        public void setRank(int rank) {
            this.rank = rank;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public void setValue(int value) {
            this.value = value;
        }

        /**
         * Static nested inside ListDTO. duration is a String, so sorting or summing needs parsing
         * first; as text "59" sorts after "120" because '5' is greater than '1'.
         */
        public static class AlVideoDTO {
            private String duration;
            private String link;

            public String getDuration() {
                return duration;
            }

            public String getLink() {
                return link;
            }

            public void setDuration(String duration) {
                this.duration = duration;
            }

            public void setLink(String link) {
                this.link = link;
            }
        }
    }
}
