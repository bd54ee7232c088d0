package com.melnelin.vzcsd.bean.guide;

/**
 * The prompt to upload a real avatar: its text and the coins it earns.
 */
public class DialogCompleteHeadBean {
    private String content;
    private int coin;

    public String getContent() {
        return content;
    }

    public int getCoin() {
        return coin;
    }
}
