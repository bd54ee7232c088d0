/*
 * Holds an int code, a message, an int total and a list of ListDTO records. Each record has
 * content text, a creation time string, score and type ints, a user_id and a nested
 * UserProfileDTO. Data flows only through setters into fields and back out through getters; no
 * method computes anything.
 */
package com.melnelin.vzcsd.bean.security;

import java.util.List;

public class DeSafeBean {

    private int code;
    /**
     * Stored apart from list. Nothing here keeps total equal to list.size(), and list may be null
     * while total is nonzero.
     */
    private int total;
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
    public static class ListDTO {
        private String content,created_at;
        private int score,type,user_id;
        /**
         * Its own user_id is separate from this record's user_id, and nothing here requires the
         * two to match.
         */
        private UserProfileDTO user_profile;
        public String getContent() {
            return content;
        }
        public String getCreated_at() {
            return created_at;
        }
        public int getScore() {
            return score;
        }
        public int getType() {
            return type;
        }
        public int getUser_id() {
            return user_id;
        }
        public UserProfileDTO getUser_profile() {
            return user_profile;
        }
        public void setContent(String content) {
            this.content = content;
        }
        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }
        public void setScore(int score) {
            this.score = score;
        }
        public void setType(int type) {
            this.type = type;
        }
        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }
        public void setUser_profile(UserProfileDTO user_profile) {
            this.user_profile = user_profile;
        }
        public static class UserProfileDTO {

            /**
             * user_profile_id is a String here, while SafeBannendBean.ListDTO stores a field of
             * the same name as an int. Values moving between the two need conversion.
             */
            private String nick_name, user_profile_id;
            private int user_id;
            public String getNick_name() {
                return nick_name;
            }
            public int getUser_id() {
                return user_id;
            }
            public String getUser_profile_id() {
                return user_profile_id;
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
}
