/*
 * Holds chat-screen state from one reply: partner info, online text, a top tip, a profile card,
 * block flags, message and picture limits with their tips, call and video permissions, locked
 * functions and a host-call popup. Only is_blocking, msg_limit and freeTelTicket have setters, so
 * only those can be updated during a chat while the rest stay as loaded.
 */
package com.melnelin.vzcsd.bean.message;

import com.melnelin.vzcsd.bean.db.ConversationBean;
import com.melnelin.vzcsd.bean.guide.DialogGuideWomanCallBean;

import java.util.List;

public class ChatBean {
    /**
     * The only public field, and it also has a getter, so it can be read or written directly.
     */
    public int chat_user_id;
    private String chat_pop_show;
    private ConversationBean user_info;
    /**
     * A String here, unlike the int flags around it, so compare it as text.
     */
    private String is_online;
    private TopTipBean top_tip;
    private int profile_card_show;
    private ChatCardBean profile_card;
    /**
     * close_value is a string here and in ChatCardBean but an int in ChatLockBean, so convert it
     * before comparing it with a function's requirement.
     */
    private String close_value;
    private String tip_code;
    /**
     * is_blocked and is_blocking are separate flags, and only is_blocking has a setter.
     */
    private int is_blocked;
    private int is_blocking;
    /**
     * msg_limit is writable so the limit can change locally after loading, while msg_limit_tip
     * stays as loaded.
     */
    private int msg_limit;
    private String msg_limit_tip;
    private int pic_limit;
    private String pic_limit_tip;
    private int can_video;
    private int can_call;
    private FreeTelTicket freeTelTicket;
    private List<ChatLockBean> functions;
    private DialogGuideWomanCallBean pop_host_call;
    /**
     * Read through getChatCharge, whose name differs from the field's.
     */
    private int chat_charge;

    public int getChat_user_id() {
        return chat_user_id;
    }

    public String getChat_pop_show() {
        return chat_pop_show;
    }

    public ConversationBean getUser_info() {
        return user_info;
    }

    public String getIs_online() {
        return is_online;
    }

    public TopTipBean getTop_tip() {
        return top_tip;
    }

    public int getProfile_card_show() {
        return profile_card_show;
    }

    public ChatCardBean getProfile_card() {
        return profile_card;
    }

    public String getClose_value() {
        return close_value;
    }

    public String getTip_code() {
        return tip_code;
    }

    public int getIs_blocked() {
        return is_blocked;
    }

    public int getIs_blocking() {
        return is_blocking;
    }

    public void setIs_blocking(int is_blocking) {
        this.is_blocking = is_blocking;
    }

    public int getMsg_limit() {
        return msg_limit;
    }

    public void setMsg_limit(int msg_limit) {
        this.msg_limit = msg_limit;
    }

    public String getMsg_limit_tip() {
        return msg_limit_tip;
    }

    public int getPic_limit() {
        return pic_limit;
    }

    public String getPic_limit_tip() {
        return pic_limit_tip;
    }

    public int getCan_video() {
        return can_video;
    }

    public int getCan_call() {
        return can_call;
    }

    public FreeTelTicket getFreeTelTicket() {
        return freeTelTicket;
    }

    public void setFreeTelTicket(FreeTelTicket freeTelTicket) {
        this.freeTelTicket = freeTelTicket;
    }

    public List<ChatLockBean> getFunctions() {
        return functions;
    }

    public DialogGuideWomanCallBean getPop_host_call() {
        return pop_host_call;
    }

    public int getChatCharge() {
        return chat_charge;
    }

    public static class TopTipBean {
        private String text;
        private String link;

        public String getText() {
            return text;
        }

        public String getLink() {
            return link;
        }
    }
}
