package com.melnelin.vzcsd.bean.message;

/**
 * Cached under "guide_cache_author_to_chat": the user who has started a chat, so the chat guide is
 * not shown again.
 */
public class RemindAccostBean {
    private int userId;

    public RemindAccostBean(int userId) {
        this.userId = userId;
    }

    public int getUserId() {
        return userId;
    }
}
