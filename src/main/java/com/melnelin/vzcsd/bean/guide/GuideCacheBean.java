package com.melnelin.vzcsd.bean.guide;

/**
 * Cached under "guide_video_call": who the video-call guide was last shown to, and when.
 */
public class GuideCacheBean {
    private int userId;
    private long time;

    public GuideCacheBean(int userId, long time) {
        this.userId = userId;
        this.time = time;
    }

    public int getUserId() {
        return userId;
    }

    public long getTime() {
        return time;
    }
}
