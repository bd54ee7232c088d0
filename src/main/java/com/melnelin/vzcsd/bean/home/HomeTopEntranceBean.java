package com.melnelin.vzcsd.bean.home;

import java.util.List;

/**
 * The home page's top entrance grid (home/entrance).
 */
public class HomeTopEntranceBean {
    private List<HomeTopTabBean> list;

    public List<HomeTopTabBean> getList() {
        return list;
    }
}
