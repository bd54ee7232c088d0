package com.melnelin.vzcsd.event;

/**
 * A banner's in-app action was tapped (wish_tree, daily_gift, ...).
 */
public class BannerActionEvent {
    private String action;

    public BannerActionEvent(String action) {
        this.action = action;
    }

    public String getAction() {
        return action;
    }
}
