/*
 * Holds a user id and a time string, and isSign checks both against the id stored in the Shareds
 * singleton and the current DateUtils.formatTime() result.
 */
package com.melnelin.vzcsd.bean.sign;

import android.text.TextUtils;

import com.melnelin.vzcsd.utils.DateUtils;
import com.melnelin.vzcsd.utils.Shareds;

public class SignDialogBean {
    private String  time;
    private int userId;

    public String getTime() {
        return time;
    }

    public int getUserId() {
        return userId;
    }

    /**
     * Returns true only on an exact string match. TextUtils.isEmpty turns a null or empty time
     * into false before equals is reached.
     */
    public boolean isSign(){
        return Shareds.getInstance().getUserId() == userId && !TextUtils.isEmpty(time)
                && time.equals(DateUtils.formatTime());
    }
    public void setTime(String time) {
        this.time = time;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
