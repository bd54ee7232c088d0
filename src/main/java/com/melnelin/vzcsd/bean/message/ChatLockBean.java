package com.melnelin.vzcsd.bean.message;

public class ChatLockBean {
    private String type;
    private int locked;

    public String getType() {
        return type;
    }

    public int getLocked() {
        return locked;
    }
}
