/*
 * Runs one-to-one audio and video calls as a process-wide singleton. The Agora RTM client carries
 * the invitation handshake, and the RTC engine carries the media once both sides join the channel
 * named in the invitation. RTM call events and selected RTC events first update shared fields
 * (callState, channelId, peer identity, both invitations), then are re-posted to the main thread
 * for the listeners the UI registers. Callers go through sendSoundCall or sendVideoCall, then
 * startInvitation and PeerQueryCallback; callees start at onRemoteInvitationReceived. Ending goes
 * through handUpAllCall or userLeaveChannel, which reset state, leave the channel and report to
 * the server.
 */
package com.melnelin.vzcsd.callhelper;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.ActivityUtils;
import com.melnelin.vzcsd.MyApplication;
import com.melnelin.vzcsd.bean.base.CallStateBean;
import com.melnelin.vzcsd.bean.base.CommonBean;
import com.melnelin.vzcsd.bean.call.EndCallBean;
import com.melnelin.vzcsd.bean.call.RefreshCallBean;
import com.melnelin.vzcsd.bean.db.ConversationBean;
import com.melnelin.vzcsd.bean.login.LoginBean;
import com.melnelin.vzcsd.bean.main.MessageEvent;
import com.melnelin.vzcsd.bean.message.CustomTellHintBean;
import com.melnelin.vzcsd.bean.message.CustomTellHintMessage;
import com.melnelin.vzcsd.bean.message.CustomVideoHintBean;
import com.melnelin.vzcsd.bean.message.CustomVideoHintMessage;
import com.melnelin.vzcsd.bean.message.Message;
import com.melnelin.vzcsd.callback.JsonCallback;
import com.melnelin.vzcsd.callback.LzyResponse;
import com.melnelin.vzcsd.event.CallEvaluateEvent;
import com.melnelin.vzcsd.event.LeakCallEvent;
import com.melnelin.vzcsd.ui.fastMatch.FastMatchActivity;
import com.melnelin.vzcsd.ui.fllowCall.FllowHeartCallActivity;
import com.melnelin.vzcsd.ui.video.VideoCallActivity;
import com.melnelin.vzcsd.ui.video.VideoFloatBoxView;
import com.melnelin.vzcsd.ui.voice.SoundCallActivity;
import com.melnelin.vzcsd.ui.voice.SoundFloatBoxView;
import com.melnelin.vzcsd.utils.LogFileUtils;
import com.melnelin.vzcsd.utils.PushUtil;
import com.melnelin.vzcsd.utils.Shareds;
import com.melnelin.vzcsd.utils.SoundUtils;
import com.melnelin.vzcsd.utils.ToastUtil;
import com.melnelin.vzcsd.utils.Utils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;

import app.callback.StateListener;
import app.callback.VoidCallback;
import app.config.ApiConfig;
import log.LogUtil;

import io.agora.rtc2.Constants;
import io.agora.rtc2.IRtcEngineEventHandler;
import io.agora.rtc2.RtcEngine;
import io.agora.rtc2.RtcEngineConfig;
import io.agora.rtc2.video.ContentInspectConfig;
import io.agora.rtm.ErrorInfo;
import io.agora.rtm.LocalInvitation;
import io.agora.rtm.RemoteInvitation;
import io.agora.rtm.ResultCallback;
import io.agora.rtm.RtmCallEventListener;
import io.agora.rtm.RtmClient;
import io.agora.rtm.RtmClientListener;
import io.agora.rtm.RtmFileMessage;
import io.agora.rtm.RtmImageMessage;
import io.agora.rtm.RtmMediaOperationProgress;
import io.agora.rtm.RtmMessage;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * initAgoraProxy registers this object as the RTM call event listener, so each invitation callback
 * below arrives here first and is relayed to rtmCallListener only after local state has changed.
 */
public class AgoraCallManager implements RtmCallEventListener {

    private static final String LOG_TAG = " AgoraProxy -->> ";
    private static AgoraCallManager instance = null;
    private String channelId;
    private boolean supportFace = true;
    /**
     * Last formatted call time, rebuilt on each tick of startDownTime: 125 seconds becomes "02:05"
     * and 3725 seconds becomes "1:02:05".
     */
    private String durationText = "";

    /**
     * Seconds since the peer joined. The duration Timer thread increments it, getTime reads it and
     * resetData sets it back to 0.
     */
    private long elapsedSeconds;
    /**
     * -1 after resetData, 0 while an invitation is pending (sent, received by the peer, or
     * received from a caller), and 1 once an invitation is accepted or the remote user joins.
     * handUpAllCall and refreshCall branch on this value.
     */
    private int callState = -1;

    /**
     * Remote RTC user id, taken from onUserJoined or onUserOffline; resetData clears it to 0.
     */
    private int uid;
    /**
     * Read from the caller's invitation content and passed to VideoCallActivity.start on the
     * callee side.
     */
    private int peerUid;
    /**
     * Snapshot of call_from, taken just before resetData zeroes it, so the end-of-call request
     * still knows the call's origin.
     */
    private int stopFrom;


    /**
     * Peer identity. resetData clears only toNick and toAvatar, so toUserId and toImAccount
     * survive a reset and are still there for the end-of-call request and chat hints that follow
     * it.
     */
    private int toUserId;
    private String toNick;
    private String toAvatar;
    private String toImAccount;

    /**
     * Snapshot of fromLocal taken before resetData clears it; stopHttpConnectCall only logs it.
     */
    private boolean isSender;

    /**
     * Set by sendSoundCall or sendVideoCall, or read from the caller's invitation, and never
     * cleared by resetData. The value 100 turns on content inspection and the video screen, and
     * stopHttpConnectCall picks the audio URL only when it is 0.
     */
    private int callType;
    private int formSystem;

    /**
     * Last state reported to the RTM client's onConnectionStateChanged; nothing here reads it
     * back.
     */
    private int connectStatus;
    /**
     * Return code of the last rtcEngine.leaveChannel call. userLeaveChannel returns it and the
     * end-of-call request sends it as agora_status; it keeps its old value when leaveAgoraChannel
     * has nothing to leave.
     */
    private int leaveChannelStatus;

    /**
     * True only after joinChannel got status 0. leaveAgoraChannel checks it so that it leaves only
     * a channel that was joined.
     */
    private boolean joinedChannel;
    /**
     * True when this device placed the call (set in startInvitation); resetData clears it.
     */
    private boolean fromLocal;
    private RtcEngine rtcEngine;
    private boolean openLocalAudio = true;
    /**
     * -1 until the engine reports an audio route, and again after resetData.
     */
    private int routing = -1;
    /**
     * Call-duration timer created by startDownTime and cancelled in resetData together with
     * timerTask.
     */
    private Timer timer;
    private TimerTask timerTask;

    /**
     * When true, hanging up also hides the floating call view, and a violation countdown that
     * reaches 0 hangs the call up.
     */
    private boolean showFloatBox;
    private boolean openPrivate;


    /**
     * Timer for the content-inspection countdown; stopYellowTime cancels it and drops it.
     */
    private Timer yellowTimer;
    private YellowTimeListener yellowTimeListener;
    private TimerTask yellowTimerTask;
    /**
     * Seconds left in the violation countdown. It is static, and startYellowTime ignores new
     * requests while it is above 0.
     */
    private static int yellowCountdown;

    /**
     * Bound to the main looper, so engine, RTM and timer callbacks can hand their results to UI
     * listeners on the main thread.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Receives the formatted call time every second and server refresh data every tenth second.
     */
    private CallTimeCallback timeCallBack;
    private LocalInvitation localInvitation;
    private RemoteInvitation remoteInvitation;
    private boolean openSpeaker = true;
    private boolean mute = false;
    /**
     * UI-side listener that receives each RTM call event after this class has updated its own
     * state. It may be null, in which case events only change local state.
     */
    private RtmCallEventListener rtmCallListener;
    /**
     * UI-side RTC listener. Events are relayed to it on the main thread, and the duration timer
     * only starts when it is set.
     */
    private IRtcEngineEventHandler rtcEventHandler;
    /**
     * When 0, onContentInspectResult ignores results. The callee copies it from the caller's
     * invitation, and stopYellowTime puts it back to 1.
     */
    private int checkBreak = 1;


    /**
     * 通话来源
     */
    private int call_from;

    public boolean isShowFloatBox() {
        return showFloatBox;
    }

    public void setShowFloatBox(boolean showFloatBox) {
        this.showFloatBox = showFloatBox;
    }

    public boolean isMute() {
        return mute;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }

    public boolean isOpenSpeaker() {
        return openSpeaker;
    }

    public boolean isOpenPrivate() {
        return openPrivate;
    }

    public void setOpenPrivate(boolean openPrivate) {
        this.openPrivate = openPrivate;
    }

    public void setOpenSpeaker(boolean openSpeaker) {
        this.openSpeaker = openSpeaker;
    }

    public void setRtmCallListener(RtmCallEventListener listener) {
        if (listener == null) {
            LogUtil.debug(LOG_TAG, " setCallListener -->> null ");
        } else {
            LogUtil.debug(LOG_TAG, " setCallListener -->> 不为空 ");
        }
        this.rtmCallListener = listener;
    }

    public void setIRtcListener(IRtcEngineEventHandler callListener) {
        this.rtcEventHandler = callListener;
        if (callListener == null) {
            LogUtil.debug(" setIRtcListener null ");
        } else {
            LogUtil.debug(" setIRtcListener 不为空 ");
        }
    }

    /**
     * Created by initAgoraProxy. It is package-visible so PeerQueryCallback can log in again
     * through it; every RTM use here checks it for null, so a failed init turns calling off
     * instead of throwing.
     */
    RtmClient mRtmClient = null;

    /**
     * The single engine handler passed to RtcEngine.create in createEngine. Each override updates
     * local state first, then relays the event to rtcEventHandler on the main thread.
     */
    private final IRtcEngineEventHandler mIRtcEngineEventHandler = new IRtcEngineEventHandler() {

        @Override
        public void onJoinChannelSuccess(String channel, int uid, int i1) {
            LogUtil.debug(LOG_TAG, " onJoinChannelSuccess -->>  uid = " + uid);
        }

        // The call counts as connected as soon as the remote user enters the channel. Their uid is
        // recorded and the speaker and microphone are forced on before the UI is told.
        @Override
        public void onUserJoined(int uid, int elapsed) {
            LogUtil.debug(LOG_TAG, " 对方接听成功 onUserJoined  uid = " + uid);
            setCallState(1);
            AgoraCallManager.this.uid = uid;
            enableSpeaker(true);
            enableLocalAudio(true);
            SoundUtils.getInstance().setSteamVolume();
            mainHandler.post(() -> {
                notifyUserJoined(uid, elapsed);
            });
        }

        // The duration timer starts here, so it only runs if a rtcEventHandler is registered at
        // the moment the peer joins.
        private void notifyUserJoined(int uid, int elapsed) {
            if (null != rtcEventHandler) {
                startDownTime();
                rtcEventHandler.onUserJoined(uid, elapsed);
            }
        }

        // Keeps openSpeaker in step with the route the engine reports: 1 clears it, 3 or 4 set it,
        // and any other value leaves it unchanged.
        @Override
        public void onAudioRouteChanged(int routing) {
            super.onAudioRouteChanged(routing);
            AgoraCallManager.this.routing = routing;
            LogUtil.debug(LOG_TAG, " routing = " + routing);
            if (routing == 1) {
                openSpeaker = false;

            } else if (routing == 3 || routing == 4) {
                openSpeaker = true;
            }

            mainHandler.post(() -> {
                if (null != rtcEventHandler) {
                    rtcEventHandler.onAudioRouteChanged(routing);
                }
            });
        }

        // Every state change is relayed to the UI; state 4 also shows a toast, and any state other
        // than 2, 3 or 4 is logged as well.
        @Override
        public void onRemoteVideoStateChanged(int uid, int state, int reason, int elapsed) {
            super.onRemoteVideoStateChanged(uid, state, reason, elapsed);
            LogUtil.debug(LOG_TAG, "远端视频状态 onRemoteVideoStateChanged -->> state = " + state + " ,reason = " + reason + ",uid = " + uid);
            mainHandler.post(() -> {
                LogUtil.debug(LOG_TAG, "  mIRtcEngineEventHandler -->> ");
                if (null != rtcEventHandler) {
                    rtcEventHandler.onRemoteVideoStateChanged(uid, state, reason, elapsed);
                }
            });
            if (state != 2 && state != 3) {
                if (state == 4) {
                    ToastUtil.showToast("远端视频流播放失败");
                } else {
                    LogUtil.debug(LOG_TAG, "  onRemoteVideoStateChanged -->> state = " + state);
                }
            }
        }

        // Only reasons 0 and 1 end the call; any other reason is logged and ignored.
        // userLeaveChannel runs at once on the callback thread, so state is already reset when the
        // posted toast and UI notification run.
        @Override
        public void onUserOffline(int uid, int reason) {
            LogUtil.debug(LOG_TAG, " onUserOffline  -->>  uid =  " + uid + " reason = " + reason);
            AgoraCallManager.this.uid = uid;
            if (reason == 0 || reason == 1) {
                mainHandler.post(() -> {
                    notifyUserOffline(uid, reason);
                });

                userLeaveChannel();
            }
        }

        private void notifyUserOffline(int uid, int reason) {
            ToastUtil.showToast("对方已挂断通话");
            if (rtcEventHandler != null) {
                rtcEventHandler.onUserOffline(uid, reason);
            }
        }

        // Results are dropped entirely while checkBreak is 0. Otherwise handleContentInspectResult
        // runs first, so the countdown is already started or stopped when the UI hears about the
        // result.
        @Override
        public void onContentInspectResult(int result) {
            super.onContentInspectResult(result);
            LogUtil.debug(LOG_TAG, "  onContentInspectResult = " + result);
            LogUtil.debug(LOG_TAG, "  是否开启鉴黄检测 check_break = " + checkBreak);
            if (checkBreak == 0) {
                return;
            }

            handleContentInspectResult(result);
            if (rtcEventHandler != null && mainHandler != null) {
                mainHandler.post(() -> {
                    LogUtil.debug(" onContentInspectResult -->>   handler.post  ");
                    rtcEventHandler.onContentInspectResult(result);
                });
            }
        }
    };

    /**
     * Listener that handleContentInspectResult forwards each countdown tick to, on the main
     * thread.
     */
    public void setYellowTime(YellowTimeListener listener) {
        this.yellowTimeListener = listener;
    }

    /**
     * Created lazily and synchronized, so concurrent first calls get the same instance; nothing
     * replaces or clears it afterwards.
     */
    public static synchronized AgoraCallManager getInstance() {
        if (instance == null) {
            instance = new AgoraCallManager();
        }
        return instance;
    }

    public int getToUserId() {
        return toUserId;
    }

    /**
     * 呼叫发起方发起呼叫。
     *
     * @param muteMode         是否开启静音模式
     * @param userId           写入邀请内容的用户 ID
     * @param conversationBean 被叫信息
     * @param resultCallback   发送呼叫邀请的结果回调
     */
    private void startInvitation(boolean muteMode, int userId, ConversationBean conversationBean, ResultCallback<Void> resultCallback) {
        if (conversationBean == null) {
            ToastUtil.showToast("获取对方信息失败");
            return;
        }
        if (Shareds.getInstance().getMyInfo() == null) {
            ToastUtil.showToast("获取您的信息失败,请稍后再试");
            return;
        }
        if (TextUtils.isEmpty(conversationBean.getIm_account())) {
            ToastUtil.showToast("获取不到对方的聊天id");
            return;
        }


        String identify = conversationBean.getIm_account();
        LogUtil.debug(LOG_TAG, " identify = " + identify);
        // This is set before the RTM client check, so it stays true even if the method returns
        // early just below.
        fromLocal = true;
        if (mRtmClient == null) {
            ToastUtil.showToast("登录 Agora 失败");
            return;
        }
        // The channel id is the local user id, the peer user id and a timestamp joined by '|',
        // with "|1" appended for non-audio calls; ids 12 and 34 with timestamp T give "12|34|T|1"
        // for video. Both sides join the RTC channel under this string.
        String myUserId;
        if (callType == CallConstants.CALL_TYPE_AUDIO) {
            myUserId = Shareds.getInstance().getUserId() + "|" + conversationBean.getUser_id() + "|" + Utils.currentTimeStamp();
        } else {
            myUserId = Shareds.getInstance().getUserId() + "|" + conversationBean.getUser_id() + "|" + Utils.currentTimeStamp() + "|1";
        }
        LogUtil.debug(LOG_TAG, " channelId = " + myUserId);
        LocalInvitation localInvitation = mRtmClient.getRtmCallManager().createLocalInvitation(conversationBean.getIm_account());
        //setContent 和 setChannelId必須在  createLocalInvitation 之後
        localInvitation.setChannelId(myUserId);

        // onRemoteInvitationReceived on the callee reads back every key written here;
        // KEY_MUTE_MODE and KEY_PEER_UID become its callTogether flag and peerUid. If a put
        // throws, the keys written before it are still sent.
        JSONObject jsonObject = new JSONObject();
        try {
            LoginBean.UserInfoBean usercache = Shareds.getInstance().getMyInfo();
            jsonObject.put(CallConstants.KEY_IM_ACCOUNT, RongIMClient.getInstance().getCurrentUserId());
            jsonObject.put(CallConstants.KEY_NICK_NAME, usercache != null ? Shareds.getInstance().getMyInfo().getNick_name() : "");
            jsonObject.put(CallConstants.KEY_AVATAR, usercache != null ? Shareds.getInstance().getMyInfo().getAvatar() : "");
            jsonObject.put(CallConstants.KEY_USER_ID, usercache.getUser_id());
            jsonObject.put(CallConstants.KEY_CALL_TYPE, callType);
            jsonObject.put(CallConstants.KEY_CALL_FROM, call_from);
            jsonObject.put(CallConstants.KEY_SUPPORT_FACE, true);
            jsonObject.put(CallConstants.KEY_CHECK_BREAK, checkBreak);
            jsonObject.put(CallConstants.KEY_MUTE_MODE, muteMode);
            jsonObject.put(CallConstants.KEY_PEER_UID, userId);
            LogUtil.debug(LOG_TAG, " jsonObject = " + jsonObject.toString());
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.debug(LOG_TAG, " Exception = " + e.toString());
        }


        localInvitation.setContent(jsonObject.toString());
        setLocalInvitation(localInvitation);


        // The peer fields are stored before sending, so the accept, refuse and hang-up paths can
        // use them later.
        setChannelId(myUserId);
        setToImAccount(identify);
        setToNick(conversationBean.getNick_name());
        setToAvatar(conversationBean.getAvatar());
        setToUserId(conversationBean.getUser_id());
        setCallState(0);

        // The status query only gates the send. PeerQueryCallback sends the invitation on any
        // successful result, and on failure code 102 it logs in again first.
        Set<String> account = new HashSet<>();
        account.add(Shareds.getInstance().getImAccount());
        if (mRtmClient != null) {
            mRtmClient.queryPeersOnlineStatus(account, new PeerQueryCallback(this, localInvitation, resultCallback));
        } else {
            LogUtil.debug(LOG_TAG, " mRtmClient = null");
        }

    }

    /**
     * 开启视频鉴黄以检测视频
     */
    private void enableContentInspect() {
        // 创建 ContentInspectConfig 实例
        ContentInspectConfig config = new ContentInspectConfig();
        // 设置额外信息
        config.extraInfo = "YourExtraInfo";
        // 设置检测模块数量
        config.moduleCount = 1;
        // 配置第一个检测模块
        ContentInspectConfig.ContentInspectModule module1 = config.modules[0];
        module1.type = 1;
        module1.interval = 6;// 检测间隔时间为 6 秒

        // 调用 enableContentInspect 方法以启用内容检测
        if (rtcEngine != null) {
            int isInspect = rtcEngine.enableContentInspect(true, config);
            LogUtil.debug(LOG_TAG, " 开启视频鉴黄  isInspect = " + isInspect);
        }
    }

    /**
     * 处理内容检测结果
     *
     * @param result 内容检测结果
     */
    private void handleContentInspectResult(int result) {
        LogUtil.debug(LOG_TAG, "  onContentInspectResult = " + result);
        if (result == 2 || result == 3) {
            ToastUtil.showToast("违规警告！");
        }
        if (result != 3) {
            AgoraCallManager.getInstance().stopYellowTime();
        } else {
            // startYellowTime ignores this while a countdown is still above 0, so repeated results
            // of 3 do not restart it.
            AgoraCallManager.getInstance().startYellowTime(10, new YellowTimeListener() {
                @Override
                public void getTime(int time) {
                    mainHandler.post(() -> {
                        LogUtil.debug("  onInspectEvent  ", "  getTime =  " + time);
                        if (yellowTimeListener != null) {
                            yellowTimeListener.getTime(time);
                        }
                        // A tick of 0 while the floating view is shown hangs up all calls from
                        // here, without a callback.
                        if (time == 0 && showFloatBox) {
                            handUpAllCall(null);
                        }
                    });
                }
            });
        }
    }

    /**
     * Final send step, shared by PeerQueryCallback and LoginRetryCallback. Without an RTM client
     * it does nothing, and resultCallback is then never called.
     */
    void sendLocalInvitationNow(LocalInvitation localInvitation, ResultCallback<Void> resultCallback) {
        if (mRtmClient != null) {
            mRtmClient.getRtmCallManager().sendLocalInvitation(localInvitation, resultCallback);
        }
    }

    /**
     * Logs the RTM client in with a null token. The result is only logged, so callers learn
     * nothing about a failure.
     */
    public void login(String account) {
        if (mRtmClient == null) {
            return;
        }
        LogUtil.debug(LOG_TAG, " login -->> ");
        Log.e("tag1122", "initIM:login=====" + Shareds.getInstance().getImAccount());
        mRtmClient.login(null, account, new ResultCallback<Void>() {
            @Override
            public void onSuccess(Void responseInfo) {
                LogUtil.debug(LOG_TAG, "mRtmClient -->>", "login success!");
            }

            @Override
            public void onFailure(ErrorInfo errorInfo) {
                Log.e("TAG1122", "onFailure: " + errorInfo.getErrorCode());
                LogUtil.error(LOG_TAG, "mRtmClient -->> ", "login failure! errorInfo=" + errorInfo.getErrorDescription());
            }
        });
    }

    /**
     * Passing false skips the end-of-call request, but state is still reset and any joined channel
     * is left.
     */
    public void logout() {
        LogUtil.debug(" logout -->> ");
        if (mRtmClient != null) {
            mRtmClient.logout(null);
        }
        userLeaveChannel(false);
    }

    /**
     * 被叫方接受呼叫。
     */
    public void answerCall(ResultCallback resultCallback) {
        if (mRtmClient != null && remoteInvitation != null) {
            mRtmClient.getRtmCallManager().acceptRemoteInvitation(remoteInvitation, new ResultCallback<Void>() {
                @Override
                public void onSuccess(Void responseInfo) {
                    LogUtil.debug(LOG_TAG, " 接受邀请 onSuccess ");
                    if (resultCallback != null) {
                        resultCallback.onSuccess(responseInfo);
                    }
                }

                @Override
                public void onFailure(ErrorInfo errorInfo) {
                    ToastUtil.showToast(CallConstants.TIP_ANSWER_FAILED);
                    LogUtil.debug(LOG_TAG, " 接受邀请  onFailure = " + errorInfo.getErrorCode());

                    if (resultCallback != null) {
                        resultCallback.onFailure(errorInfo);
                    }
                }
            });
        } else {
            ToastUtil.showToast("对方已挂断哦~");
            if (resultCallback != null) {
                resultCallback.onFailure(null);
            }
        }
    }

    /**
     * Asks the server whether the user is already in a call. Any non-zero call_status counts as
     * busy and shows the server's tip; null data counts as free, and a request error reports
     * false.
     */
    public void checkCallState(StateListener stateListener) {
        LogUtil.debug(" 通话状态检测 checkCallState -->> ");
        OkGo.<LzyResponse<CallStateBean>>post(ApiConfig.callStateUrl)
                .cacheMode(CacheMode.NO_CACHE)
                .tag(MyApplication.getInstance())
                .execute(new JsonCallback<LzyResponse<CallStateBean>>() {
                    @Override
                    public void onError(Response<LzyResponse<CallStateBean>> response) {
                        super.onError(response);
                        LogUtil.debug(" 通话状态检测 onError ");
                        if (stateListener != null) {
                            stateListener.onState(false);
                        }
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<CallStateBean>> response) {
                        LogUtil.debug(" 通话状态检测 onSuccess -->> ");
                        boolean inCall = false;
                        if (response != null && response.body().data != null && response.body().data.getCall_status() != 0) {
                            ToastUtil.showToast(response.body().data.getTip());
                            inCall = true;
                        }
                        if (stateListener != null) {
                            stateListener.onState(inCall);
                        }
                    }
                });
    }

    public LocalInvitation getLocalInvitation() {
        return localInvitation;
    }

    public void setLocalInvitation(LocalInvitation localInvitation) {
        this.localInvitation = localInvitation;
    }

    /**
     * 主叫方会收到 onLocalInvitationCanceled 回调.
     **/
    @Override
    public void onLocalInvitationCanceled(LocalInvitation localInvitation) {
        LogUtil.debug(LOG_TAG, "onLocalInvitationCanceled -->> (返回给主叫) 呼叫邀请已取消 ");
        this.localInvitation = localInvitation;
        //状态: 主叫取消
        if (call_from == CallConstants.CALL_FROM_CHAT) {
            setMessage(toImAccount, 2, "已取消");
        }
        mainHandler.post(() -> {
            notifyLocalInvitationCanceled(localInvitation);
        });
        // resetData runs right away on this thread, so the listener posted above sees state that
        // is already reset.
        resetData();
    }

    private void notifyLocalInvitationCanceled(LocalInvitation localInvitation) {
        if (rtmCallListener != null) {
            rtmCallListener.onLocalInvitationCanceled(localInvitation);
        }
    }

    /**
     * 被叫已接受呼叫时回调给主叫
     **/
    @Override
    public void onLocalInvitationAccepted(LocalInvitation localInvitation, String s) {
        LogUtil.debug(LOG_TAG, "onLocalInvitationAccepted -->>  (返回给主叫) 邀请被叫,被叫已接受 ");
        if (this.localInvitation != null) {
            LogUtil.debug(LOG_TAG, "  getChannelId = " + channelId);
            LogUtil.debug(LOG_TAG, "getChannelId old = " + this.localInvitation.getChannelId());
            LogUtil.debug(LOG_TAG, " getChannelId new = " + localInvitation.getChannelId());
        }

        // For callType 100, content inspection starts on the caller side as soon as the callee
        // accepts.
        if (callType == 100) {
            enableContentInspect();
        }


        setCallState(1);
        this.localInvitation = localInvitation;
        mainHandler.post(() -> {
            notifyLocalInvitationAccepted(localInvitation, s);
        });
    }

    private void notifyLocalInvitationAccepted(LocalInvitation localInvitation, String s) {
        if (rtmCallListener != null) {
            rtmCallListener.onLocalInvitationAccepted(localInvitation, s);
        } else {
            LogUtil.debug("  mRtmCallListener == null");
        }
    }

    /**
     * 邀请被叫时发起呼叫请求的设备会收到该回调。
     **/
    @Override
    public void onLocalInvitationFailure(LocalInvitation localInvitation, int i) {
        LogUtil.debug("onLocalInvitationFailure -->>(返回给主叫) 呼叫邀请失败 i = " + i);
        if (call_from == CallConstants.CALL_FROM_CHAT) {
            setMessage(toImAccount, 2, "未接听");
        }
        mainHandler.post(() -> {
            notifyLocalInvitationFailure(localInvitation, i);
        });
        resetData();
    }

    private void notifyLocalInvitationFailure(LocalInvitation localInvitation, int i) {
        if (rtmCallListener != null) {
            rtmCallListener.onLocalInvitationFailure(localInvitation, i);
        }
    }

    /**
     * 被叫已拒绝呼叫时回调给主叫。
     */
    @Override
    public void onLocalInvitationRefused(LocalInvitation localInvitation, String response) {
        LogUtil.debug(LOG_TAG, "onLocalInvitationRefused -->> (返回给主叫) 被叫已拒绝 ");
        if (call_from == CallConstants.CALL_FROM_CHAT) {
            setMessage(toImAccount, 2, "已拒绝");
        }
        mainHandler.post(() -> {
            if (rtmCallListener != null) {
                rtmCallListener.onLocalInvitationRefused(localInvitation, response);
            }
        });
        resetData();
    }

    /**
     * 被叫已收到呼叫邀请时回调给主叫。
     */
    @Override
    public void onLocalInvitationReceivedByPeer(LocalInvitation localInvitation) {
        channelId = localInvitation.getChannelId();
        LogUtil.debug(LOG_TAG, "onLocalInvitationReceivedByPeer -->> 返回给主叫) 被叫已收到呼叫邀请 ");
        setCallState(0);
        this.localInvitation = localInvitation;
        mainHandler.post(() -> {
            notifyLocalInvitationReceivedByPeer(localInvitation);
        });
    }

    private void notifyLocalInvitationReceivedByPeer(LocalInvitation localInvitation) {
        if (rtmCallListener != null) {
            rtmCallListener.onLocalInvitationReceivedByPeer(localInvitation);
        }
    }

    /**
     * 被叫方收到一个呼叫邀请。
     */
    @Override
    public void onRemoteInvitationReceived(RemoteInvitation remoteInvitation) {
        LogUtil.debug(LOG_TAG, "onRemoteInvitationReceived -->> (返回给被叫)收到一个呼叫邀请 ");
        if (this.remoteInvitation != null) {
            LogUtil.debug(LOG_TAG, " mRemoteInvitation = " + this.remoteInvitation.getState());
        }
        resetData();
        this.channelId = remoteInvitation.getChannelId();
        LogUtil.debug(LOG_TAG, " channelId = " + channelId);
        boolean callTogether = false;
        setCallState(0);
        this.remoteInvitation = remoteInvitation;


        // Missing keys keep their current values, except KEY_SUPPORT_FACE, which falls back to
        // false. Malformed JSON is only logged, and the call screen still opens with whatever was
        // parsed.
        if (!TextUtils.isEmpty(remoteInvitation.getContent())) {
            try {
                JSONObject jsonObj = new JSONObject(this.remoteInvitation.getContent());
                if (jsonObj.has(CallConstants.KEY_IM_ACCOUNT)) {
                    toImAccount = jsonObj.getString(CallConstants.KEY_IM_ACCOUNT);
                }
                if (jsonObj.has(CallConstants.KEY_NICK_NAME)) {
                    toNick = jsonObj.getString(CallConstants.KEY_NICK_NAME);
                }
                if (jsonObj.has(CallConstants.KEY_AVATAR)) {
                    toAvatar = jsonObj.getString(CallConstants.KEY_AVATAR);
                }
                if (jsonObj.has(CallConstants.KEY_USER_ID)) {
                    toUserId = jsonObj.getInt(CallConstants.KEY_USER_ID);
                }
                if (jsonObj.has(CallConstants.KEY_CALL_TYPE)) {
                    callType = jsonObj.getInt(CallConstants.KEY_CALL_TYPE);
                }
                if (jsonObj.has(CallConstants.KEY_CALL_FROM)) {
                    call_from = jsonObj.getInt(CallConstants.KEY_CALL_FROM);
                }
                if (jsonObj.has(CallConstants.KEY_SUPPORT_FACE)) {
                    supportFace = jsonObj.getBoolean(CallConstants.KEY_SUPPORT_FACE);
                } else {
                    supportFace = false;
                }
                if (jsonObj.has(CallConstants.KEY_CHECK_BREAK)) {
                    checkBreak = jsonObj.getInt(CallConstants.KEY_CHECK_BREAK);
                }
                if (jsonObj.has(CallConstants.KEY_MUTE_MODE)) {
                    callTogether = jsonObj.getBoolean(CallConstants.KEY_MUTE_MODE);
                }
                if (jsonObj.has(CallConstants.KEY_PEER_UID)) {
                    peerUid = jsonObj.getInt(CallConstants.KEY_PEER_UID);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                LogUtil.debug(LOG_TAG, "onRemoteInvitationReceived:  " + e.getMessage());
            }
        }
        // Wakes the screen, brings the app forward and closes FastMatchActivity and
        // FllowHeartCallActivity before the call screen is launched.
        wakeScreen(MyApplication.getInstance());
        Utils.setTopApp(MyApplication.getInstance());
        finishCallActivities();

        // callType 100 opens VideoCallActivity with the caller's mute mode and peerUid and enables
        // content inspection; every other type opens SoundCallActivity.
        if (callType == 100) {
            PushUtil.getInstance().callNotify(VideoCallActivity.class);
            enableContentInspect();
            VideoCallActivity.start(ActivityUtils.getTopActivity(), callTogether, peerUid);
        } else {
            PushUtil.getInstance().callNotify(SoundCallActivity.class);
            ActivityUtils.startActivity(SoundCallActivity.class);
        }


        mainHandler.post(() -> {
            notifyRemoteInvitationReceived(remoteInvitation);
        });
    }

    private void finishCallActivities() {
        ActivityUtils.finishActivity(FastMatchActivity.class);
        ActivityUtils.finishActivity(FllowHeartCallActivity.class);
    }

    private void notifyRemoteInvitationReceived(RemoteInvitation remoteInvitation) {
        if (rtmCallListener != null) {
            rtmCallListener.onRemoteInvitationReceived(remoteInvitation);
        }
    }

    /**
     * Confirms to the callee that its accept went through; callState becomes 1 here, before any
     * RTC join.
     */
    @Override
    public void onRemoteInvitationAccepted(RemoteInvitation remoteInvitation) {
        LogUtil.debug(LOG_TAG, " onRemoteInvitationAccepted -->> (告诉被叫) 接受呼叫邀请成功");
        setCallState(1);
        this.remoteInvitation = remoteInvitation;
        mainHandler.post(() -> {
            notifyRemoteInvitationAccepted(remoteInvitation);
        });
    }

    private void notifyRemoteInvitationAccepted(RemoteInvitation remoteInvitation) {
        if (rtmCallListener != null) {
            rtmCallListener.onRemoteInvitationAccepted(remoteInvitation);
        }
    }

    /**
     * Ignored unless it comes from the caller of the stored invitation, so a late event from an
     * older call cannot reset the current one.
     */
    @Override
    public void onRemoteInvitationRefused(RemoteInvitation remoteInvitation) {
        LogUtil.debug(LOG_TAG, " onRemoteInvitationRefused-->> (告诉被叫)拒绝呼叫邀请成功");
        if (this.remoteInvitation == null || !remoteInvitation.getCallerId().equals(this.remoteInvitation.getCallerId())) {
            return;
        }
        this.remoteInvitation = remoteInvitation;
        mainHandler.post(() -> {
            notifyRemoteInvitationRefused(remoteInvitation);
        });
        resetData();
    }

    private void notifyRemoteInvitationRefused(RemoteInvitation remoteInvitation) {
        if (rtmCallListener != null) {
            rtmCallListener.onRemoteInvitationRefused(remoteInvitation);
        }
    }

    @Override
    public void onRemoteInvitationCanceled(RemoteInvitation remoteInvitation) {
        LogUtil.debug(LOG_TAG, " onRemoteInvitationCanceled -->  (告诉被叫) 主叫已取消呼叫邀请");
        // LeakCallEvent is posted before the caller check, so it fires even for invitations that
        // are then ignored.
        postLeakCallEvent();
        if (this.remoteInvitation == null || !remoteInvitation.getCallerId().equals(this.remoteInvitation.getCallerId())) {
            return;
        }
        this.remoteInvitation = remoteInvitation;
        mainHandler.post(() -> {
            notifyRemoteInvitationCanceled(remoteInvitation);
        });
        resetData();
    }

    private void notifyRemoteInvitationCanceled(RemoteInvitation remoteInvitation) {
        if (rtmCallListener != null) {
            rtmCallListener.onRemoteInvitationCanceled(remoteInvitation);
        }
    }

    @Override
    public void onRemoteInvitationFailure(RemoteInvitation remoteInvitation, int i) {
        LogUtil.debug(LOG_TAG, " onRemoteInvitationFailure -->  (告诉被叫) 来自主叫的呼叫邀请失败");
        // Same order as the cancel case: the event is posted first, then stale invitations are
        // filtered out.
        postLeakCallEvent();
        if (this.remoteInvitation == null || !remoteInvitation.getCallerId().equals(this.remoteInvitation.getCallerId())) {
            return;
        }
        this.remoteInvitation = remoteInvitation;
        mainHandler.post(() -> {
            notifyRemoteInvitationFailure(remoteInvitation, i);
        });
        resetData();
    }

    private void postLeakCallEvent() {
        EventBus.getDefault().post(new LeakCallEvent());
    }

    private void notifyRemoteInvitationFailure(RemoteInvitation remoteInvitation, int i) {
        if (rtmCallListener != null) {
            rtmCallListener.onRemoteInvitationFailure(remoteInvitation, i);
        }
    }

    public void setToImAccount(String toImAccount) {
        this.toImAccount = toImAccount;
    }

    public void setToNick(String toNick) {
        this.toNick = toNick;
    }

    public void setToAvatar(String toAvatar) {
        this.toAvatar = toAvatar;
    }

    public String getToImAccount() {
        return toImAccount;
    }

    public String getToNick() {
        return toNick == null ? "" : toNick;
    }

    public String getToAvatar() {
        return toAvatar == null ? "" : toAvatar;
    }

    public boolean isSupportFace() {
        return supportFace;
    }

    public void setSupportFace(boolean supportFace) {
        this.supportFace = supportFace;
    }

    public long getTime() {
        return elapsedSeconds;
    }

    public RemoteInvitation getRemoteInvitation() {
        return remoteInvitation;
    }

    /**
     * Tells the server that a pending invitation was cancelled or refused. call_type is "1" for
     * callType 100 and "0" otherwise; it reads toUserId and callType, which resetData leaves in
     * place.
     */
    private void reportCallStop() {
        String callTypeTemp = callType == 100 ? "1" : "0";//0语音，1视频
        LogUtil.debug(LOG_TAG, " stopHttpCall -->> toUserId = " + toUserId);
        OkGo.<LzyResponse<CommonBean>>post(ApiConfig.hangupUrl)
                .params("chat_user_id", toUserId + "")
                .params("call_type", callTypeTemp)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<CommonBean>>() {

                    @Override
                    public void onError(Response<LzyResponse<CommonBean>> response) {
                        super.onError(response);
                        LogUtil.debug("stopHttpCall -->> ", "onError");
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<CommonBean>> response) {
                        LogUtil.debug("stopHttpCall -->> ", "onSuccess");
                    }
                });
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public int getUid() {
        return uid;
    }

    public int getCallFrom() {
        return call_from;
    }

    public int getCallType() {
        return callType;
    }

    public void setToUserId(int userId) {
        this.toUserId = userId;
    }

    public int getmRouting() {
        return routing;
    }

    public void setFormSystem(int formSystem) {
        this.formSystem = formSystem;
    }

    public int getFormSystem() {
        return formSystem;
    }

    public RtcEngine getRtcEngine() {
        LogUtil.debug(LOG_TAG, "getRtcEngine mRtcEngine=" + rtcEngine);
        return rtcEngine;
    }

    /**
     * Creates the RTC engine once, using ApiConfig.buildFlavor as the app id and the handler above
     * for events. A failure is only logged, which leaves rtcEngine null so later engine calls are
     * skipped by their null checks.
     */
    public void createEngine() {
        LogUtil.debug(" AgoraProxy -->> ", "  createEngine-->>>  ");
        try {
            if (rtcEngine == null) {
                String appId = ApiConfig.buildFlavor;
                RtcEngineConfig config = new RtcEngineConfig();
                config.mContext = MyApplication.getInstance();
                config.mAppId = appId;
                config.mEventHandler = mIRtcEngineEventHandler;
                rtcEngine = RtcEngine.create(config);
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.debug(" AgoraProxy -->> ", "  createEngine-->>>  Exception = " + e.getMessage());
        }
    }


    /**
     * Acts only after a successful join. It stops the video preview, records the leave status and
     * clears joinedChannel, so a second call does nothing.
     */
    private void leaveAgoraChannel() {
        if (joinedChannel && rtcEngine != null) {
            openPerView(false);
            leaveChannelStatus = rtcEngine.leaveChannel();
            joinedChannel = false;
            LogUtil.debug(" leaveChannelStatus =  " + leaveChannelStatus);
        }
    }


    /**
     * Must run before login or any call, because it creates mRtmClient and registers this object
     * for invitation events. Exceptions are swallowed and leave mRtmClient null, which makes the
     * RTM methods here return early.
     */
    public void initAgoraProxy() {
        try {
            mRtmClient = RtmClient.createInstance(MyApplication.getInstance(), ApiConfig.buildFlavor, new RtmClientListener() {
                @Override
                public void onConnectionStateChanged(int state, int reason) {
                    LogUtil.debug("initAgora -->> 初始化 连接状态回调 onConnectionStateChanged   state = ", state + " reason = " + reason);
                    Log.e("tag1122", "onConnectionStateChanged: "+"initAgora -->> 初始化 连接状态回调 onConnectionStateChanged   state = "+ state + " reason = " + reason );
                    connectStatus = state;
                    Log.e("tag1122", "onConnectionStateChanged: connectStatus===="+connectStatus );
                    Log.e("tag1122", "onConnectionStateChanged: Constants.SHENGWANGAPPID===="+ApiConfig.buildFlavor );
                }

                @Override
                public void onMessageReceived(RtmMessage rtmMessage, String s) {

                }

                @Override
                public void onImageMessageReceivedFromPeer(RtmImageMessage rtmImageMessage, String s) {

                }

                @Override
                public void onFileMessageReceivedFromPeer(RtmFileMessage rtmFileMessage, String s) {

                }

                @Override
                public void onMediaUploadingProgress(RtmMediaOperationProgress rtmMediaOperationProgress, long l) {

                }

                @Override
                public void onMediaDownloadingProgress(RtmMediaOperationProgress rtmMediaOperationProgress, long l) {

                }

                @Override
                public void onTokenExpired() {

                }

                @Override
                public void onPeersOnlineStatusChanged(Map<String, Integer> map) {

                }
            });
            mRtmClient.getRtmCallManager().setEventListener(this);
        } catch (Exception e) {

        }


    }

    /**
     * Joins under the channel id stored by startInvitation or by the received invitation, so one
     * of those must come first. The engine is set to the communication profile with local audio
     * on.
     */
    public void joinSoundCall() {
        createEngine();
        //音频通话设置
        AgoraFaceBeautyHelper.getInstance().prepareForAudioCall();
        if (rtcEngine != null) {
            rtcEngine.setChannelProfile(Constants.CHANNEL_PROFILE_COMMUNICATION);
            rtcEngine.enableAudio();
            rtcEngine.enableLocalAudio(true);
            openLocalAudio = true;
        }
        joinChannel(channelId);
    }

    public void joinVideoCall() {
        LogUtil.debug(LOG_TAG, "joinVideoCall");
        createEngine();

        // Puts the engine in the live broadcasting profile with the broadcaster role before face
        // setup and the join.
        getInstance().setChannelProfile();

        AgoraFaceBeautyHelper.getInstance().setFaceLocal();
        joinChannel(channelId);
    }

    public void setChannelProfile() {
        if (rtcEngine != null) {
            //CHANNEL_PROFILE_LIVE_BROADCASTING：直播频道模式
            rtcEngine.setChannelProfile(Constants.CHANNEL_PROFILE_LIVE_BROADCASTING);
            rtcEngine.setClientRole(Constants.CLIENT_ROLE_BROADCASTER);
        }
    }

    /**
     * true：开启 <br>
     * false：关闭
     */
    public void enableLocalAudio(boolean enabled) {
        if (rtcEngine != null) {
            int audioStatus = rtcEngine.enableLocalAudio(enabled);
            LogUtil.debug(LOG_TAG, " audioStatus = " + audioStatus);
            openLocalAudio = enabled;
        }

    }

    /**
     * "Mute" here turns the local camera off, not the microphone: enabled=true disables local
     * video.
     */
    public void enableMute(boolean enabled) {
        if (rtcEngine == null) {
            return;
        }
        mute = enabled;
        rtcEngine.enableLocalVideo(!enabled);
    }

    public void enableSpeaker(boolean enabled) {
        if (rtcEngine == null) {
            return;
        }

        openSpeaker = enabled;
        rtcEngine.setEnableSpeakerphone(enabled);
    }

    public int getCallState() {
        return callState;
    }

    public void setCallState(int callState) {
        this.callState = callState;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    /**
     * Joins with a null token, using the local user id as the RTC uid. It returns true and sets
     * joinedChannel only for status 0, and returns false when there is no engine.
     */
    public boolean joinChannel(String channelId) {
        LogUtil.debug(LOG_TAG, "joinChannel");
        if (rtcEngine != null) {
            LogUtil.debug(LOG_TAG, "  joinChannel -->> channelId = " + channelId + " userId = " + Shareds.getInstance().getUserId());
            int joinStatus = rtcEngine.joinChannel(null, channelId, "Extra Optional Data", Shareds.getInstance().getUserId());
            LogUtil.debug(LOG_TAG, " joinChannel -->> joinStatus = " + joinStatus);
            if (joinStatus == 0) {
                joinedChannel = true;
            }
            return (joinStatus == 0);
        }
        return false;
    }

    /**
     * Copies fromLocal and call_from before resetData clears them, and records peer, type, origin
     * and channel in CallRecordCache. resetData leaves the channel and updates leaveChannelStatus,
     * which is returned and also sent by stopHttpConnectCall.
     */
    public int userLeaveChannel() {
        isSender = fromLocal;
        stopFrom = call_from;
        LogUtil.debug(LOG_TAG, " userLeaveChannel -->> stopFrom = " + stopFrom);

        CallRecordCache.getInstance().setUserId(toUserId);
        CallRecordCache.getInstance().setCallType(callType);
        CallRecordCache.getInstance().setFormLocal(fromLocal);
        CallRecordCache.getInstance().setChannel_id(channelId);
        resetData();
        LogUtil.debug(LOG_TAG, " stopHttpConnectCall -->> ");
        stopHttpConnectCall(stopFrom, toImAccount, isSender);
        LogUtil.debug(" END_ALL_CALL ");
        return leaveChannelStatus;
    }

    /**
     * Does nothing for audio calls or when there is no engine.
     */
    public void openPerView(boolean enable) {
        if (rtcEngine == null) {
            LogUtil.debug(LOG_TAG, " mRtcEngine = null ");
            return;
        }
        if (callType == CallConstants.CALL_TYPE_AUDIO) {
            return;
        }
        int result = enable ? rtcEngine.startPreview() : rtcEngine.stopPreview();
        LogUtil.debug(LOG_TAG, " 是否 成功开启/关闭预览 = isOpen = " + enable + " status = " + result);
    }

    public boolean isOpenLocalAudio() {
        return openLocalAudio;
    }

    public boolean isFromLocal() {
        return fromLocal;
    }

    public void setFromLocal(boolean fromLocal) {
        this.fromLocal = fromLocal;
    }

    public void setTimeCallBack(CallTimeCallback timeCallBack) {
        this.timeCallBack = timeCallBack;
    }

    /**
     * Picks the action by callState: 0 cancels this device's pending invitation, or else refuses
     * the received one; 1 leaves the channel and reports; any other value just resets.
     * voidCallback gets onSuccess or onError to match.
     */
    public void handUpAllCall(VoidCallback voidCallback) {
        LogUtil.debug(LOG_TAG, "  handUpAllCall -->> mCallState = " + callState);
        switch (callState) {
            case 0:
                // 呼叫中：主叫取消邀请，被叫拒接
                if (mRtmClient != null && localInvitation != null) {
                    mRtmClient.getRtmCallManager().cancelLocalInvitation(localInvitation, new ResultCallback<Void>() {
                        @Override
                        public void onSuccess(Void responseInfo) {
                            LogUtil.debug(" 主叫取消邀请  onSuccess ");
                            // The server report and the reset run on both success and failure, so
                            // local state never stays pending after a cancel or refuse attempt.
                            reportCallStop();
                            resetData();
                            if (voidCallback != null) {
                                voidCallback.onSuccess();
                            }
                        }

                        @Override
                        public void onFailure(ErrorInfo errorInfo) {
                            LogUtil.debug(" 主叫取消邀请 onFailure ");
                            reportCallStop();
                            resetData();
                            if (voidCallback != null) {
                                voidCallback.onError();
                            }
                        }
                    });
                } else if (mRtmClient != null && remoteInvitation != null) {
                    mRtmClient.getRtmCallManager().refuseRemoteInvitation(remoteInvitation, new ResultCallback<Void>() {
                        @Override
                        public void onSuccess(Void responseInfo) {
                            LogUtil.debug(LOG_TAG, " 被叫拒接 onSuccess ");
                            reportCallStop();
                            resetData();
                            if (voidCallback != null) {
                                voidCallback.onSuccess();
                            }
                        }

                        @Override
                        public void onFailure(ErrorInfo errorInfo) {
                            LogUtil.debug(LOG_TAG, " 被叫拒接 onFailure ");
                            reportCallStop();
                            resetData();
                            if (voidCallback != null) {
                                voidCallback.onError();
                            }
                        }
                    });
                } else {
                    // With no invitation to cancel or refuse, the call is simply reset and
                    // reported as a success.
                    resetData();
                    if (voidCallback != null) {
                        voidCallback.onSuccess();
                    }
                }
                break;
            case 1:
                // A leave status of 0 counts as hung up; any other value reports an error, but
                // state has already been reset either way.
                int statue = userLeaveChannel();
                if (statue == 0) {
                    ToastUtil.showToast("已挂断通话");
                    if (voidCallback != null) {
                        voidCallback.onSuccess();
                    }
                } else {
                    ToastUtil.showToast("挂断通话失败,请重试");
                    if (voidCallback != null) {
                        voidCallback.onError();
                    }
                }
                hideFloatBoxes();
                break;
            default:
                resetData();
                if (voidCallback != null) {
                    voidCallback.onSuccess();
                }
                hideFloatBoxes();
                break;
        }
    }

    /**
     * Hides a view only when showFloatBox is set; audio calls use the sound float view and all
     * other types use the video one.
     */
    private void hideFloatBoxes() {
        if (showFloatBox) {
            if (callType == CallConstants.CALL_TYPE_AUDIO) {
                SoundFloatBoxView.getInstance().hideBoxFloatView();
            } else {
                VideoFloatBoxView.getInstance().hideBoxFloatView();
            }
        }
    }

    /**
     * Returns the manager to idle: it clears caller-side fields and both invitations, cancels the
     * duration timer and the violation countdown, then leaves the RTC channel and frees
     * face-beauty resources. callType, channelId, toUserId and toImAccount are kept, and the
     * end-of-call requests sent after a reset depend on that.
     */
    public void resetData() {
        LogUtil.debug(" resetData-->> ");
        elapsedSeconds = 0;
        call_from = 0;
        uid = 0;
        toNick = "";
        toAvatar = "";

        formSystem = 0;
        remoteInvitation = null;
        localInvitation = null;

        callState = -1;
        routing = -1;
        openSpeaker = true;
        fromLocal = false;

        openLocalAudio = true;
        openPrivate = false;

        supportFace = true;
        if (timer != null) {
            timer.cancel();
            elapsedSeconds = 0;
            timer = null;
        }
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        stopYellowTime();
        leaveAgoraChannel();

        AgoraFaceBeautyHelper.getInstance().resetVideoResources();
    }

    /**
     * It also puts checkBreak back to 1, so a 0 received from a caller lasts only until the next
     * stop or reset.
     */
    public void stopYellowTime() {
        yellowCountdown = 0;
        checkBreak = 1;
        if (yellowTimerTask != null) {
            yellowTimerTask.cancel();
            yellowTimerTask = null;
        }
        if (yellowTimer != null) {
            yellowTimer.cancel();
            yellowTimer = null;
        }
    }

    /**
     * 开始计时
     */
    public void startDownTime() {
        elapsedSeconds = 0;
        // 创建一个计时器
        timerTask = new TimerTask() {
            @Override
            public void run() {
                // 更新经过的时间
                elapsedSeconds++;
                if (elapsedSeconds % 10 == 0) {
                    refreshCall();
                }
                LogUtil.debug(LOG_TAG, " mTime =  " + elapsedSeconds);

                if (elapsedSeconds >= 3600) {
                    // From 3600 seconds on, hours are shown unpadded: 3725 gives 1, 2 and 5, so
                    // "1:02:05"; below an hour, 125 gives "02:05".
                    durationText = String.format("%d:%02d:%02d", elapsedSeconds / 3600, (elapsedSeconds % 3600) / 60, elapsedSeconds % 60);
                } else {
                    durationText = String.format("%02d:%02d", (elapsedSeconds % 3600) / 60, elapsedSeconds % 60);
                }
                mainHandler.post(() -> {
                    notifyTime();
                });
            }

            private void notifyTime() {
                if (timeCallBack != null) {
                    timeCallBack.getTime(durationText);
                }
            }
        };
        timer = new Timer();
        // 延迟1秒开始，每隔1秒执行一次（1000毫秒）
        timer.schedule(timerTask, 1000, 1000);
    }


    /**
     * 开始违规倒计时
     */
    public void startYellowTime(int time, YellowTimeListener timeListener) {
        if (yellowCountdown > 0) {
            return;
        }
        yellowCountdown = time;
        if (yellowTimerTask != null) {
            yellowTimerTask.cancel();
        }
        yellowTimerTask = new TimerTask() {
            @Override
            public void run() {
                LogUtil.debug(LOG_TAG, " yellowTime =  " + yellowCountdown);

                if (yellowCountdown > 0) {
                    yellowCountdown--;
                } else {
                    yellowTimerTask.cancel();
                }

                if (timeListener != null) {
                    timeListener.getTime(yellowCountdown);
                }
            }
        };
        // 从0开始，每隔1秒执行一次（1000毫秒）
        if (yellowTimer == null) {
            yellowTimer = new Timer();
        }
        yellowTimer.schedule(yellowTimerTask, 0, 1000);
    }


    /**
     * Runs only during a connected call. It posts the peer id and a call type (1 for callType 100,
     * otherwise 0) and passes non-null data to timeCallBack.refreshCall; errors are only logged.
     */
    public void refreshCall() {
        if (callState != 1) {
            LogUtil.debug("刷新通话状态 refreshCall --> 非通话中 callState = " + callState);
            return;
        }
        LogUtil.debug(LOG_TAG, " 刷新通话状态 refreshCall --> chat_user_id = " + AgoraCallManager.getInstance().getToUserId() + " ,call_type =" + callType);
        OkGo.<LzyResponse<RefreshCallBean>>post(ApiConfig.callCheckingUrl)
                .params("chat_user_id", AgoraCallManager.getInstance().getToUserId())
                .params("call_type", AgoraCallManager.getInstance().getCallType() == 100 ? 1 : 0)
                .tag(MyApplication.getInstance())
                .execute(new JsonCallback<LzyResponse<RefreshCallBean>>() {
                    @Override
                    public void onError(Response<LzyResponse<RefreshCallBean>> response) {
                        super.onError(response);
                        LogUtil.debug(LOG_TAG, " refreshCall -->> onError");
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<RefreshCallBean>> response) {
                        LogUtil.debug(LOG_TAG, " refreshCall -->> onSuccess");
                        if (response.body() == null || response.body().data == null) {
                            return;
                        }
                        if (timeCallBack != null) {
                            timeCallBack.refreshCall(response.body().data);
                        }
                    }
                });
    }

    public int getYellowDownTime() {
        return yellowCountdown;
    }

    public int getCheck_break() {
        return checkBreak;
    }

    public void setCheck_break(int check_break) {
        this.checkBreak = check_break;
    }

    /**
     * Does the same snapshot and reset as the no-argument version, but skips CallRecordCache and
     * sends the end-of-call request only when isSend is true.
     */
    public void userLeaveChannel(boolean isSend) {
        LogUtil.debug(LOG_TAG, " isFromLocal =  " + fromLocal);
        isSender = fromLocal;
        stopFrom = call_from;
        resetData();
        if (isSend) {
            stopHttpConnectCall(stopFrom, toImAccount, isSender);
        }
    }

    /**
     * Reports the end of a connected call to the audio URL when callType is 0, and to the video
     * URL otherwise, along with the channel id and the leave status.
     */
    public void stopHttpConnectCall(int callFrom, String imAccount, boolean isSend) {
        LogUtil.debug(LOG_TAG, " stopHttpConnectCall toUserId = " + toUserId + ", channelId = " + channelId + ", leaveChannelStatus = " + leaveChannelStatus + " isSender = " + isSend + ", callType = " + callType + " ,stopFrom = " + callFrom);
        OkGo.<LzyResponse<EndCallBean>>post(callType == 0 ? ApiConfig.hangupCallUrl : ApiConfig.hangupVideoUrl)
                .params("chat_user_id", toUserId)
                .params("agora_status", leaveChannelStatus)
                .params("channel_id", channelId)
                .tag(MyApplication.getInstance())
                .execute(new JsonCallback<LzyResponse<EndCallBean>>() {
                    @Override
                    public void onError(Response<LzyResponse<EndCallBean>> response) {
                        super.onError(response);
                        LogUtil.debug(LOG_TAG, " stopHttpConnectCall onError -->> ");
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<EndCallBean>> response) {
                        if (response == null || response.body().data == null) {
                            return;
                        }
                        LogUtil.debug(LOG_TAG, " stopHttpConnectCall onSuccess -->> isSend = " + isSender + "  data = " + new Gson().toJson(response.body().data));
                        // On success, a duration hint goes to chat only when isSend is true;
                        // CallEvaluateEvent is posted only when more than one minute was billed;
                        // the log file is saved every time.
                        if (isSend) {
                            showCallRecord(callFrom, imAccount, response.body().data.getCall_minutes());
                        }
                        if (response.body().data.getCall_minutes() > 1) {
                            EventBus.getDefault().post(new CallEvaluateEvent(response.body().data.getCall_minutes()));
                        }

                        saveLogFile();
                    }
                });
    }

    private void saveLogFile() {
        //将打印的日志保存到文件中
        LogFileUtils.putLogFile();
    }


    /**
     * Acts only when the screen is not interactive, taking a wake lock whose ACQUIRE_CAUSES_WAKEUP
     * flag turns the screen on.
     */
    private void wakeScreen(Context context) {
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        if (!powerManager.isInteractive()) {
            PowerManager.WakeLock wakeLock = powerManager.newWakeLock(PowerManager.FULL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.ON_AFTER_RELEASE, "bright");
            //点亮屏幕
            wakeLock.acquire(10 * 60 * 1000L /*10 minutes*/);
            //任务结束后释放
            wakeLock.release();
        }
    }


    /**
     * Builds the chat hint from the billed minutes and the call origin: 3 minutes from
     * CALL_FROM_FAST_MATCH gives "[速配]   3分钟". Zero or fewer minutes always writes the regular
     * label with 1 minute.
     */
    private void showCallRecord(int callFrom, String imAccount, int call_minutes) {
        if (call_minutes > 0) {
            if (callFrom == CallConstants.CALL_FROM_FREE_CHAT) {
                setMessage(imAccount, 0, "[随心聊]   " + call_minutes + "分钟");
            } else if (callFrom == CallConstants.CALL_FROM_DAILY_WELFARE) {
                setMessage(imAccount, 0, "[天天福利]   " + call_minutes + "分钟");
            } else if (callFrom == CallConstants.CALL_FROM_FAST_MATCH) {
                setMessage(imAccount, 0, "[速配]   " + call_minutes + "分钟");
            } else {
                setMessage(imAccount, 0, "[常规通话]   " + call_minutes + "分钟");
            }
        } else {
            setMessage(imAccount, 0, "[常规通话]  1分钟");
        }
    }


    /**
     * callType must be set before resetData, which leaves it alone and which startInvitation
     * reads. call_from is set after, because resetData zeroes it. Only calls from chat open
     * SoundCallActivity here once the invitation is sent.
     */
    public void sendSoundCall(ConversationBean userId, int from_user) {
        callType = CallConstants.CALL_TYPE_AUDIO;
        resetData();
        call_from = from_user;
        startInvitation(false, 0, userId, new ResultCallback<Void>() {
            @Override
            public void onSuccess(Void responseInfo) {

                if (AgoraCallManager.getInstance().getCallFrom() == CallConstants.CALL_FROM_CHAT) {
                    ActivityUtils.startActivity(SoundCallActivity.class);
                }
            }

            @Override
            public void onFailure(ErrorInfo errorInfo) {
                ToastUtil.showToast(CallConstants.TIP_CALL_FAILED);
            }
        });
    }

    public void sendVideoCall(int userId, ConversationBean conversationBean, int from_user) {
        sendVideoCall(false, userId, conversationBean, from_user);
    }

    /**
     * Same order as sendSoundCall. On a successful send, only calls from chat open
     * VideoCallActivity, passing muteMode and userId through.
     */
    public void sendVideoCall(boolean muteMode, int userId, ConversationBean conversationBean, int from_user) {
        callType = CallConstants.CALL_TYPE_VIDEO;
        resetData();
        call_from = from_user;
        startInvitation(muteMode, userId, conversationBean, new ResultCallback<Void>() {
            @Override
            public void onSuccess(Void responseInfo) {
                if (from_user == CallConstants.CALL_FROM_CHAT) {
                    VideoCallActivity.start(ActivityUtils.getTopActivity(), muteMode, userId);
                }
            }

            @Override
            public void onFailure(ErrorInfo errorInfo) {
                ToastUtil.showToast(CallConstants.TIP_CALL_FAILED);
            }
        });
    }

    /**
     * @param identify  接收方 IM 账号
     * @param callState 连接状态
     * @param content   消息内容
     */
    public void setMessage(String identify, int callState, String content) {
        LogUtil.debug(LOG_TAG, "  setMessage -->  content = " + content);
        Message customMessage;
        if (callType == CallConstants.CALL_TYPE_AUDIO) {
            CustomTellHintBean customChildBean = new CustomTellHintBean();
            customChildBean.setMsg_type(7);
            CustomTellHintBean.ExtInfoBean extInfoBean = new CustomTellHintBean.ExtInfoBean();
            extInfoBean.setMedia_type(0);
            extInfoBean.setConnect_status(callState);
            extInfoBean.setContent(content);
            customChildBean.setExt_info(extInfoBean);
            customMessage = new CustomTellHintMessage(customChildBean, identify);
        } else {
            CustomVideoHintBean customChildBean = new CustomVideoHintBean();
            customChildBean.setMsg_type(7);
            CustomVideoHintBean.ExtInfoBean extInfoBean = new CustomVideoHintBean.ExtInfoBean();
            extInfoBean.setMedia_type(0);
            extInfoBean.setConnect_status(callState);
            extInfoBean.setContent(content);
            customChildBean.setExt_info(extInfoBean);
            customMessage = new CustomVideoHintMessage(customChildBean, identify);
        }
        Message message = customMessage;
        RongIMClient.getInstance().sendMessage(message.getMessage(), null, null, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(io.rong.imlib.model.Message message) {

            }

            @Override
            public void onSuccess(io.rong.imlib.model.Message message) {
                LogUtil.debug(LOG_TAG, " 消息发送  onSuccess ");
                //实时刷新页面显示消息
                MessageEvent.getInstance().onNewMessage(message);
            }

            @Override
            public void onError(io.rong.imlib.model.Message message, RongIMClient.ErrorCode errorCode) {
                LogUtil.debug(LOG_TAG, " 消息发送  onError -->> errorCode = " + errorCode.getMessage());
            }
        });
    }

}
