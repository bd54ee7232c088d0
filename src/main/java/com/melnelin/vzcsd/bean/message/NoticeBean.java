/*
 * Holds two int values, daily_task and voicecall, with plain getters and setters; both default to
 * 0.
 */
package com.melnelin.vzcsd.bean.message;

public class NoticeBean {
    private int daily_task;

    public int getDaily_task() {
        return daily_task;
    }

    public int getVoicecall() {
        return voicecall;
    }

    public void setDaily_task(int daily_task) {
        this.daily_task = daily_task;
    }

    public void setVoicecall(int voicecall) {
        this.voicecall = voicecall;
    }

    private int voicecall;
}
