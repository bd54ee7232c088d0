/*
 * Connects the RongIM client to the rest of the app. The single instance registers itself as the
 * receive, recall, connection-status and log listener. It passes incoming traffic on to
 * java.util.Observer subscribers and to EventBus. Received messages are posted to a Handler bound
 * to the thread that first built the instance. On that thread, online command messages carry a
 * JSON payload whose msg_type picks a branch: post an EventBean to observers, post a typed object
 * to EventBus, leave the Agora channel, or show a dialog. Observers can receive EventBean, Message
 * or ConnectionStatus objects, so they must check the type of what arrives.
 */
package com.melnelin.vzcsd.bean.main;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.melnelin.vzcsd.MyApplication;
import com.melnelin.vzcsd.bean.db.GirlMsgRewardBean;
import com.melnelin.vzcsd.bean.gift.ReWardBean;
import com.melnelin.vzcsd.bean.guide.ClearMsgBean;
import com.melnelin.vzcsd.bean.guide.DialogGuideWomanCallBean;
import com.melnelin.vzcsd.bean.guide.DialogProhibitUserBean;
import com.melnelin.vzcsd.bean.home.MoonFlyPushBean;
import com.melnelin.vzcsd.bean.me.AccostAutoBean;
import com.melnelin.vzcsd.bean.me.TaskDoneBean;
import com.melnelin.vzcsd.bean.message.CallToPayBean;
import com.melnelin.vzcsd.bean.message.FreeTelTicket;
import com.melnelin.vzcsd.bean.message.MaleOnline;
import com.melnelin.vzcsd.callhelper.AgoraCallManager;
import com.melnelin.vzcsd.db.DbManager;
import com.melnelin.vzcsd.dialog.RechargeDialog;
import com.melnelin.vzcsd.dialog.RewardDialog;
import com.melnelin.vzcsd.dialog.TaskRewardDialog;
import com.melnelin.vzcsd.event.AccostAutoEvent;
import com.melnelin.vzcsd.event.CommentNotifyEvent;
import com.melnelin.vzcsd.event.FirstCallPayEvent;
import com.melnelin.vzcsd.event.GetUserInfoEvent;
import com.melnelin.vzcsd.event.GuideWomanCallEvent;
import com.melnelin.vzcsd.event.MsgFreeCount;
import com.melnelin.vzcsd.event.ReWardGiftEvent;
import com.melnelin.vzcsd.event.VideoCallGiftEvent;
import com.melnelin.vzcsd.eventbean.EventBean;
import com.melnelin.vzcsd.ui.me.activity.TopUpMoneyActivity;
import com.melnelin.vzcsd.utils.PushUtil;
import com.melnelin.vzcsd.utils.ToastUtil;

import com.orhanobut.logger.Logger;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;
import io.rong.message.CommandMessage;
import io.rong.message.RecallNotificationMessage;

import java.util.Observable;
import java.util.Observer;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extending the wrapper listener and implementing three listener interfaces lets one object be
 * passed to all four RongIMClient setters in the constructor.
 */
public class MessageEvent
        extends RongIMClient.OnReceiveMessageWrapperListener
        implements RongIMClient.OnRecallMessageListener,
        RongIMClient.ConnectionStatusListener,
        RongIMClient.RCLogInfoListener {
    /**
     * Marked volatile so the double-checked lock in getInstance never gives another thread a
     * reference to a partly built instance.
     */
    private static volatile MessageEvent instance;

    /**
     * Created once in the constructor, and every notification goes through it. Its observer list
     * belongs to this instance only, so after clear() the next getInstance caller gets a new,
     * empty list.
     */
    private MyObservable mObservable;


    /**
     * The first unsynchronized null check keeps the usual path lock-free. The second check inside
     * the lock stops two threads that both saw null from building two instances and registering
     * the listeners twice.
     */
    public static MessageEvent getInstance() {
        if (instance == null) {
            synchronized (MessageEvent.class) {
                if (instance == null) {
                    instance = new MessageEvent();
                }
            }
        }
        return instance;
    }

    /**
     * Private, so getInstance is the only way to get an instance. The listeners are registered
     * before mObservable is assigned.
     */
    private MessageEvent() {
        RongIMClient.setOnReceiveMessageListener(this);
        RongIMClient.setOnRecallMessageListener(this);
        RongIMClient.setConnectionStatusListener(this);
        RongIMClient.setRCLogInfoListener(this);
        mObservable = new MyObservable();
    }

    /**
     * java.util.Observable.setChanged is protected, so this subclass exposes it. notifyObservers
     * only delivers when the changed flag is set, then clears it, which is why every notify in
     * this class is preceded by doSetChanged. Observers run synchronously on the calling thread.
     */
    public static class MyObservable extends Observable {
        void doSetChanged() {
            setChanged();
        }
    }

    /**
     * Lets other code ask observers to refresh conversations: they receive an EventBean with
     * handUpdate set to true, on the caller's thread.
     */
    public void handUpdateConversation() {
        mObservable.doSetChanged();
        EventBean eventBean = new EventBean();
        eventBean.setHandUpdate(true);
        mObservable.notifyObservers(eventBean);
    }

    /**
     * Returns at once and leaves all work to mHandler, so parsing, dialogs and observer callbacks
     * run on the Handler's thread, not the SDK callback thread. The left and hasPackage arguments
     * only matter in the offline branch at the end.
     */
    @Override
    public boolean onReceived(final Message message, final int left, final boolean hasPackage, final boolean offline) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // The null check sits inside the Runnable, so a null message still costs one
                // posted task but does nothing.
                if (message == null) return;

                // Every received message is logged here, serialized with Gson, including offline
                // ones.
                Logger.d(" onReceived ", "offline = " + offline + ",message = " + GsonUtils.toJson(message));

                // Only online command messages are dispatched by msg_type. An offline RC:CmdMsg
                // falls through to the offline branch below and is treated like any other offline
                // message.
                if (!offline && message.getObjectName() != null && message.getObjectName().equals("RC:CmdMsg")) {
                    // Content that is not a CommandMessage leaves this null, and the guard below
                    // then skips the whole dispatch without error.
                    final CommandMessage commandMessage =
                            (message.getContent() instanceof CommandMessage) ?
                                    ((CommandMessage) message.getContent()) : null;
                    try {
                        if (commandMessage != null &&
                                commandMessage.getData() != null) {
                            JSONObject jsonObject = new JSONObject(commandMessage.getData());
                            // getString throws JSONException when msg_type is absent, which jumps
                            // to the catch and drops the message. Branches compare the type
                            // exactly, and an unmatched type does nothing.
                            String msgType = jsonObject.getString("msg_type");
                            Logger.d("onReceived = ", "msg_type=" + msgType);
                            // The three coin-state types only set one flag on a new EventBean and
                            // hand it to observers.
                            if (msgType.equals("msg_lack_coin")) {
                                EventBean eventBean = new EventBean();
                                eventBean.setMsg_lack_coin(true);
                                sendEventBean(eventBean);
                            } else if (msgType.equals("msg_no_coin")) {
                                // The channel is left before the toast and the leave event, so
                                // observers are notified only after userLeaveChannel has returned.
                                AgoraCallManager.getInstance().userLeaveChannel();
                                ToastUtil.showToast("您的账户没有余额了");
                                EventBean eventBean = new EventBean();
                                eventBean.setMsg_leave(true);
                                sendEventBean(eventBean);
                            } else if (msgType.equals("msg_enough_coin")) {
                                EventBean eventBean = new EventBean();
                                eventBean.setMsg_enough_coin(true);
                                sendEventBean(eventBean);
                            } else if (msgType.equals("chat_room_system_tips")) {
                                if (jsonObject.has("msg_obj")) {
                                    JSONObject msg_obj = jsonObject.getJSONObject("msg_obj");
                                    if (msg_obj.has("msg")) {
                                        String msgString = msg_obj.getString("msg");
                                        EventBean eventBean = new EventBean();
                                        eventBean.setChatRoomSystemTips(msgString);
                                        sendEventBean(eventBean);
                                    }
                                }
                            } else if (msgType.equals("msg_hangup_call")) {
                                // Unlike msg_hangup_called, this branch also sends the leave
                                // event. The optional tip is read afterwards, so a malformed
                                // msg_obj throws only after observers were already told.
                                Logger.d(" msg_type = 服务端主动挂断 ");
                                AgoraCallManager.getInstance().userLeaveChannel();
                                EventBean eventBean = new EventBean();
                                eventBean.setMsg_leave(true);
                                sendEventBean(eventBean);
                                if (jsonObject.has("msg_obj")) {
                                    JSONObject msg_obj = jsonObject.getJSONObject("msg_obj");
                                    if (msg_obj.has("tip")) {
                                        ToastUtil.showToast(msg_obj.getString("tip"));
                                    }
                                }
                            } else if (msgType.equals("msg_hangup_called")) {
                                // Leaves the channel and shows the optional tip, but sends no
                                // EventBean, so observers get no signal from this type.
                                AgoraCallManager.getInstance().userLeaveChannel();
                                if (jsonObject.has("msg_obj")) {
                                    JSONObject msg_obj = jsonObject.getJSONObject("msg_obj");
                                    if (msg_obj.has("tip")) {
                                        ToastUtil.showToast(msg_obj.getString("tip"));
                                    }
                                }
                            } else if (msgType.equals("msg_change_host_for_new")) {
                                // Like the coin-state types, these set a single flag and are sent
                                // straight to observers.
                                EventBean eventBean = new EventBean();
                                eventBean.setChange_host_for_new(true);
                                sendEventBean(eventBean);
                            } else if (msgType.equals("msg_change_host_for_quick")) {
                                EventBean eventBean = new EventBean();
                                eventBean.setMsg_change_host_for_quick(true);
                                sendEventBean(eventBean);
                            } else if ("msg_chat_limit".equals(msgType)) {
                                if (jsonObject.has("msg_obj")) {
                                    JSONObject jsonObject1 = jsonObject.getJSONObject("msg_obj");
                                    // getInt throws if chat_user_id is missing or cannot be read
                                    // as an int. That aborts the branch before any event is sent.
                                    int chat_user_id = jsonObject1.getInt("chat_user_id");
                                    EventBean eventBean = new EventBean();
                                    eventBean.setMsg_chat_limit(true);
                                    eventBean.setChat_user_id(chat_user_id);
                                    sendEventBean(eventBean);
                                }
                            } else if ("msg_call_over".equals(msgType)) {
                                if (jsonObject.has("msg_obj")) {
                                    JSONObject jsonObject1 = jsonObject.getJSONObject("msg_obj");
                                    // When new_free is 1, observers first receive the new-user
                                    // call-over event and then the general call-over event. Any
                                    // other value sends only the general one. A missing new_free
                                    // throws, and neither is sent.
                                    int free = jsonObject1.getInt("new_free");
                                    if (free == 1) {
                                        EventBean eventBean = new EventBean();
                                        eventBean.setNew_user_msg_call_over(true);
                                        sendEventBean(eventBean);
                                    }
                                    EventBean eventBean = new EventBean();
                                    eventBean.setMsg_call_over(true);
                                    sendEventBean(eventBean);
                                }
                            } else if (msgType.equals("msg_keep_waiting")) {
                                EventBean eventBean = new EventBean();
                                eventBean.setMsg_keep_waiting(true);
                                sendEventBean(eventBean);
                            } else if (msgType.equals("msg_online_tip")) {
                                if (jsonObject.has("msg_obj")) {
                                    JSONObject msg_obj = jsonObject.getJSONObject("msg_obj");
                                    EventBean eventBean = new EventBean();
                                    eventBean.setMaleOnline(true);
                                    // The flag is set before parsing, but the event is sent only
                                    // when Gson returned an object, so a null parse drops the
                                    // whole notification.
                                    MaleOnline maleOnline = GsonUtils.fromJson(msg_obj.toString(), MaleOnline.class);
                                    Logger.d(" 男用户上线 -->> ");
                                    if (maleOnline != null) {
                                        eventBean.setMaleOnline(maleOnline);
                                        sendEventBean(eventBean);
                                    }
                                }
                            } else if ("msg_new_notice".equals(msgType)) {
                                //消息中心有消息了
                                EventBean eventBean = new EventBean();
                                eventBean.setMsg_new_notice(true);
                                sendEventBean(eventBean);
                            } else if ("msg_auto_receive_gift".equals(msgType)) {
                                //刷新数量
                                EventBus.getDefault().post(new com.melnelin.vzcsd.bean.message.EventBean("refresh_message"));
                            } else if ("msg_auto_expire_gift".equals(msgType)) {
                                //刷新数量
                                EventBus.getDefault().post(new com.melnelin.vzcsd.bean.message.EventBean("refresh_out_time"));
                            } else if ("msg_pop_recharge_tip".equals(msgType)) {
                                // These defaults cover keys missing from msg_obj. If msg_obj
                                // itself is absent, no dialog is shown at all.
                                String tip1 = "今日充值即可获得以下特权";
                                String tip2 = "今日无限发送私信";
                                String btnText = "获得3分钟免费音视频通话优惠券";
                                if (jsonObject.has("msg_obj")) {
                                    JSONObject msg_obj = jsonObject.getJSONObject("msg_obj");

                                    if (msg_obj.has("tip1")) {
                                        tip1 = msg_obj.getString("tip1");
                                    }
                                    if (msg_obj.has("tip2")) {
                                        tip2 = msg_obj.getString("tip2");
                                    }
                                    if (msg_obj.has("btn_text")) {
                                        btnText = msg_obj.getString("btn_text");
                                    }


                                    showPopRechargeTip(tip1, tip2, btnText);
                                }
                            } else if ("msg_user_coin_change".equals(msgType)) {
                                //余额变更
                                EventBean eventBean = new EventBean();
                                // A balance change goes out on both channels: observers get the
                                // EventBean and EventBus subscribers get a GetUserInfoEvent.
                                eventBean.setMsg_user_coin_change(true);
                                sendEventBean(eventBean);

                                EventBus.getDefault().post(new GetUserInfoEvent());

                            } else if ("msg_moment_msg".equals(msgType)) {
                                EventBus.getDefault().post(new CommentNotifyEvent());
                            } else if ("msg_call_video_to_pay".equals(msgType)) {
                                // Unlike the other branches, this one parses the whole data
                                // string, not just msg_obj, into CallToPayBean. Only the bean's
                                // msg_obj part is wrapped and posted.
                                if (commandMessage.getData() != null) {

                                    Logger.d(" getData =  " + commandMessage.getData());

                                    CallToPayBean callToPayBean =
                                            GsonUtils.fromJson(commandMessage.getData(), CallToPayBean.class);
                                    if (callToPayBean != null) {
                                        EventBus.getDefault().post(
                                                new FirstCallPayEvent(callToPayBean.getMsg_obj()));
                                    }
                                }

                            } else if ("msg_send_gift_tip".equals(msgType)) {
                                Logger.d(" 透传 MSG_SEND_GIFT_TIP ");

                                if (jsonObject.has("msg_obj")) {
                                    JSONObject jsonObject1 = jsonObject.getJSONObject("msg_obj");
                                    if (jsonObject1 != null) {
                                        // Like the gift, guide and ticket branches, this posts
                                        // only when Gson returned a non-null bean; otherwise the
                                        // message is dropped silently.
                                        ReWardBean reWardBean = GsonUtils.fromJson(jsonObject1.toString(), ReWardBean.class);
                                        if (reWardBean != null) {
                                            EventBus.getDefault().post(new ReWardGiftEvent(reWardBean));
                                        }
                                    }
                                }
                            } else if ("msg_host_call_video_tip".equals(msgType)) {
                                if (jsonObject.has("msg_obj")) {
                                    JSONObject jsonObject1 = jsonObject.getJSONObject("msg_obj");
                                    if (jsonObject1 != null) {
                                        DialogGuideWomanCallBean
                                                dialogGuideWomanCallBean =
                                                GsonUtils.fromJson(jsonObject1.toString(), DialogGuideWomanCallBean.class);
                                        if (dialogGuideWomanCallBean != null) {
                                            EventBus.getDefault().post(
                                                    new GuideWomanCallEvent(dialogGuideWomanCallBean));
                                        }
                                    }
                                }

                            } else if ("msg_clear_msg_list".equals(msgType)) {

                                if (jsonObject.has("msg_obj")) {
                                    JSONObject jsonObject1 = jsonObject.getJSONObject("msg_obj");
                                    if (jsonObject1 != null) {
                                        // The parsed ClearMsgBean is itself the EventBus event, so
                                        // subscribers receive that type directly.
                                        ClearMsgBean dialogGuideWomanCallBean = GsonUtils.fromJson(
                                                jsonObject1.toString(), ClearMsgBean.class);
                                        if (dialogGuideWomanCallBean != null) {
                                            EventBus.getDefault().post(dialogGuideWomanCallBean);
                                        }
                                    }
                                }

                            } else if ("msg_hit_loop".equals(msgType)) {
                                ///自动搭讪
                                if (jsonObject.has("msg_obj")) {
                                    JSONObject jsonObject1 = jsonObject.getJSONObject("msg_obj");
                                    // Once msg_obj exists, an AccostAutoEvent is always posted. It
                                    // carries the bean and true on success, or null and false when
                                    // the text is empty or parsing yields null, so subscribers can
                                    // tell the two apart.
                                    if (jsonObject1 != null && !TextUtils.isEmpty(jsonObject1.toString())) {
                                        AccostAutoBean accostAutoBean = GsonUtils.fromJson(
                                                jsonObject1.toString(), AccostAutoBean.class);
                                        if (accostAutoBean != null) {
                                            EventBus.getDefault().post(new AccostAutoEvent(accostAutoBean, true));
                                        } else {
                                            EventBus.getDefault().post(new AccostAutoEvent(null, false));
                                        }
                                    } else {
                                        EventBus.getDefault().post(new AccostAutoEvent(null, false));
                                    }
                                }
                            } else if ("msg_video_gift_tip".equals(msgType)) {
                                if (jsonObject.has("msg_obj")) {
                                    JSONObject jsonObject1 = jsonObject.getJSONObject("msg_obj");
                                    if (jsonObject1 != null && !TextUtils.isEmpty(jsonObject1.toString())) {
                                        // VideoCallGiftEvent is both the Gson target and the
                                        // object posted, so its fields come straight from msg_obj.
                                        VideoCallGiftEvent
                                                giftEvent =
                                                GsonUtils.fromJson(
                                                        jsonObject1.toString(), VideoCallGiftEvent.class);
                                        if (giftEvent != null) {
                                            EventBus.getDefault().post(giftEvent);
                                        }
                                    }
                                }

                            } else if ("msg_break_rule".equals(msgType)) {
                                // ignored
                            } else if ("msg_action_moon".equals(msgType)) {
                                //中秋活动
                                if (jsonObject.has("msg_obj")) {
                                    JSONObject jsonObject1 = jsonObject.getJSONObject("msg_obj");
                                    if (jsonObject1 != null && !TextUtils.isEmpty(jsonObject1.toString())) {
                                        // The parsed MoonFlyPushBean itself is posted; a null
                                        // result is only logged.
                                        MoonFlyPushBean moonFlyBean = GsonUtils.fromJson(
                                                jsonObject1.toString(),
                                                MoonFlyPushBean.class);
                                        Logger.d(" 中秋活动  bean   = " + GsonUtils.toJson(moonFlyBean));
                                        if (moonFlyBean != null) {
                                            EventBus.getDefault().post(moonFlyBean);
                                        } else {
                                            Logger.d("  中秋活动  null  ");
                                        }
                                    }
                                }
                            } else if ("out".equals(msgType)) {
                                if (jsonObject.has("msg_obj")) {
                                    JSONObject jsonObject1 = jsonObject.getJSONObject("msg_obj");
                                    // The nested ProhibitDTO type is the object EventBus
                                    // subscribers receive for this message type.
                                    DialogProhibitUserBean.ProhibitDTO prohibitDTO =
                                            GsonUtils.fromJson(
                                                    jsonObject1.toString(),
                                                    DialogProhibitUserBean.ProhibitDTO.class
                                            );
                                    EventBus.getDefault().post(prohibitDTO);
                                }
                            } else if ("boy_msg_reward".equals(msgType)) {
                                if (jsonObject.has("msg_obj")) {
                                    JSONObject jsonObject1 = jsonObject.getJSONObject("msg_obj");
                                    // The dialog is built on whichever activity is on top when the
                                    // Runnable runs, and it receives the raw msg_obj JSON, not a
                                    // parsed bean.
                                    RewardDialog rewardDialog = new RewardDialog(ActivityUtils.getTopActivity(), jsonObject1);
                                    rewardDialog.show();
                                }
                            } else if ("girl_msg_reward".equals(msgType)) {
                                if (jsonObject.has("msg_obj")) {
                                    JSONObject jsonObject1 = jsonObject.getJSONObject("msg_obj");

                                    GirlMsgRewardBean girlMsgRewardBean = GsonUtils.fromJson(jsonObject1.toString(), GirlMsgRewardBean.class);
                                    // Device time converted to seconds; the arithmetic below
                                    // combines it with star_time and end_time without any further
                                    // conversion.
                                    long current_time = System.currentTimeMillis() / 1000;

                                    // Shifts the reward window onto the device clock. diffTime is
                                    // how far now is past star_time, and that gap is added to
                                    // end_time. Example: star_time 1000, end_time 1600, now 1100
                                    // gives diffTime 100, end_time 1700 and star_time 1100.
                                    long diffTime = current_time - girlMsgRewardBean.getStar_time();

                                    long diffEnd_time = diffTime + girlMsgRewardBean.getEnd_time();

                                    girlMsgRewardBean.setStar_time(current_time);
                                    girlMsgRewardBean.setEnd_time(diffEnd_time);

                                    // The rebased bean is inserted through the DAO first, then
                                    // posted to EventBus unchanged.
                                    DbManager.getInstance()
                                            .getGrilMsgRewardDataDao()
                                            .insert(
                                                    girlMsgRewardBean
                                            );

                                    EventBus.getDefault().post(girlMsgRewardBean);

                                }
                            } else if ("remain_free_msg".equals(msgType)) {
                                if (jsonObject.has("msg_obj")) {
                                    JSONObject jsonObject1 = jsonObject.getJSONObject("msg_obj");

                                    // getInt throws when free_msg_num is missing. Otherwise the
                                    // count is wrapped in MsgFreeCount and posted as the EventBus
                                    // event.
                                    int free_msg_num = jsonObject1.getInt("free_msg_num");
                                    MsgFreeCount userChatMsgPopNumBean = new MsgFreeCount(free_msg_num);
                                    EventBus.getDefault().post(userChatMsgPopNumBean);
                                }

                            } else if ("free_call_tip".equals(msgType)) {
                                if (jsonObject.has("msg_obj")) {
                                    JSONObject jsonObject1 = jsonObject.getJSONObject("msg_obj");
                                    // The parsed FreeTelTicket is posted as is, and only when it
                                    // is non-null.
                                    FreeTelTicket freeTelTicket = GsonUtils.fromJson(jsonObject1.toString(), FreeTelTicket.class);
                                    if (freeTelTicket != null) {
                                        EventBus.getDefault().post(freeTelTicket);
                                    }
                                }
                            } else if ("task_reward".equals(msgType)) {
                                //任务中心
                                if (jsonObject.has("msg_obj")) {
                                    JSONObject jsonObject1 = jsonObject.getJSONObject("msg_obj");
                                    TaskDoneBean root = GsonUtils.fromJson(jsonObject1.toString(), TaskDoneBean.class);

                                    if (root != null) {
                                        // Shown after a 500 ms delay on the application's handler,
                                        // and the top activity is looked up when that delayed
                                        // Runnable fires. root can be captured by the anonymous
                                        // class because it is never reassigned.
                                        MyApplication.getInstance().getHandler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                TaskRewardDialog.show(ActivityUtils.getTopActivity(), root);
                                            }
                                        }, 500);
                                    }
                                }
                            }
                        }
                    } catch (JSONException e) {
                        // Any JSONException ends processing of this message. Events already sent
                        // earlier in the same branch stay sent.
                        Logger.d(" JSONException e = " + e.toString());
                        e.printStackTrace();
                    }

                } else if (!offline && message.getObjectName() != null && message.getObjectName().equals("VC:PUSH_MSG")) {
                    // Online push-type messages go only to PushUtil and are never passed to
                    // observers.
                    PushUtil.getInstance().PushNotify(message);
                } else {
                    if (offline) {
                        // During offline sync, only the last message of the batch (no further
                        // package and none left) triggers a notification. Observers get one
                        // outLineMessage EventBean instead of one per message, and the offline
                        // messages themselves are not forwarded.
                        if (!hasPackage && left == 0) {
                            //离线消息
                            Logger.d("main", "mObservable.doSetChanged()");
                            mObservable.doSetChanged();
                            EventBean eventBean = new EventBean();
                            eventBean.setOutLineMessage(true);
                            mObservable.notifyObservers(eventBean);
                        }
                    } else {
                        // Any other online message both raises a push notification and reaches
                        // observers as the raw Message object.
                        PushUtil.getInstance().PushNotify(message);
                        mObservable.doSetChanged();
                        mObservable.notifyObservers(message);
                    }
                }
            }
        });
        // false is returned before the Runnable has run, so it never reflects how the message was
        // handled.
        return false;
    }

    /**
     * Field initializers run before the constructor body, so this Handler exists before the
     * listeners are registered. The no-argument Handler binds to the Looper of the thread making
     * the first getInstance call, so that thread must have one, such as the main thread.
     */
    private Handler mHandler = new Handler();


    /**
     * Observers receive the recalled Message, which is the same type new messages arrive as. The
     * RecallNotificationMessage is not forwarded.
     */
    @Override
    public boolean onMessageRecalled(Message message, RecallNotificationMessage recallNotificationMessage) {
        mObservable.doSetChanged();
        mObservable.notifyObservers(message);
        return false;
    }

    /**
     * Lets app code push a Message through the same observer path received messages take, without
     * the PushUtil notification.
     */
    public void onNewMessage(Message message) {
        mObservable.doSetChanged();
        mObservable.notifyObservers(message);
    }

    /**
     * Connection status is forwarded as the ConnectionStatus enum on whatever thread the SDK calls
     * from, because this path does not go through mHandler.
     */
    @Override
    public void onChanged(RongIMClient.ConnectionStatusListener.ConnectionStatus connectionStatus) {
        Logger.d("MessageEvent", "连接监听 == " + connectionStatus);
        mObservable.doSetChanged();
        mObservable.notifyObservers(connectionStatus);
    }

    /**
     * Delegates to Observable.addObserver, which throws NullPointerException for null and ignores
     * an observer that is already registered.
     */
    public void addObserver(Observer observer) {
        mObservable.addObserver(observer);
    }

    /**
     * Removal only affects this instance's list, so an observer added before clear() must be
     * removed from that old instance.
     */
    public void deleteObserver(Observer observer) {
        mObservable.deleteObserver(observer);
    }

    /**
     * Only drops the static reference. The four RongIM registrations made in the constructor are
     * not undone here. The next getInstance builds a new instance, which registers again and
     * starts with no observers.
     */
    public void clear() {
        instance = null;
    }

    /**
     * Used by the command branches. Calling doSetChanged first is required, or Observable would
     * skip delivery.
     */
    public void sendEventBean(EventBean eventBean) {
        mObservable.doSetChanged();
        mObservable.notifyObservers(eventBean);
    }


    /**
     * Required by RCLogInfoListener; the SDK's log lines are simply dropped.
     */
    @Override
    public void onRCLogInfoOccurred(String s) {
        //日志监听
    }

    /**
     * Holds the last recharge dialog so that a new tip can dismiss it before showing another.
     */
    private RechargeDialog rechargeDialog;

    private void showPopRechargeTip(String tip1, String tip2, String btnText) {
        if (rechargeDialog != null) {
            rechargeDialog.dismiss();
        }

        // With no activity on top, the field keeps the previous, already dismissed dialog, which
        // is then reconfigured and shown again. The method returns early only when no dialog was
        // ever created.
        if (ActivityUtils.getTopActivity() != null) {
            rechargeDialog = new RechargeDialog(ActivityUtils.getTopActivity());
        }
        if (rechargeDialog == null) {
            return;
        }

        rechargeDialog.setCancelable(false);
        rechargeDialog.setContentText(tip1);
        rechargeDialog.setContentText2(tip2);
        rechargeDialog.setContentText3(btnText);
        // The click handler dismisses the dialog held by the field before starting
        // TopUpMoneyActivity.
        rechargeDialog.setButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rechargeDialog.dismiss();

                ActivityUtils.startActivity(TopUpMoneyActivity.class);
            }
        });
        rechargeDialog.show();
    }
}
