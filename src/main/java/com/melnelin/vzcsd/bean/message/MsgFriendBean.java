/*
 * Holds a list of friend entries, each a plain profile record with account, VIP, level, online and
 * close-value fields plus two show flags. The outer list is null until set. No field is checked or
 * derived, except that the IM account getter turns null into an empty string.
 */
package com.melnelin.vzcsd.bean.message;

import java.util.List;

public class MsgFriendBean {

    private List<ListDTO> list;

    public List<ListDTO> getList() {
        return list;
    }

    public void setList(List<ListDTO> list) {
        this.list = list;
    }

    /**
     * One friend entry. Numeric fields default to 0 and strings to null when never set, apart from
     * im_account, which reads as empty.
     */
    public static class ListDTO {

        private int age;
        private String avatar;
        private String city;
        private int gender;
        private String im_account;
        private int is_vip;
        private String nick_name;
        private int online_status;
        private String online_time;
        private int level;
        private int user_id;
        /**
         * close_value and max_close_value are read back as doubles, while their setters accept
         * int, so values stored through them carry no fraction.
         */
        private double close_value;
        private double max_close_value;
        private int show_close;
        private int show_video;

        public int getAge() {
            return age;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getCity() {
            return city;
        }

        public double getClose_value() {
            return close_value;
        }

        public int getGender() {
            return gender;
        }


        /**
         * Returns an empty string instead of null, so callers can compare or concatenate the IM
         * account without a null check.
         */
        public String getIm_account() {
            return im_account == null ? "" : im_account;
        }

        public int getIs_vip() {
            return is_vip;
        }

        public int getLevel() {
            return level;
        }

        public double getMax_close_value() {
            return max_close_value;
        }

        public String getNick_name() {
            return nick_name;
        }

        public int getOnline_status() {
            return online_status;
        }


        /**
         * online_time is kept as a raw string, with no parsing.
         */
        public String getOnline_time() {
            return online_time;
        }

        public int getShow_close() {
            return show_close;
        }

        public int getShow_video() {
            return show_video;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setClose_value(int close_value) {
            this.close_value = close_value;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public void setIm_account(String im_account) {
            this.im_account = im_account;
        }

        public void setIs_vip(int is_vip) {
            this.is_vip = is_vip;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public void setMax_close_value(int max_close_value) {
            this.max_close_value = max_close_value;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }

        public void setOnline_status(int online_status) {
            this.online_status = online_status;
        }

        public void setOnline_time(String online_time) {
            this.online_time = online_time;
        }

        public void setShow_close(int show_close) {
            this.show_close = show_close;
        }

        public void setShow_video(int show_video) {
            this.show_video = show_video;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }
    }
}
