package com.melnelin.vzcsd.bean.home;

import java.util.List;

/**
 * A page of the host list (host/list).
 */
public class HostListBean {
    private List<ItemUserInfoBean> list;

    public List<ItemUserInfoBean> getList() {
        return list;
    }
}
