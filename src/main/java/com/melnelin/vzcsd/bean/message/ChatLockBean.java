/*
 * Holds one chat function's lock state: its type, an int locked value, and the close_value it
 * needs, all read-only.
 */
package com.melnelin.vzcsd.bean.message;

public class ChatLockBean {
    private String type;
    private int locked;
    /** The intimacy the function needs. */
    private int close_value;

    public String getType() {
        return type;
    }

    public int getLocked() {
        return locked;
    }

    public int getClose_value() {
        return close_value;
    }
}
