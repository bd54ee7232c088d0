/*
 * Wraps a single list of BindOtherAccountBean entries; the accessor pair stores and returns that
 * list by reference.
 */
package com.melnelin.vzcsd.bean.login;

import java.util.List;

public class BindOtherInfoBean {


    private List<BindOtherAccountBean> list;

    public List<BindOtherAccountBean> getList() {
        return list;
    }

    public void setList(List<BindOtherAccountBean> list) {
        this.list = list;
    }





}
