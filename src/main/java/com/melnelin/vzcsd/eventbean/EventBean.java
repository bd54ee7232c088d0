/*
 * A mutable bag of flags, plus a tips text, a chat user id and a MaleOnline object. Every boolean
 * starts false and every reference starts null, so a subscriber tests only the getter for the case
 * it handles and can ignore the rest. Setters and getters each touch a single field, except the
 * pair of setMaleOnline overloads, which write two different fields.
 */
package com.melnelin.vzcsd.eventbean;

import com.melnelin.vzcsd.bean.message.MaleOnline;

/**
 * Payload MessageEvent hands to its observers; each flag names the command that produced it.
 */
public class EventBean {
    private boolean handUpdate;
    private boolean msg_lack_coin;
    private boolean msg_enough_coin;
    private boolean msg_leave;
    /**
     * Null unless set; readers should check it before showing it.
     */
    private String chatRoomSystemTips;
    private boolean change_host_for_new;
    private boolean msg_change_host_for_quick;
    private boolean msg_chat_limit;
    /**
     * Stays 0 until setChat_user_id is called, so 0 means no user id was supplied.
     */
    private int chat_user_id;
    private boolean new_user_msg_call_over;
    private boolean msg_call_over;
    private boolean msg_keep_waiting;
    /**
     * The boolean side of the male-online case, read through isMaleOnline().
     */
    private boolean isMaleOnline;
    /**
     * The MaleOnline payload for the same case, kept apart from the boolean above.
     */
    private MaleOnline maleOnline;
    private boolean msg_new_notice;
    private boolean msg_user_coin_change;
    private boolean outLineMessage;
    private boolean pay_success;
    private boolean is_ref_dynamic;
    private boolean one_key_hi_finish;
    private boolean call_over_notif;
    private boolean index;

    public boolean isHandUpdate() {
        return handUpdate;
    }

    public boolean isOutLineMessage() {
        return outLineMessage;
    }

    public boolean isCall_over_notif() {
        return call_over_notif;
    }

    public void setHandUpdate(boolean handUpdate) {
        this.handUpdate = handUpdate;
    }

    public boolean isMsg_lack_coin() {
        return msg_lack_coin;
    }

    public void setMsg_lack_coin(boolean msg_lack_coin) {
        this.msg_lack_coin = msg_lack_coin;
    }

    public boolean isMsg_enough_coin() {
        return msg_enough_coin;
    }

    public void setMsg_enough_coin(boolean msg_enough_coin) {
        this.msg_enough_coin = msg_enough_coin;
    }

    public boolean isMsg_leave() {
        return msg_leave;
    }

    public void setMsg_leave(boolean msg_leave) {
        this.msg_leave = msg_leave;
    }

    public String getChatRoomSystemTips() {
        return chatRoomSystemTips;
    }

    public void setChatRoomSystemTips(String chatRoomSystemTips) {
        this.chatRoomSystemTips = chatRoomSystemTips;
    }

    public boolean isChange_host_for_new() {
        return change_host_for_new;
    }

    public void setChange_host_for_new(boolean change_host_for_new) {
        this.change_host_for_new = change_host_for_new;
    }

    public void setMsg_change_host_for_quick(boolean msg_change_host_for_quick) {
        this.msg_change_host_for_quick = msg_change_host_for_quick;
    }

    public boolean isMsg_chat_limit() {
        return msg_chat_limit;
    }

    public void setMsg_chat_limit(boolean msg_chat_limit) {
        this.msg_chat_limit = msg_chat_limit;
    }

    public int getChat_user_id() {
        return chat_user_id;
    }

    public void setChat_user_id(int chat_user_id) {
        this.chat_user_id = chat_user_id;
    }

    public void setNew_user_msg_call_over(boolean new_user_msg_call_over) {
        this.new_user_msg_call_over = new_user_msg_call_over;
    }

    public void setMsg_call_over(boolean msg_call_over) {
        this.msg_call_over = msg_call_over;
    }

    public void setMsg_keep_waiting(boolean msg_keep_waiting) {
        this.msg_keep_waiting = msg_keep_waiting;
    }

    public void setMsg_new_notice(boolean msg_new_notice) {
        this.msg_new_notice = msg_new_notice;
    }

    public void setMsg_user_coin_change(boolean msg_user_coin_change) {
        this.msg_user_coin_change = msg_user_coin_change;
    }

    public void setOutLineMessage(boolean outLineMessage) {
        this.outLineMessage = outLineMessage;
    }

    public boolean isPay_success() {
        return pay_success;
    }

    public void setPay_success(boolean pay_success) {
        this.pay_success = pay_success;
    }

    public boolean isIs_ref_dynamic() {
        return is_ref_dynamic;
    }

    public void setIs_ref_dynamic(boolean is_ref_dynamic) {
        this.is_ref_dynamic = is_ref_dynamic;
    }

    /**
     * Returns the boolean flag, not the MaleOnline object; use getMaleOnline for the payload.
     */
    public boolean isMaleOnline() {
        return isMaleOnline;
    }

    /**
     * Null unless the MaleOnline overload of setMaleOnline was called.
     */
    public MaleOnline getMaleOnline() {
        return maleOnline;
    }

    /**
     * This overload writes only the boolean, for example setMaleOnline(true); the payload object
     * is left unchanged.
     */
    public void setMaleOnline(boolean maleOnline) {
        this.isMaleOnline = maleOnline;
    }

    /**
     * This overload writes only the object; the boolean flag keeps its previous value, so a sender
     * that needs both must call both overloads.
     */
    public void setMaleOnline(MaleOnline maleOnline) {
        this.maleOnline = maleOnline;
    }

    public boolean isNew_user_msg_call_over() {
        return new_user_msg_call_over;
    }

    public boolean isOne_key_hi_finish() {
        return one_key_hi_finish;
    }

    public void setOne_key_hi_finish(boolean one_key_hi_finish) {
        this.one_key_hi_finish = one_key_hi_finish;
    }

    public void setIndex(boolean index) {
        this.index = index;
    }
}
