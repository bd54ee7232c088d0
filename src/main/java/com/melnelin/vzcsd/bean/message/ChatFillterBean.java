package com.melnelin.vzcsd.bean.message;

import java.util.List;

/**
 * The im accounts whose conversations are cleaned up (filterMsgUrl).
 */
public class ChatFillterBean {
    private List<String> list;

    public List<String> getList() {
        return list;
    }

    public void setList(List<String> list) {
        this.list = list;
    }
}
