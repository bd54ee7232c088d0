/*
 * Holds one page of user entries of type ItemUserInfoBean, read-only.
 */
package com.melnelin.vzcsd.bean.home;

import java.util.List;

public class HomeListBean {
    private List<ItemUserInfoBean> list;

    public List<ItemUserInfoBean> getList() {
        return list;
    }
}
