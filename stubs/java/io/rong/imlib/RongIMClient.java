// Stand-in for RongCloud IM SDK: an in-process IM client. It keeps, per signed-in user, the
// conversations, messages (with local ids), unread state, drafts, top flags and expansions in
// memory. The IM service is the server replacement: it checks connect tokens (TokenResolver) and
// takes sent messages (Transport); with none set, connect fails and sends fail. Messages from
// others come in through deliverIncoming, which stores them and calls the app's listeners.
// Callbacks and listeners run on the main looper.
package io.rong.imlib;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.rong.common.RLog;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.CommandMessage;
import io.rong.message.HQVoiceMessage;
import io.rong.message.RecallNotificationMessage;
import io.rong.message.TextMessage;

public class RongIMClient {
    private static final String TAG = "RongIMClient";
    private static final RongIMClient INSTANCE = new RongIMClient();
    private static final Map<String, Class<? extends MessageContent>> TYPES = new HashMap<>();

    private static Context context;
    private static String appKey;
    private static Transport transport;
    private static TokenResolver tokenResolver;
    private static ConnectionStatusListener connectionStatusListener;
    private static OnReceiveMessageWrapperListener receiveMessageListener;
    private static OnRecallMessageListener recallMessageListener;
    private static RCLogInfoListener logInfoListener;

    static {
        for (Class<? extends MessageContent> type : Arrays.asList(TextMessage.class, HQVoiceMessage.class,
                RecallNotificationMessage.class, CommandMessage.class)) {
            registerMessageType(type);
        }
    }

    private String currentUserId;
    private ConnectionStatusListener.ConnectionStatus status = ConnectionStatusListener.ConnectionStatus.UNCONNECTED;
    /**
     * Each user's conversations and messages live only in these in-memory maps in this stub, so
     * they are gone when the process ends, unlike the real SDK, which keeps message history in a
     * local database on the device.
     */
    private final Map<String, Store> stores = new HashMap<>();
    /** Messages delivered to users that were not signed in, handed over as offline on connect. */
    private final Map<String, List<Message>> pending = new HashMap<>();
    private int nextMessageId = 1;
    private long nextUId = 1;

    /** Carries a sent message (or a recall, whose content is a RecallNotificationMessage) to the other side. */
    public interface Transport {
        /** Returns null when the message was accepted, or the error the send fails with. */
        ErrorCode send(Message message);
    }

    /** Maps a connect token to the user id it belongs to; null or empty means the token is wrong. */
    public interface TokenResolver {
        String userIdOf(String token);
    }

    private static class Entry {
        Message m;
        /** In the local history / in the server-side history. */
        boolean local = true, remote;

        Entry(Message m) {
            this.m = m;
        }
    }

    private static class Conv {
        final Conversation.ConversationType type;
        final String targetId;
        boolean top;
        String draft;

        Conv(Conversation.ConversationType type, String targetId) {
            this.type = type;
            this.targetId = targetId;
        }
    }

    private static class Store {
        final List<Entry> entries = new ArrayList<>();
        final Map<String, Conv> convs = new LinkedHashMap<>();
    }

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    /**
     * The app key is stored here but never read again in this stub, whereas the real SDK uses it
     * to identify the app to RongCloud's servers.
     */
    public static void init(Context ctx, String key) {
        context = ctx == null ? null : ctx.getApplicationContext();
        appKey = key;
    }

    /** Registers a content class under its @MessageTag value, for decodeContent. */
    public static void registerMessageType(Class<? extends MessageContent> type) {
        MessageTag tag = type.getAnnotation(MessageTag.class);
        if (tag != null) {
            synchronized (TYPES) {
                TYPES.put(tag.value(), type);
            }
        }
    }

    /** Rebuilds a content from its object name and encode() bytes; null for an unregistered name. */
    public static MessageContent decodeContent(String objectName, byte[] data) {
        Class<? extends MessageContent> type;
        synchronized (TYPES) {
            type = TYPES.get(objectName);
        }
        if (type == null) {
            return null;
        }
        try {
            return type.getConstructor(byte[].class).newInstance((Object) data);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(type.getName() + " has no public byte[] constructor", e);
        }
    }

    public static void setTransport(Transport t) {
        transport = t;
    }

    public static void setTokenResolver(TokenResolver resolver) {
        tokenResolver = resolver;
    }

    public static void setConnectionStatusListener(ConnectionStatusListener listener) {
        connectionStatusListener = listener;
    }

    public static void setOnReceiveMessageListener(OnReceiveMessageWrapperListener listener) {
        receiveMessageListener = listener;
    }

    public static void setOnRecallMessageListener(OnRecallMessageListener listener) {
        recallMessageListener = listener;
    }

    public static void setRCLogInfoListener(RCLogInfoListener listener) {
        logInfoListener = listener;
    }

    /** Drops every user's state, the offline queue and the sign-in (for tests). */
    public static void reset() {
        synchronized (INSTANCE) {
            INSTANCE.stores.clear();
            INSTANCE.pending.clear();
            INSTANCE.currentUserId = null;
            INSTANCE.status = ConnectionStatusListener.ConnectionStatus.UNCONNECTED;
        }
    }

    // ---------------------------------------------------------------- connection

    public static void connect(String token, final ConnectCallback callback) {
        INSTANCE.doConnect(token, callback);
    }

    private void doConnect(String token, final ConnectCallback callback) {
        String userId = token == null || tokenResolver == null ? null : tokenResolver.userIdOf(token);
        final List<Message> offline;
        synchronized (this) {
            if (TextUtils.isEmpty(userId)) {
                setStatus(ConnectionStatusListener.ConnectionStatus.TOKEN_INCORRECT);
                if (callback != null) {
                    post(() -> callback.onError(ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT));
                }
                return;
            }
            if (status == ConnectionStatusListener.ConnectionStatus.CONNECTED && userId.equals(currentUserId)) {
                if (callback != null) {
                    post(() -> callback.onError(ConnectionErrorCode.RC_CONNECTION_EXIST));
                }
                return;
            }
            setStatus(ConnectionStatusListener.ConnectionStatus.CONNECTING);
            currentUserId = userId;
            if (!stores.containsKey(userId)) {
                stores.put(userId, new Store());
            }
            final String id = userId;
            if (callback != null) {
                post(() -> callback.onDatabaseOpened(DatabaseOpenStatus.DATABASE_OPEN_SUCCESS));
            }
            setStatus(ConnectionStatusListener.ConnectionStatus.CONNECTED);
            if (callback != null) {
                post(() -> callback.onSuccess(id));
            }
            List<Message> queued = pending.remove(userId);
            offline = new ArrayList<>();
            if (queued != null) {
                for (Message m : queued) {
                    offline.add(receive(stores.get(userId), m));
                }
            }
        }
        log("connected " + userId);
        // left counts the messages still to come to the receive listener (recalls go to the recall listener).
        int left = 0;
        for (Message m : offline) {
            left += m.getContent() instanceof RecallNotificationMessage ? 0 : 1;
        }
        for (Message m : offline) {
            left -= m.getContent() instanceof RecallNotificationMessage ? 0 : 1;
            dispatch(m, left, true);
        }
    }

    public void logout() {
        synchronized (this) {
            currentUserId = null;
            setStatus(ConnectionStatusListener.ConnectionStatus.SIGN_OUT);
        }
        log("logout");
    }

    public String getCurrentUserId() {
        return currentUserId;
    }

    public ConnectionStatusListener.ConnectionStatus getCurrentConnectionStatus() {
        return status;
    }

    private void setStatus(final ConnectionStatusListener.ConnectionStatus s) {
        status = s;
        final ConnectionStatusListener l = connectionStatusListener;
        if (l != null) {
            post(() -> l.onChanged(s));
        }
    }

    // ---------------------------------------------------------------- sending

    public void sendMessage(Message message, String pushContent, String pushData, IRongCallback.ISendMessageCallback callback) {
        // This stub ignores pushContent and pushData, while the real SDK uses them as the text and
        // extra data of the push notification shown to an offline receiver.
        send(message, callback, false);
    }

    public void sendMediaMessage(Message message, String pushContent, String pushData, IRongCallback.ISendMediaMessageCallback callback) {
        // Nothing is uploaded in this stub. Progress jumps straight to 100, and a voice message
        // without a media URL gets its local path in that slot. The real SDK uploads the file to
        // RongCloud's storage, reports progress as the upload runs, and fills in the remote URL.
        send(message, callback, true);
    }

    private void send(final Message message, final IRongCallback.ISendMessageCallback callback, boolean media) {
        Entry entry;
        boolean connected;
        synchronized (this) {
            Store s = store();
            if (s == null) {
                if (callback != null) {
                    post(() -> callback.onError(message, ErrorCode.IPC_DISCONNECT));
                }
                return;
            }
            connected = status == ConnectionStatusListener.ConnectionStatus.CONNECTED;
            message.setMessageDirection(Message.MessageDirection.SEND);
            message.setSenderUserId(currentUserId);
            message.setSentTime(System.currentTimeMillis());
            message.setSentStatus(Message.SentStatus.SENDING);
            if (message.getUId() == null) {
                message.setUId(currentUserId + "-" + message.getSentTime() + "-" + nextUId++);
            }
            if (media && message.getContent() instanceof HQVoiceMessage) {
                // The file is reachable in-process, so its location is where it is served from.
                HQVoiceMessage voice = (HQVoiceMessage) message.getContent();
                if (voice.getMediaUrl() == null) {
                    voice.setMediaUrl(voice.getLocalPath());
                }
            }
            entry = message.getMessageId() > 0 ? find(s, message.getMessageId()) : null;
            if (entry == null) {
                entry = new Entry(null);
                if (flag(message.getContent(), MessageTag.ISPERSISTED)) {
                    message.setMessageId(nextMessageId++);
                    s.entries.add(entry);
                    conv(s, message.getConversationType(), message.getTargetId());
                }
            }
            entry.local = true;
            entry.m = message.copy();
        }
        final Message attached = entry.m.copy();
        if (callback != null) {
            post(() -> callback.onAttached(attached));
            if (media && callback instanceof IRongCallback.ISendMediaMessageCallback) {
                post(() -> ((IRongCallback.ISendMediaMessageCallback) callback).onProgress(attached, 100));
            }
        }
        Transport t = transport;
        final ErrorCode error = !connected || t == null ? ErrorCode.RC_NET_UNAVAILABLE : t.send(entry.m.copy());
        final Message result;
        synchronized (this) {
            Message.SentStatus sent = error == null ? Message.SentStatus.SENT : Message.SentStatus.FAILED;
            entry.m.setSentStatus(sent);
            entry.remote = error == null;
            message.setSentStatus(sent);
            result = entry.m.copy();
        }
        if (error != null) {
            log("send failed " + error);
        }
        if (callback != null) {
            post(() -> {
                if (error == null) {
                    callback.onSuccess(result);
                } else {
                    callback.onError(result, error);
                }
            });
        }
    }

    // ---------------------------------------------------------------- receiving

    /**
     * Delivers a message sent by message.getSenderUserId() to user toUserId (null: the signed-in user).
     * If that user is signed in it is stored (unless its content is not persisted), counted as unread
     * and handed to the receive listener, or, for a RecallNotificationMessage, applied to the original
     * message (same UId) and handed to the recall listener. Otherwise it waits and arrives as offline
     * on that user's next connect. In a private conversation the target becomes the sender. Returns
     * the stored copy, or null when queued.
     */
    public Message deliverIncoming(String toUserId, Message message) {
        // The real RongIMClient has no such public method, since incoming messages there arrive
        // from RongCloud's server. This stub uses it as the only way a message from another user
        // gets in.
        Message received;
        synchronized (this) {
            String to = toUserId == null ? currentUserId : toUserId;
            if (to == null) {
                return null;
            }
            if (!to.equals(currentUserId) || status != ConnectionStatusListener.ConnectionStatus.CONNECTED) {
                List<Message> queue = pending.get(to);
                if (queue == null) {
                    pending.put(to, queue = new ArrayList<>());
                }
                queue.add(message.copy());
                return null;
            }
            received = receive(store(), message);
        }
        dispatch(received, 0, false);
        return received.copy();
    }

    private Message receive(Store s, Message in) {
        Message m = in.copy();
        long now = System.currentTimeMillis();
        m.setMessageDirection(Message.MessageDirection.RECEIVE);
        m.setSentStatus(Message.SentStatus.SENT);
        m.setReceivedStatus(new Message.ReceivedStatus(0));
        m.setReceivedTime(now);
        if (m.getSentTime() == 0) {
            m.setSentTime(now);
        }
        if (m.getConversationType() == Conversation.ConversationType.PRIVATE && m.getSenderUserId() != null) {
            m.setTargetId(m.getSenderUserId());
        }
        if (m.getContent() instanceof RecallNotificationMessage && m.getUId() != null) {
            for (Entry e : s.entries) {
                if (m.getUId().equals(e.m.getUId())) {
                    e.m.setContent(m.getContent());
                    return e.m.copy();
                }
            }
        }
        if (flag(m.getContent(), MessageTag.ISPERSISTED)) {
            m.setMessageId(nextMessageId++);
            Entry e = new Entry(m);
            e.remote = true;
            s.entries.add(e);
            conv(s, m.getConversationType(), m.getTargetId());
            return m.copy();
        }
        return m;
    }

    private void dispatch(final Message m, final int left, final boolean offline) {
        if (m.getContent() instanceof RecallNotificationMessage) {
            final OnRecallMessageListener l = recallMessageListener;
            if (l != null) {
                post(() -> l.onMessageRecalled(m, (RecallNotificationMessage) m.getContent()));
            }
        } else {
            final OnReceiveMessageWrapperListener l = receiveMessageListener;
            if (l != null) {
                post(() -> l.onReceived(m, left, false, offline));
            }
        }
    }

    // ---------------------------------------------------------------- local history

    public void insertOutgoingMessage(Conversation.ConversationType type, String targetId, Message.SentStatus sentStatus,
                                      MessageContent content, ResultCallback<Message> callback) {
        insertOutgoingMessage(type, targetId, sentStatus, content, System.currentTimeMillis(), callback);
    }

    public void insertOutgoingMessage(Conversation.ConversationType type, String targetId, Message.SentStatus sentStatus,
                                      MessageContent content, long sentTime, ResultCallback<Message> callback) {
        Message m = Message.obtain(targetId, type, content);
        m.setMessageDirection(Message.MessageDirection.SEND);
        m.setSentStatus(sentStatus);
        m.setSentTime(sentTime);
        insert(m, callback);
    }

    public void insertIncomingMessage(Conversation.ConversationType type, String targetId, String senderUserId,
                                      Message.ReceivedStatus receivedStatus, MessageContent content, ResultCallback<Message> callback) {
        Message m = Message.obtain(targetId, type, content);
        m.setMessageDirection(Message.MessageDirection.RECEIVE);
        m.setSenderUserId(senderUserId);
        m.setReceivedStatus(receivedStatus);
        m.setSentStatus(Message.SentStatus.SENT);
        m.setSentTime(System.currentTimeMillis());
        m.setReceivedTime(m.getSentTime());
        insert(m, callback);
    }

    private void insert(Message m, ResultCallback<Message> callback) {
        Message stored;
        synchronized (this) {
            Store s = storeOr(callback);
            if (s == null) return;
            if (m.getMessageDirection() == Message.MessageDirection.SEND) {
                m.setSenderUserId(currentUserId);
            }
            m.setMessageId(nextMessageId++);
            s.entries.add(new Entry(m));
            conv(s, m.getConversationType(), m.getTargetId());
            stored = m.copy();
        }
        ok(callback, stored);
    }

    /** Messages before oldestMessageId (-1: from the latest), newest first. */
    public void getHistoryMessages(Conversation.ConversationType type, String targetId, int oldestMessageId, int count,
                                   ResultCallback<List<Message>> callback) {
        List<Message> result = new ArrayList<>();
        synchronized (this) {
            Store s = storeOr(callback);
            if (s == null) return;
            List<Message> all = messages(s, type, targetId, true);
            int anchor = -1;
            for (int i = 0; i < all.size(); i++) {
                if (all.get(i).getMessageId() == oldestMessageId) {
                    anchor = i;
                }
            }
            for (int i = all.size() - 1; i >= 0 && result.size() < count; i--) {
                Message m = all.get(i);
                if (oldestMessageId <= 0 || (anchor >= 0 ? i < anchor : m.getMessageId() < oldestMessageId)) {
                    result.add(m.copy());
                }
            }
        }
        ok(callback, result);
    }

    /** Messages of the given object names before (FRONT, newest first) or after (BEHIND, oldest first) timestamp; 0: no bound. */
    public void getHistoryMessages(Conversation.ConversationType type, String targetId, List<String> objectNames, long timestamp,
                                   int count, RongCommonDefine.GetMessageDirection direction, ResultCallback<List<Message>> callback) {
        List<Message> result = new ArrayList<>();
        synchronized (this) {
            Store s = storeOr(callback);
            if (s == null) return;
            List<Message> all = messages(s, type, targetId, true);
            boolean front = direction == RongCommonDefine.GetMessageDirection.FRONT;
            if (front) {
                Collections.reverse(all);
            }
            for (Message m : all) {
                boolean inRange = timestamp == 0 || (front ? m.getSentTime() < timestamp : m.getSentTime() > timestamp);
                if (inRange && objectNames.contains(m.getObjectName()) && result.size() < count) {
                    result.add(m.copy());
                }
            }
        }
        ok(callback, result);
    }

    /** The server-side history before dataTime (0: from the latest), newest first; the messages are kept locally too. */
    public void getRemoteHistoryMessages(Conversation.ConversationType type, String targetId, long dataTime, int count,
                                         ResultCallback<List<Message>> callback) {
        // This stub contacts no server: "server-side" here means the in-memory entries whose
        // remote flag is set. The real SDK fetches this history from RongCloud's cloud message
        // storage.
        List<Message> result = new ArrayList<>();
        synchronized (this) {
            Store s = storeOr(callback);
            if (s == null) return;
            List<Entry> all = entries(s, type, targetId, false);
            for (int i = all.size() - 1; i >= 0 && result.size() < count; i--) {
                Entry e = all.get(i);
                if (dataTime == 0 || e.m.getSentTime() < dataTime) {
                    e.local = true;
                    result.add(e.m.copy());
                }
            }
        }
        ok(callback, result);
    }

    public void deleteMessages(int[] messageIds, ResultCallback<Boolean> callback) {
        synchronized (this) {
            Store s = storeOr(callback);
            if (s == null) return;
            for (int id : messageIds) {
                Entry e = find(s, id);
                if (e != null) {
                    e.local = false;
                }
            }
            purge(s);
        }
        ok(callback, true);
    }

    public void deleteMessages(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        clean(type, targetId, 0, true, false, callback, null);
    }

    /** Deletes the local messages sent up to recordTime (0: all), and the server-side ones too if cleanRemote. */
    public void cleanHistoryMessages(Conversation.ConversationType type, String targetId, long recordTime, boolean cleanRemote,
                                     OperationCallback callback) {
        clean(type, targetId, recordTime, true, cleanRemote, null, callback);
    }

    /** Deletes the server-side messages sent up to recordTime (0: all); the local ones stay. */
    public void cleanRemoteHistoryMessages(Conversation.ConversationType type, String targetId, long recordTime,
                                           OperationCallback callback) {
        clean(type, targetId, recordTime, false, true, null, callback);
    }

    private void clean(Conversation.ConversationType type, String targetId, long recordTime, boolean local, boolean remote,
                       ResultCallback<Boolean> result, OperationCallback operation) {
        synchronized (this) {
            Store s = store();
            if (s == null) {
                fail(result, ErrorCode.IPC_DISCONNECT);
                fail(operation, ErrorCode.IPC_DISCONNECT);
                return;
            }
            for (Entry e : entries(s, type, targetId, null)) {
                if (recordTime == 0 || e.m.getSentTime() <= recordTime) {
                    e.local &= !local;
                    e.remote &= !remote;
                }
            }
            purge(s);
        }
        ok(result, true);
        ok(operation);
    }

    /** Merges the entries into the expansion of the message with this UId (or, failing that, this local id). */
    public void updateMessageExpansion(Map<String, String> expansion, String messageUId, OperationCallback callback) {
        synchronized (this) {
            Store s = storeOr(callback);
            if (s == null) return;
            Entry found = null;
            for (Entry e : s.entries) {
                if (messageUId != null && messageUId.equals(e.m.getUId())) {
                    found = e;
                    break;
                }
                if (found == null && String.valueOf(e.m.getMessageId()).equals(messageUId)) {
                    found = e;
                }
            }
            if (found == null) {
                fail(callback, ErrorCode.PARAMETER_ERROR);
                return;
            }
            if (found.m.getExpansion() == null) {
                found.m.setExpansion(new HashMap<String, String>());
            }
            found.m.getExpansion().putAll(expansion);
        }
        ok(callback);
    }

    /**
     * Recalls a message this user sent: the other side gets it through the Transport, then the stored
     * message's content becomes the RecallNotificationMessage (whose recallContent keeps the text of
     * a recalled TextMessage). Messages never sent (no UId, not SENT) fail with RC_RECALL_PARAMETER_INVALID.
     */
    public void recallMessage(Message message, String pushContent, ResultCallback<RecallNotificationMessage> callback) {
        // pushContent is ignored in this stub, while the real SDK uses it as the push notification
        // text sent to the other side for the recall.
        Entry entry;
        RecallNotificationMessage notification;
        Message out;
        synchronized (this) {
            Store s = storeOr(callback);
            if (s == null) return;
            entry = message == null ? null : find(s, message.getMessageId());
            if (entry == null || entry.m.getUId() == null || entry.m.getMessageDirection() != Message.MessageDirection.SEND
                    || entry.m.getSentStatus() != Message.SentStatus.SENT || entry.m.getContent() instanceof RecallNotificationMessage) {
                fail(callback, ErrorCode.RC_RECALL_PARAMETER_INVALID);
                return;
            }
            if (status != ConnectionStatusListener.ConnectionStatus.CONNECTED) {
                fail(callback, ErrorCode.RC_NET_UNAVAILABLE);
                return;
            }
            notification = new RecallNotificationMessage(currentUserId, System.currentTimeMillis(), entry.m.getObjectName(), false, false);
            out = entry.m.copy();
            out.setContent(new RecallNotificationMessage(currentUserId, notification.getRecallTime(), entry.m.getObjectName(), false, false));
            if (entry.m.getContent() instanceof TextMessage) {
                notification.setRecallContent(((TextMessage) entry.m.getContent()).getContent());
            }
        }
        Transport t = transport;
        ErrorCode error = t == null ? ErrorCode.RC_NET_UNAVAILABLE : t.send(out);
        if (error != null) {
            fail(callback, error);
            return;
        }
        synchronized (this) {
            entry.m.setContent(notification);
        }
        ok(callback, notification);
    }

    // ---------------------------------------------------------------- conversations

    /** Conversations of the given types (none given: all), top ones first, then the latest first. */
    public void getConversationList(ResultCallback<List<Conversation>> callback, Conversation.ConversationType... types) {
        List<Conversation> result = new ArrayList<>();
        synchronized (this) {
            Store s = storeOr(callback);
            if (s == null) return;
            for (Conv c : s.convs.values()) {
                if (types.length == 0 || Arrays.asList(types).contains(c.type)) {
                    result.add(snapshot(s, c));
                }
            }
        }
        Collections.sort(result, new Comparator<Conversation>() {
            @Override
            public int compare(Conversation a, Conversation b) {
                if (a.isTop() != b.isTop()) {
                    return a.isTop() ? -1 : 1;
                }
                return Long.compare(b.getSentTime(), a.getSentTime());
            }
        });
        ok(callback, result);
    }

    /** The conversation, or null when there is none. */
    public void getConversation(Conversation.ConversationType type, String targetId, ResultCallback<Conversation> callback) {
        Conversation result;
        synchronized (this) {
            Store s = storeOr(callback);
            if (s == null) return;
            Conv c = s.convs.get(key(type, targetId));
            result = c == null ? null : snapshot(s, c);
        }
        ok(callback, result);
    }

    /** Takes the conversation off the list (its messages stay, marked read); a new message brings it back. */
    public void removeConversation(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        synchronized (this) {
            Store s = storeOr(callback);
            if (s == null) return;
            s.convs.remove(key(type, targetId));
            markRead(s, type, targetId);
        }
        ok(callback, true);
    }

    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        synchronized (this) {
            Store s = storeOr(callback);
            if (s == null) return;
            markRead(s, type, targetId);
        }
        ok(callback, true);
    }

    public void setConversationToTop(Conversation.ConversationType type, String targetId, boolean isTop, ResultCallback<Boolean> callback) {
        synchronized (this) {
            Store s = storeOr(callback);
            if (s == null) return;
            conv(s, type, targetId).top = isTop;
        }
        ok(callback, true);
    }

    /** An empty draft clears it, and does not create a conversation. */
    public void saveTextMessageDraft(Conversation.ConversationType type, String targetId, String content, ResultCallback<Boolean> callback) {
        synchronized (this) {
            Store s = storeOr(callback);
            if (s == null) return;
            Conv c = TextUtils.isEmpty(content) ? s.convs.get(key(type, targetId)) : conv(s, type, targetId);
            if (c != null) {
                c.draft = TextUtils.isEmpty(content) ? null : content;
            }
        }
        ok(callback, true);
    }

    /** Unread messages in the conversations of the given types (none given: all). */
    public void getUnreadCount(ResultCallback<Integer> callback, Conversation.ConversationType... types) {
        int count = 0;
        synchronized (this) {
            Store s = storeOr(callback);
            if (s == null) return;
            for (Conv c : s.convs.values()) {
                if (types.length == 0 || Arrays.asList(types).contains(c.type)) {
                    count += unread(s, c.type, c.targetId);
                }
            }
        }
        ok(callback, count);
    }

    // ---------------------------------------------------------------- store helpers (hold the lock)

    private Store store() {
        return currentUserId == null ? null : stores.get(currentUserId);
    }

    /** The signed-in user's store; null (after failing the callback) when nobody is signed in. */
    private Store storeOr(ResultCallback<?> callback) {
        Store s = store();
        if (s == null) {
            fail(callback, ErrorCode.IPC_DISCONNECT);
        }
        return s;
    }

    private Store storeOr(OperationCallback callback) {
        Store s = store();
        if (s == null) {
            fail(callback, ErrorCode.IPC_DISCONNECT);
        }
        return s;
    }

    private static String key(Conversation.ConversationType type, String targetId) {
        return type + ":" + targetId;
    }

    private static Conv conv(Store s, Conversation.ConversationType type, String targetId) {
        Conv c = s.convs.get(key(type, targetId));
        if (c == null) {
            s.convs.put(key(type, targetId), c = new Conv(type, targetId));
        }
        return c;
    }

    private static Entry find(Store s, int messageId) {
        for (Entry e : s.entries) {
            if (e.m.getMessageId() == messageId) {
                return e;
            }
        }
        return null;
    }

    /** The conversation's entries, oldest first; local true/false picks the local or server-side history, null both. */
    private static List<Entry> entries(Store s, Conversation.ConversationType type, String targetId, Boolean local) {
        List<Entry> list = new ArrayList<>();
        for (Entry e : s.entries) {
            if (e.m.getConversationType() == type && TextUtils.equals(e.m.getTargetId(), targetId)
                    && (local == null || (local ? e.local : e.remote))) {
                list.add(e);
            }
        }
        Collections.sort(list, new Comparator<Entry>() {
            @Override
            public int compare(Entry a, Entry b) {
                int byTime = Long.compare(a.m.getSentTime(), b.m.getSentTime());
                return byTime != 0 ? byTime : Integer.compare(a.m.getMessageId(), b.m.getMessageId());
            }
        });
        return list;
    }

    private static List<Message> messages(Store s, Conversation.ConversationType type, String targetId, boolean local) {
        List<Message> list = new ArrayList<>();
        for (Entry e : entries(s, type, targetId, local)) {
            list.add(e.m);
        }
        return list;
    }

    private static void purge(Store s) {
        for (Iterator<Entry> it = s.entries.iterator(); it.hasNext(); ) {
            Entry e = it.next();
            if (!e.local && !e.remote) {
                it.remove();
            }
        }
    }

    private static void markRead(Store s, Conversation.ConversationType type, String targetId) {
        for (Entry e : entries(s, type, targetId, null)) {
            if (e.m.getReceivedStatus() != null) {
                e.m.getReceivedStatus().setRead();
            }
        }
    }

    private static int unread(Store s, Conversation.ConversationType type, String targetId) {
        int n = 0;
        for (Entry e : entries(s, type, targetId, true)) {
            if (e.m.getMessageDirection() == Message.MessageDirection.RECEIVE && e.m.getReceivedStatus() != null
                    && !e.m.getReceivedStatus().isRead() && flag(e.m.getContent(), MessageTag.ISCOUNTED)) {
                n++;
            }
        }
        return n;
    }

    private static Conversation snapshot(Store s, Conv c) {
        List<Message> list = messages(s, c.type, c.targetId, true);
        Message latest = list.isEmpty() ? null : list.get(list.size() - 1);
        return new Conversation(c.type, c.targetId, latest, unread(s, c.type, c.targetId), c.top, c.draft);
    }

    /** Whether the content's @MessageTag flag has all bits of the given one; untagged contents are stored and counted. */
    private static boolean flag(MessageContent content, int bits) {
        MessageTag tag = content == null ? null : content.getClass().getAnnotation(MessageTag.class);
        return tag == null || (tag.flag() & bits) == bits;
    }

    // ---------------------------------------------------------------- callbacks

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    private static <T> void ok(final ResultCallback<T> callback, final T value) {
        if (callback != null) {
            post(() -> callback.onSuccess(value));
        }
    }

    private static void ok(final OperationCallback callback) {
        if (callback != null) {
            post(callback::onSuccess);
        }
    }

    private static void fail(final ResultCallback<?> callback, final ErrorCode error) {
        if (callback != null) {
            post(() -> callback.onError(error));
        }
    }

    private static void fail(final OperationCallback callback, final ErrorCode error) {
        if (callback != null) {
            post(() -> callback.onError(error));
        }
    }

    private static void log(String line) {
        RLog.d(TAG, line);
        final RCLogInfoListener l = logInfoListener;
        if (l != null) {
            l.onRCLogInfoOccurred(line);
        }
    }

    // ---------------------------------------------------------------- nested types

    public static abstract class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode e);
    }

    public static abstract class OperationCallback {
        public abstract void onSuccess();

        public abstract void onError(ErrorCode errorCode);
    }

    public static abstract class ConnectCallback {
        public abstract void onSuccess(String userId);

        public abstract void onError(ConnectionErrorCode errorCode);

        public abstract void onDatabaseOpened(DatabaseOpenStatus code);
    }

    public static abstract class OnReceiveMessageWrapperListener {
        /** left: messages still to come in this batch; offline: queued while the user was away. */
        public abstract boolean onReceived(Message message, int left, boolean hasPackage, boolean offline);
    }

    public interface OnRecallMessageListener {
        boolean onMessageRecalled(Message message, RecallNotificationMessage recallNotificationMessage);
    }

    public interface RCLogInfoListener {
        void onRCLogInfoOccurred(String log);
    }

    public interface ConnectionStatusListener {
        void onChanged(ConnectionStatus status);

        enum ConnectionStatus {
            NETWORK_UNAVAILABLE, CONNECTED, CONNECTING, UNCONNECTED, TOKEN_INCORRECT, SIGN_OUT
        }
    }

    public enum DatabaseOpenStatus {
        DATABASE_OPEN_SUCCESS, DATABASE_OPEN_ERROR
    }

    public enum ConnectionErrorCode {
        RC_CONN_TOKEN_INCORRECT(31004), RC_CONNECTION_EXIST(34001);

        private final int value;

        ConnectionErrorCode(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Only a handful of codes are defined in this stub, whereas the real SDK's ErrorCode enum has
     * many more.
     */
    public enum ErrorCode {
        UNKNOWN(-1, "unknown error"),
        IPC_DISCONNECT(-2, "not connected"),
        REJECTED_BY_BLACKLIST(405, "rejected by the receiver's blacklist"),
        MSG_SEND_OVERFREQUENCY(20604, "sending too often"),
        RC_MSG_BLOCKED_SENSITIVE_WORD(21501, "blocked for a sensitive word"),
        RC_RECALL_PARAMETER_INVALID(25101, "message cannot be recalled"),
        RC_NET_CHANNEL_INVALID(30001, "channel invalid"),
        RC_NET_UNAVAILABLE(30002, "network unavailable"),
        RC_NETWORK_IS_DOWN_OR_UNREACHABLE(30010, "network down or unreachable"),
        RC_MSG_SIZE_OUT_OF_LIMIT(30016, "message too large"),
        RC_CONN_OTHER_DEVICE_LOGIN(31010, "signed in on another device"),
        PARAMETER_ERROR(33003, "parameter error"),
        RC_SIGHT_MSG_DURATION_LIMIT_EXCEED(34002, "video too long");

        private final int code;
        private final String msg;

        ErrorCode(int code, String msg) {
            this.code = code;
            this.msg = msg;
        }

        public int getValue() {
            return code;
        }

        public String getMessage() {
            return msg;
        }
    }
}
