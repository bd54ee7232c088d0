package com.melnelin.vzcsd.bean.me;

/**
 * Reply of cancel/apply: result 1 when the request went through.
 */
public class CancelBean {
    private int result;

    public int getResult() {
        return result;
    }
}
