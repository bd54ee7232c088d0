package com.melnelin.vzcsd.bean.guide;

/**
 * Cached under "guide_author_video_call" once the host call invite has been shown.
 */
public class GuideAuthorCallCacheBean {
    private String toUserId;

    public GuideAuthorCallCacheBean(String toUserId) {
        this.toUserId = toUserId;
    }

    public String getToUserId() {
        return toUserId;
    }
}
