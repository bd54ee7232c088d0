package com.melnelin.vzcsd.bean.account;

/**
 * One label/value row of AccountAuthorBean's list: the value, its type and an optional unit.
 */
public class AuthorDetailBean {
    private String type;
    private String value;
    private String unit;

    public String getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    public String getUnit() {
        return unit;
    }
}
