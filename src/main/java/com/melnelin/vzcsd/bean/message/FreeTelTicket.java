/*
 * Holds a chat user id, a type, an avatar, content text and button text. It has only getters and
 * no constructor or setters, so its fields can only be filled from outside by direct field access.
 */
package com.melnelin.vzcsd.bean.message;

public class FreeTelTicket {
    private int chat_user_id;
    private int type;
    private String avatar;
    private String content;
    private String btn;

    public int getChat_user_id() {
        return chat_user_id;
    }

    public int getType() {
        return type;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getContent() {
        return content;
    }

    public String getBtn() {
        return btn;
    }
}
