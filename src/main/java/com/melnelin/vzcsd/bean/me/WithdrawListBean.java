/*
 * Wraps withdrawal rows; each ListBean holds read-only text fields (title, desc, mark, status
 * description, status color and time), all kept as strings.
 */
package com.melnelin.vzcsd.bean.me;

import java.util.List;

/**
 * The withdrawal records (withdraw/list), newest first.
 */
public class WithdrawListBean {
    /**
     * Null when never filled, so check it before iterating.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String title;
        private String desc;
        private String mark;
        private String status_desc;
        private String status_color;
        /**
         * time is a plain string, so nothing here sorts by it; rows keep the order in which they
         * arrive.
         */
        private String time;

        public String getTitle() {
            return title;
        }

        public String getDesc() {
            return desc;
        }

        public String getMark() {
            return mark;
        }

        public String getStatus_desc() {
            return status_desc;
        }

        public String getStatus_color() {
            return status_color;
        }

        public String getTime() {
            return time;
        }
    }
}
