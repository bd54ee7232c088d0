package com.melnelin.vzcsd.bean.guide;

/**
 * Cached under "guide_chat_video_call": the user the call guide was last shown for.
 */
public class GuideCallCacheBean {
    private int toUserId;
    private boolean show;

    public GuideCallCacheBean(int toUserId, boolean show) {
        this.toUserId = toUserId;
        this.show = show;
    }

    public int getToUserId() {
        return toUserId;
    }

    public boolean isShow() {
        return show;
    }
}
