package com.melnelin.vzcsd.bean.search;

/**
 * One choice of the home filter, sent with the feed request as the parameter type=value.
 */
public class SearchChoiceBean {
    private String type;
    private String value;

    public SearchChoiceBean(String type, String value) {
        this.type = type;
        this.value = value;
    }

    public String getType() {
        return type;
    }

    public String getValue() {
        return value;
    }
}
