package com.melnelin.vzcsd.event;

import com.melnelin.vzcsd.bean.account.AccountInfoBean;

/**
 * The account card page to show: 0 add an account (under userName), 1 the bound account (bean).
 */
public class ShowCardEvent {
    private final int index;
    private final AccountInfoBean bean;
    private final String userName;

    public ShowCardEvent(int index, AccountInfoBean bean, String userName) {
        this.index = index;
        this.bean = bean;
        this.userName = userName;
    }

    public int getIndex() {
        return index;
    }

    public AccountInfoBean getBean() {
        return bean;
    }

    public String getUserName() {
        return userName;
    }
}
