package com.melnelin.vzcsd.bean.home;

import com.melnelin.vzcsd.eventbean.ChatAutoBean;

import java.util.List;

/**
 * Reply of chat/start: the other side's IM account and the automatic messages to show.
 */
public class StartChatBean {
    private String im_account;
    private List<ChatAutoBean> autoMsgs;

    public String getIm_account() {
        return im_account;
    }

    public List<ChatAutoBean> getAutoMsgs() {
        return autoMsgs;
    }
}
