/*
 * Wraps a list of ConversationBean profiles; setList replaces the whole list, and the field stays
 * null until it is set or filled.
 */
package com.melnelin.vzcsd.bean.message;

import com.melnelin.vzcsd.bean.db.ConversationBean;

import java.util.List;

/**
 * The profiles of chat partners (chatUsersInfoUrl).
 */
public class ChatUserListBean {
    private List<ConversationBean> list;

    public List<ConversationBean> getList() {
        return list;
    }

    public void setList(List<ConversationBean> list) {
        this.list = list;
    }
}
