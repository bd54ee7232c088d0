package com.melnelin.vzcsd.bean.me;

import java.util.List;

/**
 * The "me" tab's menu (app/menu): groups, each with its entries; an entry opens its in-app route.
 */
public class AppMenuBean {
    private String key;
    private String title;
    private String imgUrl;
    private String route;
    private List<AppMenuBean> chils;

    public String getKey() {
        return key;
    }

    public String getTitle() {
        return title;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getRoute() {
        return route;
    }

    public List<AppMenuBean> getChils() {
        return chils;
    }
}
