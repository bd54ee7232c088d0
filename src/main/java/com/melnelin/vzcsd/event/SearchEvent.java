package com.melnelin.vzcsd.event;

import com.melnelin.vzcsd.bean.search.SearchChoiceBean;

import java.util.List;

/**
 * The home filter's choices; the feed on screen reloads with them as request parameters.
 */
public class SearchEvent {
    private List<SearchChoiceBean> list;

    public SearchEvent(List<SearchChoiceBean> list) {
        this.list = list;
    }

    public List<SearchChoiceBean> getList() {
        return list;
    }
}
