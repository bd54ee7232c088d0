package com.melnelin.vzcsd.bean.home;

import com.google.gson.annotations.SerializedName;
import com.melnelin.vzcsd.eventbean.ChatAutoBean;

import java.util.List;

/**
 * A chat started from a popup (chatStartUrl): the partner's im account and the greetings that are
 * sent automatically when the chat opens.
 */
public class StartChatBean {
    private String im_account;
    @SerializedName("auto_msgs")
    private List<ChatAutoBean> autoMsgs;

    public String getIm_account() {
        return im_account;
    }

    public List<ChatAutoBean> getAutoMsgs() {
        return autoMsgs;
    }
}
