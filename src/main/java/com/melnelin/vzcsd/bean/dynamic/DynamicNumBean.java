package com.melnelin.vzcsd.bean.dynamic;

/**
 * The unread count of likes and comments on my moments.
 */
public class DynamicNumBean {
    private int new_msg;

    public int getNew_msg() {
        return new_msg;
    }
}
