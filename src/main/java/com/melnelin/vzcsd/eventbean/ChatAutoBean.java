/*
 * A serializable holder of an automatic chat message's type, content and duration. It has only
 * getters, so its fields are filled from outside the class.
 */
package com.melnelin.vzcsd.eventbean;

import java.io.Serializable;

public class ChatAutoBean implements Serializable {
    private String msg_type;
    private String content;
    private int duration;

    public String getMsg_type() {
        return msg_type;
    }

    public String getContent() {
        return content;
    }

    public int getDuration() {
        return duration;
    }
}
