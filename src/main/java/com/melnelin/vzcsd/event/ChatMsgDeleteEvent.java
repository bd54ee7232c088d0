package com.melnelin.vzcsd.event;

/**
 * The delete button of a conversation in the message list.
 */
public class ChatMsgDeleteEvent {
    private int position;
    private String targetId;

    public ChatMsgDeleteEvent(int position, String targetId) {
        this.position = position;
        this.targetId = targetId;
    }

    public int getPosition() {
        return position;
    }

    public String getTargetId() {
        return targetId;
    }
}
