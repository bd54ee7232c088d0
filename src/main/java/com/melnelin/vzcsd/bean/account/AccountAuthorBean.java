/*
 * Holds a list of AuthorDetailBean entries and a tip string, both null until set. getList returns
 * the stored list itself, so edits through it change this object.
 */
package com.melnelin.vzcsd.bean.account;

import java.util.List;

public class AccountAuthorBean {
    private List<AuthorDetailBean> list;
    private String tip;

    public List<AuthorDetailBean> getList() {
        return list;
    }

    public String getTip() {
        return tip;
    }

    public void setList(List<AuthorDetailBean> list) {
        this.list = list;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }
}
