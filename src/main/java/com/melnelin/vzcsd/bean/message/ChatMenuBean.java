package com.melnelin.vzcsd.bean.message;

/**
 * Posted when a chat bubble menu item is chosen: 0 copy, 1 delete, 2 revoke, 3 resend.
 */
public class ChatMenuBean {
    private int type;
    private Message message;

    public ChatMenuBean(int type, Message message) {
        this.type = type;
        this.message = message;
    }

    public int getType() {
        return type;
    }

    public Message getMessage() {
        return message;
    }
}
