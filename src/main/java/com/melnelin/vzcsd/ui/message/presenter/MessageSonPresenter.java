/*
 * Builds the private-chat conversation list from the Rong IM SDK and keeps it in sync. A refresh
 * fetches PRIVATE conversations, deletes those with no latest message, and wraps the rest in
 * NomalConversation objects with any profile cached in DbManager. It shows them at once, then
 * fetches missing profiles from the server and shows the list again. Old unpinned conversations
 * can be purged after the server filters them, and the class also marks all as read, deletes and
 * pins. Refreshes come from MessageEvent observer updates and EventBus events. The shared
 * conversations field and the isRefreshing, isClearing and isLoadingUsers flags keep overlapping
 * requests apart.
 */
package com.melnelin.vzcsd.ui.message.presenter;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.melnelin.vzcsd.bean.base.MessageEventBus;
import com.melnelin.vzcsd.bean.db.ConversationBean;
import com.melnelin.vzcsd.bean.main.MessageEvent;
import com.melnelin.vzcsd.bean.message.ChatFillterBean;
import com.melnelin.vzcsd.bean.message.ChatUserListBean;
import com.melnelin.vzcsd.bean.message.NomalConversation;
import com.melnelin.vzcsd.callback.JsonCallback;
import com.melnelin.vzcsd.callback.LzyResponse;
import com.melnelin.vzcsd.db.DbManager;
import com.melnelin.vzcsd.event.MessageRefreshEvent;
import com.melnelin.vzcsd.event.ReadMsgEvent;
import com.melnelin.vzcsd.eventbean.EventBean;
import com.melnelin.vzcsd.utils.httputils.NetWorkUtils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.tencent.mm.opensdk.utils.Log;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;
import java.util.concurrent.CopyOnWriteArrayList;

import app.config.ApiConfig;
import app.config.AppConstants;

import com.orhanobut.logger.Logger;
import view.MessageSonView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements Observer so MessageEvent's observable can push incoming messages, EventBean notices
 * and connection status changes into update().
 */
public class MessageSonPresenter implements Observer {

    private static String logTag = "MessageSonPresenter -->>";
    private MessageSonView view;
    private Context context;
    //本地会话的保留时长（单位：毫秒）
    private long keepDurationMs = AppConstants.appVersionName * 60 * 1000L;
    /**
     * Bound to the main looper, so runnables posted from SDK removal callbacks run on the UI
     * thread.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    // 会话列表
    private CopyOnWriteArrayList<NomalConversation> conversations = new CopyOnWriteArrayList<>();

    public MessageSonPresenter(Context context, MessageSonView view) {
        MessageEvent.getInstance().addObserver(this);
        EventBus.getDefault().register(this);
        this.view = view;
        this.context = context;
    }

    /**
     * Set before the SDK fetch and cleared in both of its callbacks; a refresh requested while one
     * is in flight is dropped, not queued.
     */
    private boolean isRefreshing;

    // 刷新当前的会话数据
    public void refreshConversationListSon() {
        // The duplicate request is only logged and ignored; the caller gets no signal that its
        // refresh did not run.
        if(isRefreshing){
            Logger.d("refreshConversationListSon" ,"  -->>  isRefresh = " + isRefreshing );
            return;
        }
        isRefreshing = true;
        Logger.d( " refreshConversationListSon -->>  " );
        // Only PRIVATE conversations are requested, matching the type used by every delete, pin
        // and read call in this class.
        RongIMClient.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> conversations) {
                Logger.d("refreshConversationList -->> "+   new Gson().toJson(conversations));
                // Inside this callback, conversations is the SDK's parameter list, which shadows
                // the field of the same name.
                if(conversations != null){
                    for( int i = 0 ; i < conversations.size() ; i++ ){
                        // Conversations with no latest message are deleted in the SDK and dropped
                        // from the list; the i-- re-checks the element that shifts into the freed
                        // slot. Example: size 3, item at 1 removed, item from 2 moves to 1, i--
                        // then i++ lands on 1 again.
                        if(conversations.get(i).getLatestMessage() == null){
                            delConversation(conversations.get(i).getTargetId());
                            conversations.remove(conversations.get(i));
                            i--;
                        }
                    }
                    // Rebuilds the field from the filtered list and may start the profile request,
                    // which is guarded by isLoadingUsers, not isRefreshing.
                    initConversationList(conversations);
                }else{
                    // A null list from the SDK shows an empty list instead of keeping stale rows.
                    view.refreshData(new ArrayList<>());
                }
                isRefreshing = false;
            }
            @Override
            public void onError(RongIMClient.ErrorCode e) {
                Logger.d(" 获取 历史消息失败 errorCode = "+  e);
                isRefreshing = false;
            }
        }, Conversation.ConversationType.PRIVATE);
    }
    //删除指定类型和targetId的历史消息
    private void deleteConversationMessages(String targetId) {
        // An empty or null target id makes this a no-op, so no delete runs without a target.
        if (TextUtils.isEmpty(targetId))
            return;
        // The remote clean and the local delete below are sent back to back and do not wait for
        // each other; their results are only logged.
        RongIMClient.getInstance().cleanRemoteHistoryMessages(Conversation.ConversationType.PRIVATE, targetId, 0,
                new RongIMClient.OperationCallback() {
                    @Override
                    public void onSuccess() {
                        Logger.d(" 删除 远端消息 onSuccess  ");
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        Logger.d(" 删除 远端消息 onError  = " );
                    }
                });
        RongIMClient.getInstance().deleteMessages(Conversation.ConversationType.PRIVATE,  targetId,
                new RongIMClient.ResultCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean bool) {
                        Logger.d(" 删除 本地消息 onSuccess  = "+  bool +", getTargetId = "+ targetId  );
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        Logger.d(" 删除 本地远端消息 onError  = " );
                    }
                });
    }

    /**
     * Purge flow: collect old unpinned target ids from the SDK, ask the server which of them to
     * remove, remove those conversations and their messages, then reload once the last removal
     * callback returns. isClearing blocks a second purge while the SDK fetch or server request is
     * pending.
     */
    public void clearNotChatMsg() {
        if(isClearing){
            return;
        }
        isClearing = true;
        Logger.d(logTag, " clearNotChatMsg -->>  "+ AppConstants.appVersionName);
        // Re-read on every call so a changed AppConstants.appVersionName takes effect, treated as
        // minutes. Example: 30 gives 30 × 60 × 1000 = 1,800,000 ms.
        keepDurationMs = AppConstants.appVersionName * 60 * 1000L;
        // Declared final so the SDK callback can fill it; it holds candidate ids for this call
        // only.
        final List<String> tagIdList = new ArrayList<>();
        tagIdList.clear();
        RongIMClient.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> conversations) {
                if (conversations == null) {
                    isClearing = false;
                    return;
                }
                for (Conversation conversation : conversations) {
                    // A conversation is old when sentTime plus the keep duration is before now.
                    // Example: sentTime 1,000,000, keep 60,000, now 1,100,000 gives 1,060,000 <
                    // 1,100,000, so it qualifies. Pinned ones are never candidates.
                    if (conversation != null && conversation.getSentTime() + keepDurationMs < System.currentTimeMillis()) {
                        String targetId = conversation.getTargetId();
                        // 删除会话本地 和远端
                        if(!conversation.isTop()){
                            tagIdList.add(targetId);
                        }
                    }
                }

                // Joins ids with commas. Empty ids are skipped, but the separator depends on the
                // index, so ["a", ""] yields "a,".
                if(tagIdList.size() > 0){
                    StringBuilder sb = new StringBuilder();
                    for (int i = 0; i < tagIdList.size() ; i++) {
                        String tagId = tagIdList.get(i);
                        if(TextUtils.isEmpty(tagId)){
                            continue;
                        }
                        sb.append(tagId);
                        if(i != tagIdList.size() - 1){
                            sb.append(",");
                        }
                    }
                    Logger.d(logTag, " clear   imAccounts = "+sb.toString());
                    // The server's reply decides what is removed: only ids in the returned list
                    // are deleted, not the whole candidate list. The request tag is the enclosing
                    // anonymous callback, not the presenter.
                    OkGo.<LzyResponse<ChatFillterBean>>post(ApiConfig.filterMsgUrl)
                            .params("im_accounts", sb.toString())
                            .tag(this)
                            .execute(new JsonCallback<LzyResponse<ChatFillterBean>>() {
                                @Override
                                public void onSuccess(Response<LzyResponse<ChatFillterBean>> response) {
                                    // A missing or empty list from the server ends the purge with
                                    // nothing removed.
                                    if(response == null || response.body().data == null
                                            || response.body().data.getList() == null
                                            || response.body().data.getList().size() == 0
                                    ){
                                        isClearing = false;
                                        return;
                                    }
                                    // The flag is released before removals start, so another purge
                                    // can begin while this batch's removal callbacks are still
                                    // pending.
                                    isClearing = false;
                                    final List<String> list = response.body().data.getList();
                                    if(list != null && list.size() > 0){
                                        // Each batch has its own counter so completions are
                                        // counted from zero.
                                        final int[] batchDeleted = {0}; // 初始化
                                        Logger.d( "  list = "+ list.size() );
                                        for(String targetId : list){
                                            // One removal per returned id; on success its remote
                                            // and local message history is also wiped through
                                            // deleteConversationMessages.
                                            RongIMClient.getInstance().removeConversation(Conversation.ConversationType.PRIVATE, targetId, new RongIMClient.ResultCallback<Boolean>() {
                                                @Override
                                                public void onSuccess(Boolean aBoolean) {
                                                    Logger.d( " 删除 会话 onSuccess aBoolean ="+  aBoolean );
                                                    batchDeleted[0]++;
                                                    // 删除所有的消息记录
                                                    deleteConversationMessages(targetId);
                                                    // Success and error both count toward the batch counter,
                                                    // so the reload runs once, after the last removal
                                                    // callback. For example, with 3 accounts it runs on
                                                    // the third callback, whichever one that is.
                                                    // ReadMsgEvent is posted only when that last
                                                    // callback is a success.
                                                    if (list.size() != 0 && batchDeleted[0] == list.size()) {
                                                        // The reload and the ReadMsgEvent are posted to the
                                                        // main thread 500 ms after the last callback in the
                                                        // batch.
                                                        mainHandler.postDelayed(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                refreshConversationListSon();
                                                                EventBus.getDefault().post(new ReadMsgEvent());
                                                            }
                                                        } , 500);
                                                    }
                                                }

                                                @Override
                                                public void onError(RongIMClient.ErrorCode errorCode) {
                                                    Logger.d( " 删除 会话 onError " );
                                                    batchDeleted[0]++;
                                                    // The error path advances the same counter, so a
                                                    // failed removal still lets the batch reach its
                                                    // final reload.
                                                    if (list.size() != 0 && batchDeleted[0] == list.size()) {
                                                        mainHandler.postDelayed(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                refreshConversationListSon();
                                                            }
                                                        } , 500);
                                                    }
                                                }
                                            });
                                        }
                                    }
                                }
                                @Override
                                public void onError(Response<LzyResponse<ChatFillterBean>> response) {
                                    // A failed filter request releases the flag so a later purge
                                    // can run.
                                    super.onError(response);
                                    isClearing = false;
                                }
                            });
                }else{
                    // No conversation was old and unpinned, so no server request is made.
                    Logger.d(" tagIdList = 0 ");
                    isClearing = false;
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                // An SDK failure to list conversations ends the purge without a server call.
                isClearing = false;
            }
        }, Conversation.ConversationType.PRIVATE);
    }

    /**
     * Takes a comma-separated list of accounts. It saves the returned profiles through the DAO,
     * then re-reads the DAO for every item in the current field and pushes the list to the view
     * again.
     */
    private void loadUsersInfo(String imAccounts) {
        Logger.d("getUsersInfoList  -->>  im_accounts=" + imAccounts);
        // When offline the flag is cleared and nothing is requested; the list keeps the rows shown
        // without profiles.
        if (!NetWorkUtils.isNetworkAvailable(context)) {
            isLoadingUsers = false;
            return;
        }
        // The flag is cleared in onFinish, which OkGo calls after success or error, so a failed
        // request does not block later lookups.
        if (isLoadingUsers) return;
        isLoadingUsers = true;
        OkGo.<LzyResponse<ChatUserListBean>>post(ApiConfig.chatUsersInfoUrl)
                .params("im_accounts", imAccounts)                // 需要获取资料的用户id
                .tag(context)
                .execute(new JsonCallback<LzyResponse<ChatUserListBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<ChatUserListBean>> response) {
                        // Skips all work once the hosting Activity is finishing or destroyed, so
                        // the view is not updated after the screen is gone.
                        if(context == null){
                            return;
                        }
                        if( context instanceof Activity){
                            Activity activity = (Activity) context;
                            if(activity.isFinishing() || activity.isDestroyed()){
                                return;
                            }
                        }
                        // Profiles are stored first, then looked up per item, so an account the
                        // server did not return simply keeps no ConversationBean.
                        if ( response.body().data != null) {
                            Logger.d("CHAT_USERS_INFO_onSuccess -->> " + new Gson().toJson(response.body().data.getList()));
                            DbManager.getInstance().getConversationDataDao().addAll(response.body().data.getList());
                        }
                        // Iterates whatever the field holds now, which a refresh may have rebuilt
                        // since the request began; matching by im account keeps profiles attached
                        // to the right rows.
                        for (int i = 0; i < conversations.size(); i++) {
                            ConversationBean conversationBean = DbManager.getInstance().getConversationDataDao().queryOne(conversations.get(i).getIm_account());
                            if (conversationBean != null) {
                                conversations.get(i).setConversationBean(conversationBean);
                            }
                        }
                        view.refreshData(conversations);
                        Logger.d("聊友列表信息 onSuccess 聊友列表信息");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        isLoadingUsers = false;
                    }

                    @Override
                    public void onError(Response<LzyResponse<ChatUserListBean>> response) {
                        super.onError(response);
                    }
                });
    }

    /**
     * Example: targets A (cached), B and C (not cached) give three items, with A's profile
     * attached, and im_accounts "B,C,", later trimmed to "B,C" for loadUsersInfo.
     */
    private void initConversationList(List<Conversation> conversations) {
        // The field is reused, not replaced, so it is emptied before the new items are added.
        this.conversations.clear();
        StringBuilder im_accounts = new StringBuilder();
        if (conversations != null) {
            for (int i = 0; i < conversations.size(); i++) {
                if(conversations.get(i) == null){
                    continue;
                }
                Log.e(logTag, "initConversationList: " + conversations.get(i).getTargetId());
                Log.e(logTag, "initConversationList: " + conversations.get(i).getConversationTitle());
                Log.e(logTag, "initConversationList: " + conversations.get(i).getObjectName());
                Log.e(logTag, "initConversationList: " + conversations.get(i).getSenderUserId());
                ConversationBean conversationBean = DbManager.getInstance().getConversationDataDao().queryOne(conversations.get(i).getTargetId());
                NomalConversation nomalConversation = new NomalConversation();
                if (conversationBean == null) {
                    // A conversation with a null target id is still listed but is never sent for a
                    // profile lookup.
                    if(conversations.get(i).getTargetId() != null) {
                        im_accounts.append(conversations.get(i).getTargetId()).append(",");
                    }
                } else {
                    nomalConversation.setConversationBean(conversationBean);
                }
                nomalConversation.setConversation(conversations.get(i));
                this.conversations.add(nomalConversation);
            }
            // The view gets the list before any profile request is made, so rows without cached
            // profiles appear first and are filled in by loadUsersInfo.
            view.refreshData(this.conversations);
            if (im_accounts.length() > 0) {
                // Drops the trailing comma left by the append loop.
                String ids = im_accounts.substring(0, im_accounts.length() - 1);
                im_accounts = new StringBuilder(ids);
                loadUsersInfo(im_accounts.toString());
            }
        }else{
            // A null input shows an empty list.
            view.refreshData(new ArrayList<>());
        }
    }

    /**
     * Sends one clear-unread request per listed conversation and then calls
     * refreshConversationListSon right away, without waiting for those callbacks.
     */
    public void readAllMsg() {
        if (conversations == null || conversations.size() == 0) {
            return;
        }
        // A CopyOnWriteArrayList iterator walks a snapshot, so a refresh that rebuilds the field
        // during this loop does not throw.
        for (NomalConversation conversation : conversations) {
            RongIMClient.getInstance().clearMessagesUnreadStatus(Conversation.ConversationType.PRIVATE, conversation.getConversation().getTargetId(), new RongIMClient.ResultCallback<Boolean>() {
                @Override
                public void onSuccess(Boolean aBoolean) {
                    Logger.d( " 设置私信已读 onSuccess ");
                }

                @Override
                public void onError(RongIMClient.ErrorCode e) {
                    Logger.d( " 设置私信已读 onError ");
                }
            });
        }
        refreshConversationListSon();
    }

    /**
     * True while a profile request is in flight; cleared when offline and in onFinish.
     */
    private boolean isLoadingUsers;
    /**
     * True while a purge is collecting candidates or waiting for the server filter; cleared on
     * every exit path of clearNotChatMsg's callbacks.
     */
    private boolean isClearing;

    /**
     * Pinned conversations are kept. When the loop reaches the last index it requests a reload and
     * posts ReadMsgEvent, once per call and whether or not that item was removed.
     */
    public void delAllConversation() {
        if (conversations == null || conversations.size() == 0) {
            return;
        }
        // The size is re-read on every pass, so the last-index check matches the list as it is at
        // that moment.
        for (int i = 0; i < conversations.size(); i++) {
            Conversation conversation = conversations.get(i).getConversation();
            if( !conversation.isTop() ){
                RongIMClient.getInstance().removeConversation(Conversation.ConversationType.PRIVATE, conversation.getTargetId(), new RongIMClient.ResultCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean aBoolean) {
                        Logger.d( " 删除 onSuccess ");
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode e) {
                        Logger.d( " 删除 onSuccess ");
                    }
                });
            }
            if( i == conversations.size() - 1 ){
                refreshConversationListSon();
                EventBus.getDefault().post(new ReadMsgEvent());
            }
        }
    }


    /**
     * Clears the conversation's message history, then removes the conversation itself. On success
     * it reloads the list and posts ReadMsgEvent; a removal error is silently ignored.
     */
    public void delConversation(String targetId) {
        RongIMClient.getInstance().cleanHistoryMessages(Conversation.ConversationType.PRIVATE, targetId, 0, true,
                new RongIMClient.OperationCallback() {
                    @Override
                    public void onSuccess() {
                        Logger.d( "  onSuccess -->> ");
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        Logger.d( "  onError -->> ");
                    }
                });
        RongIMClient.getInstance().removeConversation(Conversation.ConversationType.PRIVATE, targetId, new RongIMClient.ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                DbManager.getInstance().getConversationDataDao().queryOne(targetId);
                refreshConversationListSon();
                EventBus.getDefault().post(new ReadMsgEvent());
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
            }
        });
    }

    /**
     * Sends the opposite of the conversation's current isTop value, so one call toggles pinning.
     * The list reloads only on success.
     */
    public void upMsgItem(Conversation conversation) {
        RongIMClient.getInstance().setConversationToTop(Conversation.ConversationType.PRIVATE,  conversation.getTargetId(), !conversation.isTop(), new RongIMClient.ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                Logger.d("  置顶 onSuccess " );
                refreshConversationListSon();
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
                Logger.d("  置顶 onError ");
            }
        });
    }

    /**
     * Refreshes on an incoming Message and on EventBean hand-update, offline-message and call-over
     * notices; one_key_hi_finish does nothing. Connection changes report 1 for connected, 3 for
     * unconnected and 0 for network unavailable to the view, and other statuses are only logged.
     */
    @Override
    public void update(Observable o, Object arg) {
        if (o instanceof MessageEvent.MyObservable) {
            if (arg instanceof Message) {
                refreshConversationListSon();
            } else if (arg instanceof EventBean) {
                EventBean eventBean = (EventBean) arg;
                if (eventBean.isHandUpdate()) {
                    refreshConversationListSon();
                } else if (eventBean.isOutLineMessage()) {
                    refreshConversationListSon();
                } else if (eventBean.isOne_key_hi_finish()) {

                } else if (eventBean.isCall_over_notif()) {
                    refreshConversationListSon();
                }
            } else if (arg instanceof RongIMClient.ConnectionStatusListener.ConnectionStatus) {
                RongIMClient.ConnectionStatusListener.ConnectionStatus connectionStatus = (RongIMClient.ConnectionStatusListener.ConnectionStatus) arg;
                switch (connectionStatus) {
                    case TOKEN_INCORRECT: // token 不正确
                        Logger.d(" 融云 -->> Token 不正确 ");
                        break;
                    case CONNECTING:
                        Logger.d(" 融云 -->> 连接中 ");
                        break;
                    case CONNECTED:
                        view.getRongYunState(1);
                        Logger.d(" 融云 -->> "," 连接成功  ");
                        break;
                    case UNCONNECTED:
                        Logger.d(" 融云 -->> "," 断开连接  ");
                        view.getRongYunState(3);
                        break;
                    case NETWORK_UNAVAILABLE:
                        view.getRongYunState(0);
                        break;
                    default:
                        Logger.d(" 融云 -->> "," error  = ");
                        break;
                }
            }
        }
    }


    /**
     * Delivered on the main thread; only the SAY_HELLO_AUTO_EVENT tag triggers a refresh, and
     * other tags are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEvent(MessageEventBus event) {
        if ("SAY_HELLO_AUTO_EVENT".equals(event.getTag())) {
            refreshConversationListSon();
        }
    }

    /**
     * Starts a purge and a refresh together. The refresh shows the current list at once, while a
     * purge that removes anything triggers its own refresh about 500 ms after its last removal
     * callback.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageRefreshEvent(MessageRefreshEvent event) {
        Log.d(" messageRefreshEvent -->"," --");
        clearNotChatMsg();
        refreshConversationListSon();
    }

}
