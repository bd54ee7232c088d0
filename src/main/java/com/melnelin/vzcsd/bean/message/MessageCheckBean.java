package com.melnelin.vzcsd.bean.message;

/**
 * Type and content of a message sent to the server's per-message charge check.
 */
public class MessageCheckBean {
    private String msgType;
    private String msgContent;

    public String getMsgType() {
        return msgType;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
    }
}
