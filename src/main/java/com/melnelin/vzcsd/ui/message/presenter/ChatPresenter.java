/*
 * Drives a one-to-one chat screen: it loads the peer's chat info from the server, pages history
 * from the local IM store with a server fall-back, and reports to the ChatActionListener view.
 * Sending is an async chain: sendMessage, an optional charge check in checkNeedCost, the limit
 * check in checkMessageLimit answered by MessageLimitCallback, an optional IM login via
 * LoginCallback, then dispatchSend, which picks the IM call by content type. Images and videos are
 * uploaded to OSS before sending. These callbacks share the cached chatBean and the loading and
 * blocking flags; start() and stop() attach and detach the presenter from MessageEvent.
 */
package com.melnelin.vzcsd.ui.message.presenter;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCustomSignerCredentialProvider;
import com.alibaba.sdk.android.oss.common.utils.OSSUtils;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.melnelin.vzcsd.MyApplication;
import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.bean.accost.AccostExtraBean;
import com.melnelin.vzcsd.bean.base.httpbean.VideoInfoBean;
import com.melnelin.vzcsd.bean.login.LoginBean;
import com.melnelin.vzcsd.bean.main.MessageEvent;
import com.melnelin.vzcsd.bean.message.ChatBean;
import com.melnelin.vzcsd.bean.message.ChatCheckBean;
import com.melnelin.vzcsd.bean.message.CustomCardMessage;
import com.melnelin.vzcsd.bean.message.CustomImageBean;
import com.melnelin.vzcsd.bean.message.CustomSystemBean;
import com.melnelin.vzcsd.bean.message.CustomVideoMessageContent;
import com.melnelin.vzcsd.bean.message.MessageCheckBean;
import com.melnelin.vzcsd.bean.message.MessageFactory;
import com.melnelin.vzcsd.bean.message.QuickTextBean;
import com.melnelin.vzcsd.callback.JsonCallback;
import com.melnelin.vzcsd.callback.LzyResponse;
import com.melnelin.vzcsd.callback.MyServerException;
import com.melnelin.vzcsd.db.DbManager;
import com.melnelin.vzcsd.dialog.ChatGuideRealDialog;
import com.melnelin.vzcsd.dialog.ChatGuidetureManDialog;
import com.melnelin.vzcsd.dialog.CommonDialog;
import com.melnelin.vzcsd.dialog.PayDialog;
import com.melnelin.vzcsd.eventbean.EventBean;
import com.melnelin.vzcsd.utils.IMUtil;
import com.melnelin.vzcsd.utils.MessageUtils;
import com.melnelin.vzcsd.utils.RouterUtilKt;
import com.melnelin.vzcsd.utils.Shareds;
import com.melnelin.vzcsd.utils.SpUtils;
import com.melnelin.vzcsd.utils.ToastUtil;
import com.melnelin.vzcsd.utils.Utils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import app.config.ApiConfig;
import contract.ChatActionListener;
import com.orhanobut.logger.Logger;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.HQVoiceMessage;
import io.rong.message.RecallNotificationMessage;
import io.rong.message.TextMessage;

import java.io.File;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * Implements Observer so that the MessageEvent singleton can push incoming IM messages and app
 * events into update(); it receives nothing until start() has registered it.
 */
public class ChatPresenter implements Observer {

    private static final String LOG_TAG = "ChatPresenter -->> ";
    /**
     * Page size for every history query. In getMessage(Message) and loadRemoteHistory, a page
     * shorter than this is taken as the end of history.
     */
    private final int PAGE_SIZE = 20;//每页加载20条

    /**
     * Host for the guide dialogs, the quick-pay flow and the video OSS client.
     */
    private Activity activity;
    /**
     * IM account of the peer; it is the private conversation id for every IM call and is sent as
     * chat_im_account to the server.
     */
    private String targetId;
    /**
     * Receives every result of this presenter.
     */
    private ChatActionListener view;
    /**
     * Server chat info for this peer. It is null until getChatInfo succeeds, and sendMessage,
     * checkMessageLimit and checkNeedCost all need it. update() and the block calls change its
     * msg_limit and is_blocking in place.
     */
    private ChatBean chatBean;

    /**
     * Set while a history load chain runs, so overlapping getMessage(Message) calls are ignored.
     */
    private boolean isLoadingHistory = false;
    /**
     * Set when a charge check is rejected with an unlisted server code and cleared by the next
     * passing check; only sendTextMessage reads it.
     */
    private boolean isSendBlocked = false;
    /**
     * Counts photo uploads made by this presenter and becomes part of each photo's OSS key.
     */
    private int uploadCounter;
    /**
     * Set while a chat-info request is in flight; getChatInfo and sendMessage both check it so a
     * second request is not started.
     */
    private boolean isLoadingChatInfo;

    /**
     * Stores the collaborators and reads the private conversation with targetId asynchronously, so
     * a draft saved by saveDraft is put back into the input. A failed lookup or an empty draft
     * leaves the input alone, and showDraft may arrive after the constructor has returned.
     */
    public ChatPresenter(Activity activity, ChatActionListener view, String targetId) {
        this.targetId = targetId;
        this.activity = activity;
        this.view = view;

        //获取会话草稿
        RongIMClient.getInstance().getConversation(Conversation.ConversationType.PRIVATE, targetId,
            new RongIMClient.ResultCallback<Conversation>() {
                @Override
                public void onError(RongIMClient.ErrorCode e) {

                }

                @Override
                public void onSuccess(Conversation conversation) {

                    if (conversation != null && !TextUtils.isEmpty(conversation.getDraft())) {
                        view.showDraft(conversation.getDraft());
                    }
                }
            });
    }

    /**
     * Returns the cached chat info, which is null until the first successful getChatInfo and is
     * replaced on each later refresh.
     */
    public ChatBean getChatBean() {
        return chatBean;
    }

    /**
     * 获取聊天界面数据
     */
    public void getChatInfo() {
        // Ignores overlapping calls. The flag is cleared in onSuccess, onError and onFinish, so a
        // new call is possible once the request settles, whatever its outcome.
        if (isLoadingChatInfo) return;
        isLoadingChatInfo = true;
        OkGo.<LzyResponse<ChatBean>>post(ApiConfig.CHAT_INFO_URL)
                .params("chat_im_account", targetId)
                .tag(this)
                .execute(
                        new JsonCallback<LzyResponse<ChatBean>>() {
                            @Override
                            public void onSuccess(Response<LzyResponse<ChatBean>> response) {
                                Logger.d("getChatInfo -->> onSuccess " + new Gson().toJson(response.body().data));
                                isLoadingChatInfo = false;
                                if (response.body().data != null) {
                                    //展示mvp view
                                    if (view != null) {
                                        // The view gets the whole bean first and then the user
                                        // info on its own. chatBean is assigned only after both
                                        // calls, so a view that calls getChatBean() inside these
                                        // callbacks still sees the previous value, or null on the
                                        // first load.
                                        view.getUserInfoSuccess(response.body().data);
                                    }
                                    //写入缓存
                                    if (response.body().data.getUser_info() != null) {
                                        // The user info is written to the local conversation cache
                                        // before the view is updated with it.
                                        DbManager.getInstance().getConversationDataDao().update(response.body().data.getUser_info());
                                        //更新用户信息
                                        if (view != null) {
                                            view.getUserInfoSuccess(response.body().data.getUser_info());
                                        }
                                    }

                                    chatBean = response.body().data;
                                    //获取快速回复
                                    getTopicData();
                                    // Quick replies are fetched on every successful refresh,
                                    // including refreshes triggered by payment events in update().
                                    // A non-null pop_host_call then makes the view show a guide
                                    // card.
                                    if (chatBean != null && chatBean.getPop_host_call() != null) {
                                        //显示指引卡片
                                        if (view != null) {
                                            view.showGuideCallEvent(chatBean.getPop_host_call());
                                        }
                                    }
                                } else {
                                    // A response without data leaves chatBean unchanged.
                                    ToastUtil.showToast("获取不到数据~");
                                }
                            }

                            @Override
                            public void onError(Response<LzyResponse<ChatBean>> response) {
                                super.onError(response);
                                isLoadingChatInfo = false;
                            }

                            @Override
                            public void onFinish() {
                                super.onFinish();
                                isLoadingChatInfo = false;
                                Logger.d(" onFinish ");
                            }
                        });
    }

    /**
     * 获取历史消息
     *
     * @param message
     */
    public void getMessage(@Nullable Message message) {
        // Only one history load runs at a time. The flag set here is cleared only in the last
        // callback of the chain, which is the local query or loadRemoteHistory when the local page
        // comes back empty, so a scroll that fires twice does not load the same page twice.
        if (isLoadingHistory) {
            return;
        }
        isLoadingHistory = true;
        // A null anchor means the first page, which getMessage(String) loads from the newest local
        // message. Otherwise the page holds up to PAGE_SIZE local messages older than the anchor's
        // message id.
        if (message == null) {
            //获取本地缓存记录
            getMessage(targetId);
        } else {
            RongIMClient.getInstance().getHistoryMessages(Conversation.ConversationType.PRIVATE, message.getTargetId(), message.getMessageId(), PAGE_SIZE,
                    new RongIMClient.ResultCallback<List<Message>>() {
                        @Override
                        public void onSuccess(List<Message> messageList) {
                            // Removes messages whose object name is JT:Undefined. Stepping i back
                            // after a remove makes the loop check the element that moved into slot
                            // i. Example: [A, U, U, B] with both U undefined ends as [A, B].
                            for (int i = 0; i < messageList.size(); i++) {
                                if (messageList.get(i).getObjectName() != null) {
                                    if (messageList.get(i).getObjectName().equals("JT:Undefined")) {
                                        messageList.remove(i);
                                        i--;
                                    }
                                }
                            }
                            // A local page that is empty, including one emptied by the filter
                            // above, falls through to the server, starting at the anchor's sent
                            // time. isLoadingHistory stays set until that call answers.
                            if (messageList.size() <= 0) {
                                //尝试获取远端记录
                                loadRemoteHistory(message);
                            } else {
                                isLoadingHistory = false;
                                if (view == null) return;
                                //展示消息列表
                                if (messageList.size() < PAGE_SIZE) {
                                    view.noHistoryMessage(false);
                                }

                                // Each SDK message is converted and inserted at index 0, so the
                                // output is the reverse of messageList. The loop skips messages
                                // the factory cannot convert, destroyed or cancelled ones, and
                                // card messages. Every kept message except the last of messageList
                                // gets IMUtil.isHasTime against its raw neighbour i + 1 as its
                                // extra, even when that neighbour is skipped; the last gets "1".
                                // Example: [A, B, C] gives extras isHasTime(A,B), isHasTime(B,C),
                                // "1" and output [C, B, A].
                                List<com.melnelin.vzcsd.bean.message.Message> messages = new ArrayList<>();
                                for (int i = 0; i < messageList.size(); i++) {
                                    com.melnelin.vzcsd.bean.message.Message iMessage = MessageFactory.getMessage(messageList.get(i));
                                    if (iMessage != null &&
                                            messageList.get(i).getSentStatus() != Message.SentStatus.DESTROYED &&
                                            messageList.get(i).getSentStatus() != Message.SentStatus.CANCELED) {
                                        if (iMessage instanceof CustomCardMessage) continue;
                                        if (i != messageList.size() - 1) {
                                            //判断时间是不是相同
                                            iMessage.getMessage().setExtra(IMUtil.isHasTime(iMessage.getMessage(), messageList.get(i + 1)));
                                            messages.add(0, iMessage);
                                        } else {
                                            //第一个显示消息
                                            iMessage.getMessage().setExtra("1");
                                            messages.add(0, iMessage);
                                        }
                                    }
                                }
                                view.showSendMessageList(messages);
                            }
                        }

                        @Override
                        public void onError(RongIMClient.ErrorCode errorCode) {
                            // On failure the flag is cleared so loading can be retried, and the
                            // view still gets a callback, with an empty list.
                            isLoadingHistory = false;
                            Log.e(LOG_TAG, "get message error1：" + errorCode);
                            List<com.melnelin.vzcsd.bean.message.Message> messages = new ArrayList<>();
                            view.showSendMessageList(messages);
                        }
                    });
        }

    }

    /**
     * 获取本地聊天记录
     */
    public void getMessage(String targetId) {
        // Loads the newest local page: -1 as the oldest-message id asks for the most recent
        // PAGE_SIZE messages. getMessage(Message) calls this with the flag already set. This
        // method clears isLoadingHistory but never sets it, so a direct call is not guarded
        // against overlap.
        RongIMClient.getInstance().getHistoryMessages(Conversation.ConversationType.PRIVATE, targetId, -1, PAGE_SIZE,
                new RongIMClient.ResultCallback<List<Message>>() {
                    @Override
                    public void onSuccess(final List<Message> messageList) {
                        new StringBuilder().append("onSuccess: 获得本地历史消息 ").append(messageList.size());

                        // Uses the same JT:Undefined filter as the paged query, and also drops an
                        // element whose message id equals the one before it, so only adjacent
                        // duplicates go. Example: ids [9, 9, 8] become [9, 8], while [9, 8, 9] is
                        // kept as is.
                        for (int i = 0; i < messageList.size(); i++) {
                            if (messageList.get(i).getObjectName() != null) {
                                if (messageList.get(i).getObjectName().equals("JT:Undefined")) {
                                    messageList.remove(i);
                                    i--;
                                }
                            }
                            if (i > 0) {
                                if (messageList.get(i).getMessageId() == messageList.get(i - 1).getMessageId()) {
                                    messageList.remove(i);
                                    i--;
                                }
                            }
                        }

                        // An empty result asks the server for history through a bare message built
                        // for targetId. That message's sent time decides where the remote page
                        // starts.
                        if (messageList.size() <= 0) {
                            //尝试获取远端记录
                            loadRemoteHistory(Message.obtain(targetId, Conversation.ConversationType.PRIVATE, null));
                        } else {
                            isLoadingHistory = false;

                            // Unlike the paged query, a short first local page does not call
                            // noHistoryMessage, so the view keeps offering older history. The
                            // conversion below builds the same reversed, time-tagged list.
                            if (view != null) {
                                List<com.melnelin.vzcsd.bean.message.Message> messages = new ArrayList<>();
                                for (int i = 0; i < messageList.size(); i++) {
                                    com.melnelin.vzcsd.bean.message.Message iMessage = MessageFactory.getMessage(messageList.get(i));
                                    if (iMessage != null &&
                                            messageList.get(i).getSentStatus() != Message.SentStatus.DESTROYED &&
                                            messageList.get(i).getSentStatus() != Message.SentStatus.CANCELED) {
                                        if (iMessage instanceof CustomCardMessage) continue;
                                        if (i != messageList.size() - 1) {
                                            //判断时间是不是相同
                                            iMessage.getMessage().setExtra(IMUtil.isHasTime(iMessage.getMessage(), messageList.get(i + 1)));
                                            messages.add(0, iMessage);
                                        } else {
                                            //第一个显示消息
                                            iMessage.getMessage().setExtra("1");
                                            messages.add(0, iMessage);
                                        }
                                    }
                                }
                                view.showSendMessageList(messages);
                            }
                        }
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        isLoadingHistory = false;
                        Log.e(LOG_TAG, "get message error2：" + errorCode);
                        List<com.melnelin.vzcsd.bean.message.Message> messages = new ArrayList<>();
                        view.showSendMessageList(messages);
                    }
                });


    }

    /**
     * 获取远端历史记录
     *
     * @param message
     */
    private void loadRemoteHistory(Message message) {
        // Fetches up to PAGE_SIZE server messages sent before message.getSentTime() and ends the
        // history load in both callbacks. A null list is treated as empty, so the view then gets
        // noHistoryMessage(false) and an empty list. The conversion loop matches the local one,
        // including the reversal and the "1" marker on the last element.
        RongIMClient.getInstance().getRemoteHistoryMessages(Conversation.ConversationType.PRIVATE, message.getTargetId(), message.getSentTime(), PAGE_SIZE,
                new RongIMClient.ResultCallback<List<Message>>() {
                    @Override
                    public void onSuccess(List<Message> messageList) {
                        // Cleared before the view check, so the flag is reset even when no view is
                        // attached.
                        isLoadingHistory = false;
                        if (messageList == null) {
                            messageList = new ArrayList<>();
                        }
                        if (view == null) return;
                        if (messageList.size() < PAGE_SIZE) {
                            //不再显示加载
                            view.noHistoryMessage(false);
                        }
                        Logger.d("  远端历史记录 = " + messageList.size());
                        List<com.melnelin.vzcsd.bean.message.Message> messages = new ArrayList<>();
                        for (int i = 0; i < messageList.size(); i++) {
                            com.melnelin.vzcsd.bean.message.Message iMessage = MessageFactory.getMessage(messageList.get(i));
                            if (iMessage != null &&
                                    messageList.get(i).getSentStatus() != Message.SentStatus.DESTROYED &&
                                    messageList.get(i).getSentStatus() != Message.SentStatus.CANCELED) {
                                if (iMessage instanceof CustomCardMessage) continue;
                                if (i != messageList.size() - 1) {
                                    //判断时间是不是相同
                                    iMessage.getMessage().setExtra(IMUtil.isHasTime(iMessage.getMessage(), messageList.get(i + 1)));
                                    //顺序
                                    messages.add(0, iMessage);
                                } else {
                                    //第一个显示消息
                                    iMessage.getMessage().setExtra("1");
                                    messages.add(0, iMessage);
                                }
                            }
                        }
                        view.showSendMessageList(messages);
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        isLoadingHistory = false;
                        Log.e(LOG_TAG, "get message error3：" + errorCode);
                        List<com.melnelin.vzcsd.bean.message.Message> messages = new ArrayList<>();
                        view.showSendMessageList(messages);
                    }
                });
    }


    /**
     * 获取私聊未读消息数
     */
    public void getMessageCount() {
        // Asks for the total unread count across all private conversations, not only this one, and
        // passes it to the view; errors are ignored. update() calls this when a message for
        // another conversation arrives.
        RongIMClient.getInstance().getUnreadCount(new RongIMClient.ResultCallback<Integer>() {
            @Override
            public void onSuccess(Integer integer) {
                if (view != null) {
                    view.getMessageCount(integer);
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        }, Conversation.ConversationType.PRIVATE);
    }

    /**
     * 绑定观察者
     */
    public void start() {
        // Subscribes to the app-wide MessageEvent. Without it update() never runs and incoming
        // messages are not shown, and from here on the singleton holds a reference to this
        // presenter.
        MessageEvent.getInstance().addObserver(this);
    }

    /**
     * 解绑观察者
     */
    public void stop() {
        // Must be paired with start(), or the singleton keeps calling update() on this presenter
        // and so keeps reaching its view.
        MessageEvent.getInstance().deleteObserver(this);
    }

    /**
     * 接收消息
     *
     * @param o   被观察者
     * @param obj 数据
     */
    @Override
    public void update(Observable o, Object obj) {
        Logger.d(LOG_TAG, " update ");
        // Events from any other Observable are ignored. A Message argument, or null, takes the
        // first branch; null passes none of the checks there and does nothing.
        if (o instanceof MessageEvent.MyObservable) {
            if (obj instanceof Message || obj == null) {
                Message iMessage = (Message) obj;
                // A recall notice is shown whatever its target id and ends handling here, so it
                // does not lift the send limit.
                if (iMessage != null && iMessage.getContent() instanceof RecallNotificationMessage) {
                    //撤回消息
                    view.showBackMessage((Message) obj);
                    return;
                }
                // A message for this chat is appended, while a message for another chat only
                // refreshes the unread count. Either way, any incoming message that has a target
                // id resets msg_limit to 0 on the cached chat info.
                if (iMessage != null && !TextUtils.isEmpty(iMessage.getTargetId())) {
                    if (TextUtils.equals(iMessage.getTargetId(), targetId)) {
                        //添加数据
                        view.showReceiveMessage((Message) obj);
                    } else {
                        //更新未读数
                        getMessageCount();
                    }
                    //放开发言限制
                    if (chatBean != null) {
                        chatBean.setMsg_limit(0);
                    }
                }
            } else {
                // For non-message events, a chat-limit event sets msg_limit to 1 only when its
                // chat_user_id matches the cached peer's user id. A payment-success event reloads
                // the chat info, which also fetches the quick replies again.
                if (obj instanceof EventBean) {
                    EventBean eventBean = (EventBean) obj;
                    if (eventBean.isMsg_chat_limit()) {
                        if (chatBean != null && chatBean.getUser_info() != null && chatBean.getUser_info().getUser_id() == eventBean.getChat_user_id()) {
                            chatBean.setMsg_limit(1);
                        }
                    } else if (eventBean.isPay_success()) {
                        //刷新数据
                        getChatInfo();
                    }
                }
            }

        }
    }


    /**
     * 发送消息
     *
     * @param message
     * @param needCost
     */
    public void sendMessage(Message message, boolean needCost) {
        // Entry point for every outgoing message. With needCost false it goes straight to the
        // send-limit check. Otherwise, chat_charge == 1 in the cached chat info first routes it
        // through the server charge check, and any other value skips that check.
        Logger.d(" sendMessage -->> isNeedCost = " + needCost);
        //是否需要校验金币
        if (!needCost) {
            //校验发送消息
            checkMessageLimit(message, "");
            return;
        } else {
            //判断需要通过接口校验的数据是否已存在
            ChatBean chatBean = this.chatBean;
            if (chatBean != null) {
                int chat_charge = chatBean.getChatCharge();//聊天功能收费控制 1:需要校验扣费
                Logger.d(" chatCharge = " + chat_charge);
                if (chat_charge == 1) {
                    checkNeedCost(message);
                } else {
                    //校验发送消息
                    checkMessageLimit(message, "");
                }
            } else {
                // Without cached chat info the message is dropped, not queued. The user sees a
                // loading toast and a refresh starts unless one is already running, so the message
                // must be sent again.
                Logger.d(" sendMessage chatBean = null ");
                ToastUtil.showToast(R.string.msg_error_is_loading_data);
                if (!isLoadingChatInfo) {
                    getChatInfo();
                }
            }
        }

    }


    /**
     * Last step of the send chain, reached from MessageLimitCallback directly or through
     * LoginCallback after an IM login. Sending continues only when the user's forbidden record
     * exists and its flag is not 1. Flag 1 shows the record's end_ts text instead, and a missing
     * record is only logged. text is used only by text messages, as the tip inserted after a
     * successful send.
     */
    final void dispatchSend(final Message message, String text) {
        Log.e("TAG021", "startSendAll: " + new Gson().toJson(Shareds.getInstance().getMyInfo().getForbidden()));
        if (Shareds.getInstance().getMyInfo().getForbidden() != null) {
            Log.e("TAG021", "startSendAll====: " + Shareds.getInstance().getMyInfo().getForbidden().getFlag());
            if (Shareds.getInstance().getMyInfo().getForbidden().getFlag() == 1) {
                ToastUtil.showToast(Shareds.getInstance().getMyInfo().getForbidden().getEnd_ts());
            } else {
                // Content of any other type is not sent. Voice goes through the SDK's
                // sendMediaMessage, while image and video content already refer to uploaded OSS
                // objects and go through sendMessage; each gets a fixed push text.
                if (message.getContent() instanceof TextMessage) {
                    Logger.d(" send 文字 ");
                    sendTextMessage(message, ((TextMessage) message.getContent()).getContent(), text);
                } else if (message.getContent() instanceof HQVoiceMessage) {
                    sendVoiceMessage(message, "[语音]");
                } else if (message.getContent() instanceof CustomImageBean) {
                    sendImageMessage(message, "[图片]");
                } else if (message.getContent() instanceof CustomVideoMessageContent) {
                    sendVideoMessage(message, "[小视频]");
                }
            }
        } else {
            Log.e("TAG021", "startSendAll====: null");
        }
    }

    /**
     * 校验消息是否允许发送
     *
     * @param message
     */
    private void checkMessageLimit(Message message, String text) {
        // Marks the message as sending before the server check, then posts the sender and peer ids
        // to the limit endpoint; MessageLimitCallback carries message and text on to dispatchSend
        // if the server allows it. With null chatBean nothing is posted and no feedback appears.
        // With null content only a toast appears. The request is tagged with this presenter, so
        // OkGo can cancel it by tag.
        message.setSentStatus(Message.SentStatus.SENDING);
        if (message.getContent() != null) {
            if (chatBean != null) {
                OkGo.<LzyResponse>post(ApiConfig.CONFINES_URL)
                        .params("from_user_id", Shareds.getInstance().getUserId())
                        .params("to_user_id", chatBean.getChat_user_id())
                        .cacheMode(com.lzy.okgo.cache.CacheMode.NO_CACHE)
                        .tag(this)
                        .execute(new MessageLimitCallback(this, message, text));
            }
        } else {
            ToastUtil.showToast("聊天信息获取失败，请退出重新进入APP");
        }
    }

    /**
     * 判断消息是否需要扣费
     *
     * @param message 待发送消息
     */
    private void checkNeedCost(final Message message) {
        // Asks the charge endpoint whether this message costs coins, sending the peer id plus the
        // type and content summary from buildCheckBean. Callers must make sure chatBean is not
        // null; sendMessage calls this only after checking it.
        Logger.d(" checkNeedCost -->> ");
        MessageCheckBean messageCheckBean = buildCheckBean(message);
        //发起校验
        OkGo.<LzyResponse<ChatCheckBean>>post(ApiConfig.CHAT_CHARGE_URL)
                .cacheMode(com.lzy.okgo.cache.CacheMode.NO_CACHE)
                .params("chat_user_id", chatBean.getChat_user_id() + "")
                .params("msg_type", messageCheckBean.getMsgType())
                .params("msg_content", messageCheckBean.getMsgContent())
                .tag(this)
                .execute(
                        new JsonCallback<LzyResponse<ChatCheckBean>>(false) {
                            @Override
                            public void onSuccess(Response<LzyResponse<ChatCheckBean>> response) {
                                // A passing check lifts any block left by an earlier rejected
                                // check.
                                isSendBlocked = false;

                                String extraMsg = "";
                                String text = "";
                                int newFreeMsg = 0;
                                // Missing data keeps the defaults: an empty income note, zero free
                                // messages and an empty tip. free_text may itself be null, and
                                // then sendTextMessage inserts no tip.
                                if (response.body().data != null) {
                                    if (response.body().data.getExtraMsg() != null) {//收入
                                        extraMsg = response.body().data.getExtraMsg();
                                    }
                                    newFreeMsg = response.body().data.getNew_free_msg();
                                    text = response.body().data.getFree_text();
                                }

                                Logger.d(" 校验消息 onSuccess  = " + newFreeMsg);
                                //代表后台校验成功，继续进行IM校验
                                {
                                    // The server's answer travels with the message as IM expansion
                                    // data, which must be enabled on the message before it is set.
                                    // Example: extraMsg null and new_free_msg 3 give
                                    // {msg_extra_income: "", MSG_EXTRA_FREE: "3"}.
                                    HashMap<String, String> extraMap = new HashMap<>();
                                    extraMap.put("msg_extra_income", extraMsg);
                                    extraMap.put("MSG_EXTRA_FREE", "" + newFreeMsg);
                                    message.setCanIncludeExpansion(true);
                                    message.setExpansion(extraMap);
                                }
                                // The charge check comes before the send-limit check and does not
                                // replace it. free_text goes along as the tip to insert after
                                // sending.
                                checkMessageLimit(message, text);
                            }

                            @Override
                            public void onError(Response<LzyResponse<ChatCheckBean>> response) {
                                super.onError(response);
                                Logger.d(" 校验消息 onError   ");
                                if (response.getException() != null && response.getException() instanceof MyServerException) {

                                    MyServerException exception = (MyServerException) response.getException();
                                    if (exception != null) {
                                        // Code 100009 stores a failed copy of the message with the
                                        // server text as a tip and opens quick pay. Codes 400011
                                        // and 400005 open guide dialogs and drop the message. Any
                                        // other code shows the server text, sets isSendBlocked and
                                        // still runs the limit check with a fixed warning as the
                                        // tip; only sendTextMessage reads that flag.
                                        switch (exception.getCode()) {
                                            case 100009:
                                                //改为发送失败
                                                insertSystemMessage(message, exception.getMsg(), 0);
                                                //金币不足
                                                showInsufficientCoins();
                                                break;
                                            case 400011:
                                                new ChatGuidetureManDialog(activity).show();
                                                break;
                                            case 400005:
                                                new ChatGuideRealDialog(activity).show();
                                                break;
                                            default:
                                                ToastUtil.showToast("" + exception.getMsg());
                                                //不允许发送消息
                                                isSendBlocked = true;
                                                checkMessageLimit(message, "温馨提示，在聊天过程中，涉及合同汇款、转账、资金、中奖、回款等信息，请不要相信，以避免被骗导致钱款损失, 涉政，涉黄，涉诈等违禁内容无法发送。");
                                                break;
                                        }
                                    } else {
                                        if (response.body() != null && response.body() instanceof LzyResponse) {
                                            ToastUtil.showToast(((LzyResponse) response.body()).res_info);
                                        }
                                    }

                                } else if (response.getException() != null && response.getException() instanceof UnknownHostException) {
                                    // A failed host lookup only shows a toast; other exception
                                    // types get only the base JsonCallback handling.
                                    ToastUtil.showToast("网络不可用~");
                                }
                            }
                        });
    }


    /**
     * Builds video content from a local file and its OSS object key. Both URLs start with the
     * prefix stored under "video" in SpUtils, and the poster adds an OSS video snapshot request
     * for the frame at time 0 as JPEG, sized like the local video. Example: key app/7_T.mp4 at
     * 720x1280 gives a poster ending in
     * app/7_T.mp4?x-oss-process=video/snapshot,t_0,f_jpg,w_720,h_1280. The local path is also
     * stored, and buildCheckBean later sends it to the charge check.
     */
    private CustomVideoMessageContent buildVideoContent(String path, String key) {
        VideoInfoBean infoBean = MessageUtils.getVideoBean(path);
        int width = infoBean.width;
        int height = infoBean.height;
        applyVideoSize(width, height);
        String video = SpUtils.INSTANCE.getString("video", "https://media-bucket.example/") + key;
        String poster = SpUtils.INSTANCE.getString("video", "https://media-bucket.example/") + key + "?x-oss-process=video/snapshot,t_0,f_jpg,w_" + width + ",h_" + height;
        CustomVideoMessageContent videoMessageContent = new CustomVideoMessageContent();
        CustomVideoMessageContent.ExtInfoBean extInfoBean = new CustomVideoMessageContent.ExtInfoBean();
        extInfoBean.setVideoUrl(video);
        extInfoBean.setThumbnail(poster);
        extInfoBean.setName(key);
        extInfoBean.setWidth(infoBean.width);
        extInfoBean.setHeight(infoBean.height);
        extInfoBean.setDuration(infoBean.duration + "");
        extInfoBean.setLocalPath(path);

        videoMessageContent.setExt_info(extInfoBean);
        return videoMessageContent;
    }

    private void applyVideoSize(int width, int height) {
    }

    private static void onUploadProgress(PutObjectRequest request, long currentSize, long totalSize) {
    }

    /**
     * An empty downloadUrl means the local file is uploaded to OSS first and the object key
     * becomes the image reference; otherwise the given URL is used with no upload. When a profile
     * is present, both paths attach the current user's id, nickname and avatar. With isAutoSend
     * they also put an AccostExtraBean in the extra: auto_msg 1 for gender 0 and 2 for any other
     * gender. The result goes into sendMessage with needCost.
     */
    public void startSendImage(String localUrl, String downloadUrl, boolean needCost, boolean isAutoSend) {
        if (TextUtils.isEmpty(downloadUrl)) {//走上传流程
            uploadPhoto(localUrl, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    //oss上传成功
                    String key = request.getObjectKey();

                    //生成图片消息
                    MessageContent imageMessage = MessageUtils.initImageMessageContent(localUrl, key);

                    //赋值用户信息
                    LoginBean.UserInfoBean currentUserInfo = Shareds.getInstance().getMyInfo();
                    if (currentUserInfo != null) {
                        UserInfo userInfo = new UserInfo(String.valueOf(currentUserInfo.getUser_id()), currentUserInfo.getNick_name(), Uri.parse(currentUserInfo.getAvatar()));
                        if (isAutoSend) {
                            AccostExtraBean accostExtraBean = new AccostExtraBean();
                            if (Shareds.getInstance().getMyInfo() != null && Shareds.getInstance().getMyInfo().getGender() == 0) {
                                accostExtraBean.setAuto_msg(1);
                            } else {
                                accostExtraBean.setAuto_msg(2);
                            }
                            String jsonString = new Gson().toJson(accostExtraBean);
                            userInfo.setExtra(jsonString);
                        }
                        imageMessage.setUserInfo(userInfo);
                    }
                    //包装IMMessage
                    Message message = Message.obtain(targetId, Conversation.ConversationType.PRIVATE, imageMessage);
                    //发送
                    sendMessage(message, needCost);
                }

                @Override
                public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                    //oss上传失败
                    ToastUtil.showToast(" 上传文件失败 ");
                    // A failed upload ends the flow with a toast; no message is created, stored or
                    // shown.
                    if (serviceException != null) {
                        // 服务异常
                        serviceException.printStackTrace();
                        Logger.d(" serviceException =  " + serviceException.getMessage());
                    }
                    if (clientException != null) {
                        Logger.d(" clientException =  " + clientException.getMessage());
                    }

                }
            });
        } else {
            //直接包装
            MessageContent imageMessage = MessageUtils.initImageMessageContent(localUrl, downloadUrl);

            //赋值用户信息
            LoginBean.UserInfoBean currentUserInfo = Shareds.getInstance().getMyInfo();
            if (currentUserInfo != null) {
                UserInfo userInfo = new UserInfo(String.valueOf(currentUserInfo.getUser_id()), currentUserInfo.getNick_name(), Uri.parse(currentUserInfo.getAvatar()));
                if (isAutoSend) {
                    AccostExtraBean accostExtraBean = new AccostExtraBean();
                    if (Shareds.getInstance().getMyInfo() != null && Shareds.getInstance().getMyInfo().getGender() == 0) {
                        accostExtraBean.setAuto_msg(1);
                    } else {
                        accostExtraBean.setAuto_msg(2);
                    }
                    String jsonString = new Gson().toJson(accostExtraBean);
                    userInfo.setExtra(jsonString);
                }
                imageMessage.setUserInfo(userInfo);
            }
            //包装IMMessage
            Message message = Message.obtain(targetId, Conversation.ConversationType.PRIVATE, imageMessage);
            //发送
            sendMessage(message, needCost);
        }
    }

    /**
     * When ossKey is empty, uploads the local video, builds content from the returned key with the
     * current user's info, and marks auto messages as startSendImage does. When a key is given,
     * the content is built straight from it and sent without user info.
     */
    public void startSendVideo(String localUrl, String ossKey, boolean needCost, boolean isAutoSend) {
        if (TextUtils.isEmpty(ossKey)) {
            uploadVideo(localUrl, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    //oss上传成功
                    String key = request.getObjectKey();

                    //生成视频消息
                    CustomVideoMessageContent videoMessageContent = buildVideoContent(localUrl, key);

                    //赋值用户信息
                    LoginBean.UserInfoBean currentUserInfo = Shareds.getInstance().getMyInfo();
                    if (currentUserInfo != null) {
                        UserInfo userInfo = new UserInfo(String.valueOf(currentUserInfo.getUser_id()), currentUserInfo.getNick_name(), Uri.parse(currentUserInfo.getAvatar()));
                        if (isAutoSend) {
                            AccostExtraBean accostExtraBean = new AccostExtraBean();
                            if (Shareds.getInstance().getMyInfo() != null && Shareds.getInstance().getMyInfo().getGender() == 0) {
                                accostExtraBean.setAuto_msg(1);
                            } else {
                                accostExtraBean.setAuto_msg(2);
                            }
                            String jsonString = new Gson().toJson(accostExtraBean);
                            userInfo.setExtra(jsonString);
                        }
                        videoMessageContent.setUserInfo(userInfo);
                    }

                    //包装IMMessage
                    Message message = Message.obtain(targetId, Conversation.ConversationType.PRIVATE, videoMessageContent);

                    //发送
                    sendMessage(message, needCost);
                }

                @Override
                public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                    //oss上传失败
                    ToastUtil.showToast(" 上传文件失败 ");
                    if (serviceException != null) {
                        // 服务异常
                        serviceException.printStackTrace();
                        Logger.d(" serviceException =  " + serviceException.getMessage());
                    }
                    if (clientException != null) {
                        Logger.d(" clientException =  " + clientException.getMessage());
                    }

                }
            });
        } else {
            Logger.d(" startSendVideo name = " + ossKey);
            CustomVideoMessageContent videoMessageContent = buildVideoContent(localUrl, ossKey);
            Message message = Message.obtain(targetId, Conversation.ConversationType.PRIVATE, videoMessageContent);
            //发送
            sendMessage(message, needCost);
        }

    }

    /**
     * 私聊情况发送图片消息
     *
     * @param message
     * @param pushContent
     */
    private void sendImageMessage(final Message message, final String pushContent) {
        // onAttached fires once the message is stored locally and puts it in the list. onSuccess
        // or onError then reports the network result, the failure by message id. Progress and
        // cancel are ignored.
        RongIMClient.getInstance().sendMessage(message, pushContent, null, new IRongCallback.ISendMediaMessageCallback() {
            @Override
            public void onProgress(Message message, int progress) {
            }

            @Override
            public void onCanceled(Message message) {
            }

            @Override
            public void onAttached(Message message) {
                if (view == null) return;
                view.showSendMessage(message);
            }

            @Override
            public void onSuccess(Message message) {
                Logger.d("  图片 发送成功 onSuccess");
                if (view == null) return;
                view.onSendMessageSuccess(message);
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                Logger.d(" 图片 发送失败 onError");
                if (view == null) return;
                view.onSendMessageFail(errorCode, message.getMessageId());
            }
        });
    }

    /**
     * 私聊情况发送语音消息
     *
     * @param message
     * @param pushContent
     */
    private void sendVoiceMessage(final Message message, final String pushContent) {
        // Voice uses the SDK's media send, with the same attach, success and failure reporting as
        // images.
        RongIMClient.getInstance().sendMediaMessage(message, pushContent, null, new IRongCallback.ISendMediaMessageCallback() {
            @Override
            public void onProgress(Message message, int i) {

            }

            @Override
            public void onCanceled(Message message) {
            }

            @Override
            public void onAttached(Message message) {
                if (view == null) return;
                view.showSendMessage(message);
                Logger.d(" onAttached ");
            }

            @Override
            public void onSuccess(Message message) {
                if (view == null) return;
                Logger.d("发送音频消息成功 onSuccess  " + message);
                view.onSendMessageSuccess(message);
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                if (view == null) return;
                view.onSendMessageFail(errorCode, message.getMessageId());
                Logger.d("发送音频消息成功 onError = ", errorCode.getMessage());
            }
        });
    }

    /**
     * 私聊情况发送视频消息
     *
     * @param message
     * @param pushContent
     */
    private void sendVideoMessage(final Message message, final String pushContent) {
        // Video content already holds OSS URLs, so it goes through the plain send with the media
        // callback.
        RongIMClient.getInstance().sendMessage(message, pushContent, null, new IRongCallback.ISendMediaMessageCallback() {
            @Override
            public void onProgress(Message message, int i) {

            }

            @Override
            public void onCanceled(Message message) {

            }

            @Override
            public void onAttached(Message message) {
                if (view == null) return;
                view.showSendMessage(message);
            }

            @Override
            public void onSuccess(Message message) {
                Logger.d("  发送成功 onSuccess");
                if (view == null) return;
                view.onSendMessageSuccess(message);
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                Logger.d("  发送失败 onError");
                if (view == null) return;
                new StringBuilder().append("onError: 消息发送失败").append(errorCode);
                view.onSendMessageFail(errorCode, message.getMessageId());
            }
        });
    }


    /**
     * 私聊情况发送文本消息
     *
     * @param message
     * @param pushContent
     * @param time_ts  发送成功后插入的提示文字
     */
    private void sendTextMessage(final Message message, final String pushContent, final String time_ts) {
        Logger.d(" sendTextMessage -->> " + pushContent);
        // While isSendBlocked is set the message is dropped without notice: it is never stored or
        // shown, and the view gets no failure callback. The text itself is used as the push
        // content.
        if (isSendBlocked) {
            return;
        }
        Logger.d(" sendTextMessage -01->> " + pushContent);
        RongIMClient.getInstance().sendMessage(message, pushContent, null, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {
                //消息成功存到本地数据库的回调
                //回调当前消息显示
                if (view == null) return;
                view.showSendMessage(message);
            }

            @Override
            public void onSuccess(Message message) {
                //消息通过网络发送成功的回调
                if (view == null) return;
                new StringBuilder().append("onSuccess: 消息发送成功").append(message);
                view.onSendMessageSuccess(message);
                // After a network success, a non-empty tip is inserted as a system message. The
                // tip is free_text from the charge check or the warning set on rejection, and type
                // 1 adds no failed copy.
                if (!TextUtils.isEmpty(time_ts)) {
                    insertSystemMessage(message, time_ts, 1);
                }
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                //消息发送失败的回调
                if (view == null) return;
                new StringBuilder().append("onError: 消息发送失败").append(errorCode);
                view.onSendMessageFail(errorCode, message.getMessageId());
            }
        });

    }

    /**
     * 插入提示消息
     *
     * @param message
     * @param sysTip
     * @param type     0：校验不通过，同时插入发送失败的消息；1：校验通过
     */
    private void insertSystemMessage(Message message, String sysTip, int type) {
        // Type 0 first stores a copy of the rejected message as a failed outgoing message and
        // shows it. Every call then stores the tip as an incoming system message from
        // SYSTEM_USER_ID and shows it through showSendMessage. The two inserts are separate async
        // calls, so the view may receive them in either order.
        if (type == 0) {
            RongIMClient.getInstance().insertOutgoingMessage(Conversation.ConversationType.PRIVATE, message.getTargetId(), Message.SentStatus.FAILED, message.getContent(), new RongIMClient.ResultCallback<Message>() {
                @Override
                public void onSuccess(Message m) {
                    Logger.d("  insertOutgoingMessage onSuccess ");
                    if (view == null) return;
                    view.showSendMessage(m);
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {

                }
            });
        }


        //显示提示消息
        CustomSystemBean systemBean = new CustomSystemBean();
        systemBean.setExtInfo(new CustomSystemBean.ExtInfo(sysTip, "2"));
        Message systemMessage = Message.obtain(message.getTargetId(), Conversation.ConversationType.PRIVATE, systemBean);
        RongIMClient.getInstance().insertIncomingMessage(Conversation.ConversationType.PRIVATE,
                message.getTargetId(),
                ApiConfig.SYSTEM_USER_ID,
                new Message.ReceivedStatus(1), systemMessage.getContent(), new RongIMClient.ResultCallback<Message>() {
                    @Override
                    public void onSuccess(Message message) {
                        if (view == null) return;
                        view.showSendMessage(message);
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {

                    }
                });
    }

    /**
     * 显示金币不足
     */
    private void showInsufficientCoins() {
        // Reached from charge code 100009; after the toast, the quick-pay dialog opens with
        // argument 6.
        ToastUtil.showToast("金币不足");
        RouterUtilKt.showFastPayDialog(activity, null, 6);
    }

    /**
     * 充值提示
     */
    private void showRechargeDialog(String message2) {
        //提示充值
        CommonDialog dialog = new CommonDialog(activity, "温馨提示");
        dialog.setShowHint(message2);
        dialog.setOkText("去充值");
        dialog.setCancelText("取消");
        dialog.setOnSureListener(new CommonDialog.OkCallback() {
            @Override
            public void onClickOk() {
                //跳转充值
                final PayDialog payDialog = new PayDialog(activity, 2);
                payDialog.show();
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * 上传图片
     *
     * @param tenantUrl
     * @param callback
     */
    public void uploadPhoto(String tenantUrl, OSSCompletedCallback<PutObjectRequest, PutObjectResult> callback) {
        // A missing or empty path shows a toast and returns without calling callback, so the
        // caller gets neither onSuccess nor onFailure. Each upload builds its own OSS client and
        // completes asynchronously through callback.
        if (TextUtils.isEmpty(tenantUrl) || !new File(tenantUrl).exists()) {
            ToastUtil.showToast("文件不存在");
            return;
        }
        // The counter is appended after the timestamp, so photos uploaded with the same timestamp
        // get distinct keys. Example: user 42, timestamp T and the third upload in this presenter
        // give app/42_T3 plus the extension.
        uploadCounter++;
        String endPoint = ApiConfig.OSS_ENDPOINT;
        String AccessKeyId = ApiConfig.cloudAccessKeyId;//AccessKeyID
        String SecretKeyId = ApiConfig.cloudAccessSecret;//AccessKeySecret
        String project_name = ApiConfig.tenantName;//项目空间
        String key = "app/" + Shareds.getInstance().getUserId() + "_" + Utils.currentTimeStamp() + uploadCounter + ".jpge";//云端空间名
        PutObjectRequest put = new PutObjectRequest(project_name, key, tenantUrl);

        Logger.d("key = " + key);

        // 设置上传过程回调
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                onUploadProgress(request, currentSize, totalSize);
            }
        });

        OSSCustomSignerCredentialProvider credentialProvider = new OSSCustomSignerCredentialProvider() {
            @Override
            public String signContent(String content) {
                return OSSUtils.sign(AccessKeyId, SecretKeyId, content);
            }
        };
        OSS oss = new OSSClient(MyApplication.getInstance(), endPoint, credentialProvider);

        oss.asyncPutObject(put, callback);
    }


    /**
     * 上传视频
     *
     * @param localFile
     */
    private void uploadVideo(String localFile, OSSCompletedCallback<PutObjectRequest, PutObjectResult> callback) {
        // Same upload flow as uploadPhoto, but into the projectName bucket, with an .mp4 key built
        // from the user id and timestamp only and the activity as the client's context.
        if (TextUtils.isEmpty(localFile) || !new File(localFile).exists()) {
            ToastUtil.showToast("文件不存在");
            return;
        }

        String endPoint = ApiConfig.OSS_ENDPOINT;
        String AccessKeyId = ApiConfig.cloudAccessKeyId;//AccessKeyID
        String SecretKeyId = ApiConfig.cloudAccessSecret;//AccessKeySecret
        String project_name = ApiConfig.projectName;//项目空间
        String key = "app/" + Shareds.getInstance().getUserId() + "_" + Utils.currentTimeStamp() + ".mp4";//云端空间名
        PutObjectRequest put = new PutObjectRequest(project_name, key, localFile);

        OSSCustomSignerCredentialProvider credentialProvider = new OSSCustomSignerCredentialProvider() {
            @Override
            public String signContent(String content) {
                return OSSUtils.sign(AccessKeyId, SecretKeyId, content);
            }
        };
        OSS oss = new OSSClient(activity, endPoint, credentialProvider);

        oss.asyncPutObject(put, callback);
    }


    /**
     * Summarises a message for the charge check. Text sends its text, an image its ext_info name,
     * voice the file name of its local path, and video its local path. Any other content, or null
     * content, leaves both fields unset.
     */
    private MessageCheckBean buildCheckBean(Message message) {
        MessageCheckBean messageCheckBean = new MessageCheckBean();
        if (message.getContent() != null) {

            if (message.getContent() instanceof TextMessage) {
                TextMessage textMessage = (TextMessage) message.getContent();
                //文本
                messageCheckBean.setMsgType("text");
                if (textMessage != null) {
                    messageCheckBean.setMsgContent(textMessage.getContent());
                }
            } else if (message.getContent() instanceof CustomImageBean) {
                CustomImageBean imageBean = (CustomImageBean) message.getContent();
                //图片
                messageCheckBean.setMsgType("image");
                if (imageBean != null && imageBean.getExt_info() != null) {
                    messageCheckBean.setMsgContent(imageBean.getExt_info().getName());
                }
            } else if (message.getContent() instanceof HQVoiceMessage) {
                //语音
                messageCheckBean.setMsgType("voice");
                HQVoiceMessage voiceMessage = (HQVoiceMessage) message.getContent();
                if (voiceMessage != null && voiceMessage.getLocalPath() != null) {
                    String localPath = voiceMessage.getLocalPath().getPath();
                    File file = new File(localPath);
                    Logger.d("voiceMessage =  " + file.getName());
                    messageCheckBean.setMsgContent(file.getName());
                }
            } else if (message.getContent() instanceof CustomVideoMessageContent) {
                //视频
                messageCheckBean.setMsgType("video");
                CustomVideoMessageContent videoMessage = (CustomVideoMessageContent) message.getContent();
                if (videoMessage != null) {
                    messageCheckBean.setMsgContent(videoMessage.getExt_info().getLocalPath());
                }
            }

        }
        return messageCheckBean;
    }


    /**
     * 获取话题
     */
    public void getTopicData() {
        //非空校验
        if (TextUtils.isEmpty(targetId)) return;

        // Loads quick-reply topics for targetId and passes them to the view even when data is
        // null; failures are only logged.
        OkGo.<LzyResponse<QuickTextBean>>post(ApiConfig.QUICK_MSG_URL)
                .params("chat_im_account", targetId)
                .cacheMode(com.lzy.okgo.cache.CacheMode.NO_CACHE)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<QuickTextBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<QuickTextBean>> response) {
                        Logger.d(" getTopicData -->> onSuccess");
                        //展示
                        if (view != null) {
                            view.getChatTopicSuccess(response.body().data);
                        }
                    }

                    @Override
                    public void onError(Response<LzyResponse<QuickTextBean>> response) {
                        super.onError(response);
                        Logger.d(" getTopicData -->> onError");
                    }
                });
    }

    /**
     * 阅读消息
     *
     * @param targetId
     */
    public void readMessages(String targetId) {
        //清空系统消息未读
        RongIMClient.getInstance().clearMessagesUnreadStatus(Conversation.ConversationType.SYSTEM, ApiConfig.SYSTEM_USER_ID, new RongIMClient.ResultCallback<Boolean>() {

            @Override
            public void onSuccess(Boolean aBoolean) {
                Logger.d(LOG_TAG, "onSuccess: 系统消息已读 -->> " + aBoolean);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                Logger.d(LOG_TAG, " 设置已读 onError -->> " + errorCode);
            }
        });


        // Clears unread status for the private conversation with the given targetId. This runs
        // alongside the system-conversation clear above, not after it, and neither result reaches
        // the view.
        RongIMClient.getInstance().clearMessagesUnreadStatus(Conversation.ConversationType.PRIVATE, targetId, new RongIMClient.ResultCallback<Boolean>() {

            @Override
            public void onSuccess(Boolean aBoolean) {
                Logger.d(LOG_TAG, "onSuccess: 私信消息已读 " + aBoolean);

            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                new StringBuilder().append("onError: 私信消息已读失败 ").append(errorCode);
            }
        });
    }

    /**
     * 保存草稿 draft_text
     *
     * @param targetId
     * @param draft_text
     */
    public void saveDraft(String targetId, String draft_text) {
        // Stores the text as this conversation's draft in the IM client, and the next presenter
        // built for the same targetId shows it through showDraft. Neither result is reported.
        RongIMClient.getInstance().saveTextMessageDraft(Conversation.ConversationType.PRIVATE, targetId, draft_text, new RongIMClient.ResultCallback<Boolean>() {

            @Override
            public void onSuccess(Boolean aBoolean) {
                new StringBuilder().append("onSuccess: 存储草稿 ").append(aBoolean);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                new StringBuilder().append("onError: 存储草稿失败  ").append(errorCode);
            }
        });
    }

    /**
     * 撤回消息
     *
     * @param message
     */
    public void revokeMessage(Message message) {
        //撤回消息
        RongIMClient.getInstance().recallMessage(message, null, new RongIMClient.ResultCallback<RecallNotificationMessage>() {

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                new StringBuilder().append("revoke error ").append(errorCode);
                // When the IM client rejects the recall parameters, the message is deleted locally
                // and a recall notice is built here. The notice is shown under the original
                // message id, then stored as an outgoing message with status value 30 and a time
                // one second ahead. Other errors are dropped.
                if (errorCode.getValue() == RongIMClient.ErrorCode.RC_RECALL_PARAMETER_INVALID.getValue()) {
                    RongIMClient.getInstance().deleteMessages(new int[]{message.getMessageId()}, new RongIMClient.ResultCallback<Boolean>() {

                        @Override
                        public void onSuccess(Boolean aBoolean) {
                            Log.e("info", "aBoolean=" + aBoolean);
                            RecallNotificationMessage notificationMessage = new RecallNotificationMessage(message.getTargetId(), System.currentTimeMillis() + 1000, message.getObjectName(), true, true);
                            Message message1 = Message.obtain(targetId, Conversation.ConversationType.PRIVATE, notificationMessage);
                            message1.setMessageId(message.getMessageId());
                            view.showBackMessage(message1);
                            RongIMClient.getInstance().insertOutgoingMessage(Conversation.ConversationType.PRIVATE, targetId,
                                    Message.SentStatus.setValue(30), notificationMessage, System.currentTimeMillis() + 1000, null);
                        }

                        @Override
                        public void onError(RongIMClient.ErrorCode e) {

                        }
                    });
                }
            }

            @Override
            public void onSuccess(RecallNotificationMessage recallNotificationMessage) {
                // On success, the returned notice is wrapped in a message that carries the
                // original message id before it goes to showBackMessage.
                Message message1 = Message.obtain(targetId, Conversation.ConversationType.PRIVATE, recallNotificationMessage);
                message1.setMessageId(message.getMessageId());
                if (view != null)
                    view.showBackMessage(message1);
            }
        });
    }

    /**
     * 失败消息独立删除
     *
     * @param message
     */
    private void deleteErrorMessage(final Message message) {
        RongIMClient.getInstance().deleteMessages(new int[]{message.getMessageId()}, new RongIMClient.ResultCallback<Boolean>() {

            @Override
            public void onSuccess(Boolean aBoolean) {
                Log.e("info", "aBoolean=" + aBoolean);
                if (view != null)
                    view.delErrorImage(message);
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
                ToastUtil.showToast("删除失败");
            }
        });
    }

    /**
     * 用户拉黑
     *
     * @param userId
     */
    public void user_black_add(int userId) {
        // Blocks the peer on the server. On success the cached chatBean is marked is_blocking 1,
        // so later reads of getChatBean show it without a refresh.
        OkGo.<LzyResponse>post(ApiConfig.BLACK_ADD_URL)
                .params("black_user_id", userId)
                .cacheMode(com.lzy.okgo.cache.CacheMode.NO_CACHE)
                .tag(this)
                .execute(new JsonCallback<LzyResponse>() {
                    @Override
                    public void onSuccess(Response<LzyResponse> response) {
                        ToastUtil.showToast("拉黑后，对方将无法给你发送消息，无法查看你的动态，无法拨打语音视频，亲密值将清空且无法恢复");

                        if(chatBean != null) {
                            chatBean.setIs_blocking(1);
                        }
                    }

                    @Override
                    public void onError(Response<LzyResponse> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }

    /**
     * 取消拉黑
     *
     * @param userId
     */
    public void user_black_remove(int userId) {
        // Reverse of user_black_add: sets is_blocking back to 0 once the server confirms.
        OkGo.<LzyResponse>post(ApiConfig.BLACK_REMOVE_URL)
                .params("black_user_id", userId)
                .cacheMode(com.lzy.okgo.cache.CacheMode.NO_CACHE)
                .tag(this)
                .execute(new JsonCallback<LzyResponse>() {
                    @Override
                    public void onSuccess(Response<LzyResponse> response) {
                        ToastUtil.showToast("移除成功");

                        if(chatBean != null) {
                            chatBean.setIs_blocking(0);
                        }
                    }

                    @Override
                    public void onError(Response<LzyResponse> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }

}
