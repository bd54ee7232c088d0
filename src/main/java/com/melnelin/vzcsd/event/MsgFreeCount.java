/*
 * Carries a count of free messages, set once at construction.
 */
package com.melnelin.vzcsd.event;

public class MsgFreeCount {
    private int free_msg_num;

    public MsgFreeCount(int free_msg_num) {
        this.free_msg_num = free_msg_num;
    }
}
