/*
 * Holds a list of TreeGiftBean together with an int result and a tip string. The result defaults
 * to 0 and the list to null until set.
 */
package com.melnelin.vzcsd.bean.tree;

import java.util.List;

public class TreeWishBean {
    private List<TreeGiftBean> list;
    private int result;
    private String tip;

    public List<TreeGiftBean> getList() {
        return list;
    }

    public int getResult() {
        return result;
    }

    public String getTip() {
        return tip;
    }

    public void setList(List<TreeGiftBean> list) {
        this.list = list;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }
}
