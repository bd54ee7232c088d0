package com.melnelin.vzcsd.bean.gift;

import java.util.List;

/**
 * One page of the gift panel: its index and the gifts on it.
 */
public class GiftPageBean {
    private int page;
    private List<HSvgaBean> list;

    public GiftPageBean(int page, List<HSvgaBean> list) {
        this.page = page;
        this.list = list;
    }

    public int getPage() {
        return page;
    }

    public List<HSvgaBean> getList() {
        return list;
    }
}
