/*
 * Keeps one eagerly created, process-wide record, so getInstance never returns null and every
 * caller writes the same fields. The class exposes only setters, and each call simply overwrites
 * the stored value.
 */
package com.melnelin.vzcsd.callhelper;

/**
 * The last call that ended: peer, type, direction and channel.
 */
public class CallRecordCache {
    private static final CallRecordCache INSTANCE = new CallRecordCache();
    private int userId;
    private int callType;
    private boolean formLocal;
    private String channel_id;

    public static CallRecordCache getInstance() {
        return INSTANCE;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setCallType(int callType) {
        this.callType = callType;
    }

    public void setFormLocal(boolean formLocal) {
        this.formLocal = formLocal;
    }

    public void setChannel_id(String channel_id) {
        this.channel_id = channel_id;
    }
}
