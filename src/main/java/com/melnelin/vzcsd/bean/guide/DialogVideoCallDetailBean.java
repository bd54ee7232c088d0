package com.melnelin.vzcsd.bean.guide;

/**
 * The video-call guide (pop type call_video): a title, a text and the coins a minute costs.
 */
public class DialogVideoCallDetailBean {
    private String title;
    private String content;
    private int coin;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public int getCoin() {
        return coin;
    }
}
