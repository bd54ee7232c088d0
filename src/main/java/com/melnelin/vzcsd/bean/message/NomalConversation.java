/*
 * Extends the stored conversation profile with the live RongIM Conversation and a selection flag.
 * setConversation must run before the time and unread getters, which dereference the conversation
 * without a check; it also copies the conversation's target id into im_account.
 * setConversationBean then overlays profile fields from a stored record and leaves im_account
 * untouched.
 */
package com.melnelin.vzcsd.bean.message;

import android.text.TextUtils;

import com.melnelin.vzcsd.bean.db.ConversationBean;
import com.melnelin.vzcsd.utils.IMUtil;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

public class NomalConversation extends ConversationBean {


    private Conversation conversation;
    private boolean isSelect;

    public Conversation getConversation() {
        return conversation;
    }

    public String getLastMessageSummary() {
        if (conversation != null) {
            // A non-empty draft takes priority over the latest message and is shown after the [草稿]
            // prefix.
            if (!TextUtils.isEmpty(conversation.getDraft())) {
                return "[草稿]" + conversation.getDraft();
            } else {
                boolean isSelf = isSelf(conversation);
               // With no latest message the summary is empty. Otherwise IMUtil builds it and is
               // told whether the latest sender is this user.
               return conversation.getLatestMessage()!=null?IMUtil.getMsgSummary(conversation.getLatestMessage(),isSelf,false):"";
            }
        } else {
            return "";
        }
    }

    public long getLastMessageTime() {
        return conversation.getSentTime();
    }

    public int getUnreadNum() {
        return conversation.getUnreadMessageCount();
    }

    public boolean isSelect() {
        return isSelect;
    }

    /**
     * A null conversation counts as not self.
     */
    public boolean isSelf(Conversation conversation) {
        if (conversation != null) { //收到本条消息是自己发出的
            return TextUtils.equals(conversation.getSenderUserId(), RongIMClient.getInstance().getCurrentUserId());
        } else {
            return false;
        }
    }

    public void setConversation(Conversation conversation) {
        this.conversation = conversation;
        setIm_account(conversation.getTargetId());
    }

    public void setConversationBean(ConversationBean bean) {
        setNick_name(bean.getNick_name());
        setAvatar(bean.getAvatar());
        setAge(bean.getAge());
        setUser_id(bean.getUser_id());
        setSelf_intro(bean.getSelf_intro());
        setRich_value(bean.getRich_value());
        setGender(bean.getGender());
        setCity(bean.getCity());
        setUser_tag(bean.getUser_tag());
        setReward_img(bean.getReward_img());
        setIs_vip(bean.getIs_vip());
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    //设置会话未读数
    public void setUnreadNum(int unreadNum) {
        // Writes straight into the wrapped Conversation, so getUnreadNum returns the new value
        // immediately.
        conversation.setUnreadMessageCount(unreadNum);
    }
}
