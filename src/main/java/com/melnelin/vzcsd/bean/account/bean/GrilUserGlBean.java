/*
 * Holds a total, a code, a message and a list of ListDTO entries carrying ids, a profile id, an
 * avatar, a nick name and guild_name. Unlike GrilUserBean it has no url and is not Parcelable, so
 * it cannot go into a Parcel as is. Values are stored and returned unchanged, and getList returns
 * the stored list itself, so changes made through it alter this object.
 */
package com.melnelin.vzcsd.bean.account.bean;

import java.util.List;

public class GrilUserGlBean {

    /**
     * total and code default to 0, and msg and list to null, when never set.
     */
    private int total;
    private int code;
    private String msg;
    private List<ListDTO> list;

    public int getCode() {
        return code;
    }

    public List<ListDTO> getList() {
        return list;
    }

    public String getMsg() {
        return msg;
    }

    public int getTotal() {
        return total;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setList(List<ListDTO> list) {
        this.list = list;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * id and user_id are separate ints and user_profile_id is a String. Nothing here links or
     * checks them against each other, so pick the one a caller really needs rather than treating
     * them as interchangeable.
     */
    public static class ListDTO {

        private int id;
        private String user_profile_id;
        private String avatar;
        private String nick_name;
        private String guild_name;
        private int user_id;

        public String getAvatar() {
            return avatar;
        }

        public String getGuild_name() {
            return guild_name;
        }

        public int getId() {
            return id;
        }

        public String getNick_name() {
            return nick_name;
        }

        public int getUser_id() {
            return user_id;
        }

        public String getUser_profile_id() {
            return user_profile_id;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setGuild_name(String guild_name) {
            this.guild_name = guild_name;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public void setUser_profile_id(String user_profile_id) {
            this.user_profile_id = user_profile_id;
        }
    }
}
