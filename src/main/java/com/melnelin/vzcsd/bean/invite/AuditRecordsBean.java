/*
 * Wraps a list of audit records, each with a b_user_no string, a created_at string and an int
 * status, all read-only.
 */
package com.melnelin.vzcsd.bean.invite;

import java.util.List;

public class AuditRecordsBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String b_user_no;
        private String created_at;
        /**
         * An int rather than text; it reads zero when absent.
         */
        private int status;

        public String getB_user_no() {
            return b_user_no;
        }

        public String getCreated_at() {
            return created_at;
        }

        public int getStatus() {
            return status;
        }
    }
}
