/*
 * Pairs a String tag with an Object message. Receivers tell messages apart by tag and must cast
 * message to the type they expect.
 */
package com.melnelin.vzcsd.bean.base;

public class MessageEventBus {

    /**
     * Stores both arguments as given, and null is accepted for either one.
     */
    public MessageEventBus(String tag, Object message) {
        this.tag = tag;
        this.message = message;
    }

    /**
     * 消息ID
     */
    private String tag;

    /**
     * 消息内容
     */
    private Object message;


    public Object getMessage() {
        return message;
    }

    public String getTag() {
        return tag;
    }

    public void setMessage(Object message) {
        this.message = message;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

}
