/*
 * Holds one page of comment entries. Each entry pairs the commenter's id, avatar and nickname with
 * the comment's id, text and creation time. Every field has only a getter, so the page is
 * read-only to the rest of the program.
 */
package com.melnelin.vzcsd.bean.dynamic;

import java.util.List;

/**
 * A page of a moment's comments, newest first.
 */
public class CommentListBean {
    private List<ListEntity> list;

    public List<ListEntity> getList() {
        return list;
    }

    public static class ListEntity {
        private int comment_id;
        private int user_id;
        private String avatar;
        private String nick_name;
        private String content;
        /**
         * create_time is a String, not a number, so any sorting or reformatting of it is left to
         * the caller.
         */
        private String create_time;

        public int getComment_id() {
            return comment_id;
        }

        public int getUser_id() {
            return user_id;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getContent() {
            return content;
        }

        public String getCreate_time() {
            return create_time;
        }
    }
}
