package com.melnelin.vzcsd.bean.login;

/**
 * One login method of socialBindInfoUrl's list: provider ("weixin", "qq"), its name, and is_bind 1
 * when the account is linked to it.
 */
public class BindOtherAccountBean {

    private String provider;
    private String name;
    private int is_bind;

    public String getProvider() {
        return provider;
    }

    public String getName() {
        return name;
    }

    public int getIs_bind() {
        return is_bind;
    }
}
