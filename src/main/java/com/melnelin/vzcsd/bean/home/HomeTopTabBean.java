package com.melnelin.vzcsd.bean.home;

/**
 * One entrance of the home grid: type is the action (video_match, voice_match, rank, weekly_star,
 * invite, free_call, daily_task), title and icon what the grid shows.
 */
public class HomeTopTabBean {
    private String type;
    private String title;
    private String icon;

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getIcon() {
        return icon;
    }
}
