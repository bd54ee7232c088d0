// Stand-in for RongCloud IM SDK: a snapshot of one conversation (latest message, unread count,
// top flag, draft) as RongIMClient reports it.
package io.rong.imlib.model;

public class Conversation {
    private ConversationType conversationType;
    private String targetId;
    private String conversationTitle;
    private String objectName;
    private String senderUserId;
    private long sentTime;
    private long receivedTime;
    private MessageContent latestMessage;
    private int latestMessageId;
    private int unreadMessageCount;
    private boolean isTop;
    private String draft;

    public Conversation(ConversationType type, String targetId, Message latest, int unread, boolean top, String draft) {
        this.conversationType = type;
        this.targetId = targetId;
        this.unreadMessageCount = unread;
        this.isTop = top;
        this.draft = draft;
        if (latest != null) {
            objectName = latest.getObjectName();
            senderUserId = latest.getSenderUserId();
            sentTime = latest.getSentTime();
            receivedTime = latest.getReceivedTime();
            latestMessage = latest.getContent();
            latestMessageId = latest.getMessageId();
            if (latestMessage != null && latestMessage.getUserInfo() != null) {
                conversationTitle = latestMessage.getUserInfo().getName();
            }
        }
    }

    public ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getConversationTitle() {
        return conversationTitle;
    }

    public String getObjectName() {
        return objectName;
    }

    public String getSenderUserId() {
        return senderUserId;
    }

    public long getSentTime() {
        return sentTime;
    }

    public long getReceivedTime() {
        return receivedTime;
    }

    public MessageContent getLatestMessage() {
        return latestMessage;
    }

    public int getUnreadMessageCount() {
        return unreadMessageCount;
    }

    public void setUnreadMessageCount(int unreadMessageCount) {
        this.unreadMessageCount = unreadMessageCount;
    }

    public boolean isTop() {
        return isTop;
    }

    public String getDraft() {
        return draft;
    }

    /**
     * Only private and system conversations exist in this stub, whereas the RongCloud SDK's enum
     * also has group, chatroom, customer-service and other conversation types.
     */
    public enum ConversationType {
        PRIVATE, SYSTEM
    }
}
