package com.melnelin.vzcsd.bean.home;

import java.util.List;

/**
 * The daily welfare (free/call/info): free call minutes left today, the avatars of users waiting
 * and the rule text.
 */
public class WelfareBean {
    private int free_minutes;
    private List<String> avatars;
    private String desc_info;

    public int getFree_minutes() {
        return free_minutes;
    }

    public List<String> getAvatars() {
        return avatars;
    }

    public String getDesc_info() {
        return desc_info;
    }
}
