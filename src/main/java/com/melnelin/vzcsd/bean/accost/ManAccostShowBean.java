/*
 * Keeps a user id, a time string and a remind flag, set by the constructor or by setters. The flag
 * getter does not return the stored flag alone but combines it with the shared user id and a
 * formatted time.
 */
package com.melnelin.vzcsd.bean.accost;

import android.text.TextUtils;

import com.melnelin.vzcsd.utils.DateUtils;
import com.melnelin.vzcsd.utils.Shareds;

public class ManAccostShowBean {
    private int userId;
    private String time;
    private boolean isRemind;

    public ManAccostShowBean(int userId, String time, boolean isRemind) {
        this.userId = userId;
        this.time = time;
        this.isRemind = isRemind;
    }

    public String getTime() {
        return time;
    }

    public int getUserId() {
        return userId;
    }

    /**
     * True only when all of these hold: userId is nonzero and equals
     * Shareds.getInstance().getUserId(), time is non-empty and equals DateUtils.formatTime(), and
     * the stored flag is set. For example, userId 5 with the flag true still gives false if the
     * shared id is 7. Checks short-circuit, so an id of 0 never reaches Shareds, and a null time
     * never reaches equals.
     */
    public boolean isRemind() {
        return userId != 0 && userId == (Shareds.getInstance().getUserId())
                && !TextUtils.isEmpty(time)
                && time.equals(DateUtils.formatTime()) && isRemind;
    }

    /**
     * Stores only the raw flag, so isRemind() may still return false because of its other checks.
     */
    public void setRemind(boolean remind) {
        isRemind = remind;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
