/*
 * Pairs a RongIM conversation with a read count so both travel as one object. The count defaults
 * to 0 and the conversation to null until they are set.
 */
package com.melnelin.vzcsd.bean.message;

import io.rong.imlib.model.Conversation;

public class MessageReadBean {

    private int readCount;
    private Conversation mConversation;

    public Conversation getConversation() {
        return mConversation;
    }

    public int getReadCount() {
        return readCount;
    }

    public void setConversation(Conversation mConversation) {
        this.mConversation = mConversation;
    }

    public void setReadCount(int readCount) {
        this.readCount = readCount;
    }
}
