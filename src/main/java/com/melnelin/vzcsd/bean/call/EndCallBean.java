package com.melnelin.vzcsd.bean.call;

public class EndCallBean {
    private int call_minutes;

    public int getCall_minutes() {
        return call_minutes;
    }
}
