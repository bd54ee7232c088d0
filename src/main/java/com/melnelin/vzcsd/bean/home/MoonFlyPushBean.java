/*
 * Carries a text line with a sender and a receiver, each a nested UserBean of nickname and avatar.
 * All fields are read-only through getters.
 */
package com.melnelin.vzcsd.bean.home;

public class MoonFlyPushBean {
    private UserBean send;
    private UserBean receive;
    private String txt;

    public UserBean getSend() {
        return send;
    }

    public UserBean getReceive() {
        return receive;
    }

    public String getTxt() {
        return txt;
    }

    public static class UserBean {
        private String nick_name;
        private String avatar;

        public String getNick_name() {
            return nick_name;
        }

        public String getAvatar() {
            return avatar;
        }
    }
}
