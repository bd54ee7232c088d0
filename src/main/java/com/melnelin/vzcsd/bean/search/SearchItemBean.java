/*
 * Groups a title, a type string and a list of SearchTagBean options.
 */
package com.melnelin.vzcsd.bean.search;

import java.util.List;

public class SearchItemBean {

    private List<SearchTagBean> option;
    private String title, type;

    public List<SearchTagBean> getOption() {
        return option;
    }

    /**
     * Returns "" for a null title so it can be shown directly. getType and getOption may still
     * return null.
     */
    public String getTitle() {
        if (title == null )return "";
        return title;
    }

    public String getType() {
        return type;
    }

    public void setOption(List<SearchTagBean> option) {
        this.option = option;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }
}
