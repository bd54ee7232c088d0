package com.melnelin.vzcsd.bean.account;

/**
 * The account withdrawals go to (withdraw/account/info): type 0 Alipay, 1 bank card, 2 WeChat.
 */
public class AccountInfoBean {
    private int account_type;
    private String account;
    private String real_name;

    public int getAccount_type() {
        return account_type;
    }

    public String getAccount() {
        return account;
    }

    public String getReal_name() {
        return real_name;
    }
}
