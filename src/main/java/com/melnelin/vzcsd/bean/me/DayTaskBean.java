/*
 * The outer class holds nothing itself; UserList describes one task row with an action, icon, id,
 * name, reward text, and a button status and text.
 */
package com.melnelin.vzcsd.bean.me;

/**
 * Today's tasks of the daily task dialog.
 */
public class DayTaskBean {

    public static class UserList {

        private String action;
        /**
         * buttong_status is the only writable field (setButtong_status), so a row's button state
         * can change in place without rebuilding the row.
         */
        private int buttong_status;
        private String buttong_text;
        private String icon;
        private int id;
        private String name;
        private String reward_desc;

        public String getAction() {
            return action;
        }
        public int getButtong_status() {
            return buttong_status;
        }
        public String getButtong_text() {
            return buttong_text;
        }
        public String getIcon() {
            return icon;
        }
        public int getId() {
            return id;
        }
        public String getName() {
            return name;
        }
        public String getReward_desc() {
            return reward_desc;
        }
        public void setButtong_status(int buttong_status) {
            this.buttong_status = buttong_status;
        }
    }
}
