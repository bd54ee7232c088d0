package com.melnelin.vzcsd.bean.message;

import java.util.List;

/**
 * Recommended users in rounds, each round with its time, for the one-key greeting.
 */
public class RecListV4Bean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String rec_time;
        private List<UserRecListBean.ListBean> users;

        public String getRec_time() {
            return rec_time;
        }

        public List<UserRecListBean.ListBean> getUsers() {
            return users;
        }
    }
}
