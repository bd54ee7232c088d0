/*
 * Holds the result of a chat check: extraMsg text, an int new_free_msg, and free_text, all
 * read-only.
 */
package com.melnelin.vzcsd.bean.message;

public class ChatCheckBean {
    private String extraMsg;
    private int new_free_msg;
    private String free_text;

    public String getExtraMsg() {
        return extraMsg;
    }

    public int getNew_free_msg() {
        return new_free_msg;
    }

    public String getFree_text() {
        return free_text;
    }
}
