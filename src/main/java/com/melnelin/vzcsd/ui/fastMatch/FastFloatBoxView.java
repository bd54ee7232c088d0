/*
 * Shows a floating box while a fast match is running. showBoxFloatView reads the call type, builds
 * the layout, starts the avatar rotation and wave, then starts a one-second tick and registers for
 * MessageEvent updates and RTM call events. Each tick counts toward 180; after that, unless the
 * call manager reports state 1, every call is hung up and the box is hidden. A refused invitation
 * or a change-host event leads to nextCall, which requests a new match and dials it. An accepted
 * fast-match invitation joins the call and opens the call screen, while tapping the box hides it
 * and reopens FastMatchActivity.
 */
package com.melnelin.vzcsd.ui.fastMatch;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ActivityUtils;
import com.melnelin.vzcsd.MyApplication;
import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.bean.login.LoginBean;
import com.melnelin.vzcsd.bean.main.MessageEvent;
import com.melnelin.vzcsd.bean.message.CallBean;
import com.melnelin.vzcsd.callback.JsonCallback;
import com.melnelin.vzcsd.callback.LzyResponse;
import com.melnelin.vzcsd.callhelper.AgoraCallManager;
import com.melnelin.vzcsd.callhelper.CallConstants;
import com.melnelin.vzcsd.eventbean.EventBean;
import com.melnelin.vzcsd.ui.video.VideoCallActivity;
import com.melnelin.vzcsd.ui.voice.SoundCallActivity;
import com.melnelin.vzcsd.utils.ClickUtils;
import com.melnelin.vzcsd.utils.ImageLoadeUtils;
import com.melnelin.vzcsd.utils.Shareds;
import com.melnelin.vzcsd.view.CirImageView;
import com.melnelin.vzcsd.view.ExtendWaveView;
import com.melnelin.vzcsd.view.floatWindow.BaseFloatView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import app.callback.VoidCallback;
import app.config.ApiConfig;
import com.orhanobut.logger.Logger;

import io.agora.rtm.LocalInvitation;
import io.agora.rtm.RemoteInvitation;
import io.agora.rtm.RtmCallEventListener;

import java.util.Observable;
import java.util.Observer;

import org.jetbrains.annotations.NotNull;

/**
 * 快速匹配时显示的悬浮窗, 每秒计时, 3分钟后挂断呼叫并关闭
 */
public class FastFloatBoxView
        extends BaseFloatView
        implements Observer, RtmCallEventListener {

    /**
     * Single shared box; hideBoxFloatView sets it back to null, so the next getInstance builds a
     * fresh view with its own counter and animator.
     */
    private static FastFloatBoxView instance;

    /**
     * Lazily creates the box with double-checked locking on the class, using the application as
     * context.
     */
    public static FastFloatBoxView getInstance() {
        if (instance == null) {
            synchronized (FastFloatBoxView.class) {
                if (instance == null) {
                    instance = new FastFloatBoxView(MyApplication.getInstance());
                }
            }
        }
        return instance;
    }

    /**
     * Seconds counted by the tick handler; reset to 0 in setupListeners on every show.
     */
    private int countTime = 0;

    /**
     * Message code of the one-second tick; other codes are ignored by the handler.
     */
    private static final int MSG_TICK = 12;

    /**
     * Drives the timer by posting MSG_TICK to itself again after each handled tick.
     */
    private Handler tickHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull @NotNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == MSG_TICK) {
                // If the box is no longer showing, pending ticks are dropped and the chain ends.
                if (!isShowing) {
                    tickHandler.removeCallbacksAndMessages(null);
                    return;
                }
                Logger.d("  countTime = " + countTime);
                // Trace: the first tick at 1 s sees 0 and sets 1, and the tick at 180 s sets 180,
                // so the tick at about 181 s takes the timeout branch.
                if (countTime < 180) { // 持续3分钟
                    ++countTime;
                    tickHandler.sendEmptyMessageDelayed(MSG_TICK, 1 * 1000);
                } else {
                    // 超时 挂断呼叫并关闭悬浮窗
                    if (isShowing && contentView != null) {
                        // Call state 1 is left alone; any other state hangs up all calls and hides
                        // the box.
                        if (AgoraCallManager.getInstance().getCallState() != 1) {
                            AgoraCallManager.getInstance().handUpAllCall(null);
                            hideBoxFloatView();
                        }
                    }
                    // No further ticks are posted after this, so with call state 1 the box stays
                    // shown without a running timer.
                    tickHandler.removeCallbacksAndMessages(null);
                }
            }
        }
    };

    public FastFloatBoxView(@NonNull Context context) {
        super(context);
    }

    /**
     * Runs after initUI; resets the counter, posts the first tick and registers this view as
     * MessageEvent observer and as the call manager's RTM listener.
     */
    private void setupListeners() {
        countTime = 0;
        tickHandler.sendEmptyMessageDelayed(MSG_TICK, 1 * 1000);
        MessageEvent.getInstance().addObserver(this);
        AgoraCallManager.getInstance().setRtmCallListener(this);

        setOnFloatClickListener(new OnFloatClickListener() {
            @Override
            public void onClick() {
                // Taps for which ClickUtils.isFastClick returns false are ignored.
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                Logger.d(" onClick ");
                // Hiding first also clears the singleton, then the match screen reopens with the
                // stored call type.
                hideBoxFloatView();
                FastMatchActivity.toActivity(CallBeanHolder.getInstance().getCallType(), true, "");
            }
        });
    }

    /**
     * Filled by ButterKnife.bind in initUI; null before that.
     */
    @BindView(R.id.wave_view)
    ExtendWaveView waveView;
    @BindView(R.id.iv_head)
    CirImageView mIvHead;

    /**
     * Created once per instance and restarted on each startRotation; hideBoxFloatView cancels it
     * if running.
     */
    private ObjectAnimator rotateAnimator;

    private void startRotation() {
        if (rotateAnimator == null) {
            // One full turn every 5 s at constant speed, repeating until cancelled.
            rotateAnimator = ObjectAnimator.ofFloat(mIvHead, "rotation", 0f, 360f);
            rotateAnimator.setDuration(5000);
            rotateAnimator.setInterpolator(new LinearInterpolator());
            rotateAnimator.setRepeatCount(ValueAnimator.INFINITE);
            rotateAnimator.setRepeatMode(ValueAnimator.RESTART);
        }

        rotateAnimator.start();
    }

    private void initUI() {
        // Inflated with no parent; the other methods test contentView for null to tell whether the
        // box was set up.
        contentView = LayoutInflater.from(MyApplication.getInstance()).inflate(R.layout.layout_float_box_heart, null);
        ButterKnife.bind(this, contentView);
        startRotation();
        initWaveAndAvatar();
    }

    private void initWaveAndAvatar() {
        waveView.setColor(Color.parseColor("#7852C8"));
        waveView.setDuration(5000);
        waveView.setStyle(Paint.Style.FILL);
        waveView.start();

        // The avatar is loaded only when stored user info exists; otherwise nothing is loaded into
        // mIvHead.
        LoginBean.UserInfoBean myInfo = Shareds.getInstance().getMyInfo();
        if (myInfo != null) {
            ImageLoadeUtils.loadImage(myInfo.getAvatar(), mIvHead);
        }
    }

    /**
     * Asks callMatchUrl for a new match with the current callType and dials the result only if the
     * box is still showing when the reply arrives.
     */
    private void nextCall() {
        try {
            Logger.d(" nextCall = " + callType);
            // Tagged with this view so OkGo can cancel the request by tag.
            OkGo.<LzyResponse<CallBean>>post(ApiConfig.callMatchUrl) //
                    .params("call_type", callType) //
                    .tag(this) //
                    .execute(new JsonCallback<LzyResponse<CallBean>>() {
                        @Override
                        public void onError(Response<LzyResponse<CallBean>> response) {
                            super.onError(response);
                            Logger.d(" onError -->> ");
                        }

                        @Override
                        public void onSuccess(Response<LzyResponse<CallBean>> response) {
                            Logger.d(" onSuccess -->> ");
                            // Replies that arrive after the box was hidden are dropped.
                            if (contentView != null && isShowing) {
                                if (response != null) {
                                    // The matched call is stored in CallBeanHolder before dialing.
                                    CallBeanHolder.getInstance().setCallBean(response.body().data);
                                }
                                // Type 0 places a sound call; any other value places a video call
                                // with the returned coin.
                                if (callType == 0) {
                                    AgoraCallManager.getInstance().sendSoundCall(response.body().data.getUser_info(), CallConstants.CALL_FROM_FAST_MATCH);
                                } else {
                                    CallBean data = response.body().data;
                                    // A support_face of 1 enables face support; any other value
                                    // disables it.
                                    AgoraCallManager.getInstance().setSupportFace(data.getSupport_face() == 1);
                                    AgoraCallManager.getInstance().sendVideoCall(data.getCoin(), data.getUser_info(), CallConstants.CALL_FROM_FAST_MATCH);
                                }
                            }
                        }
                    });
        } catch (Exception e) {
            // Failures while building or sending the request are only logged and not retried.
            Logger.d("  Exception = " + e.toString());
        }
    }

    /**
     * Tears down in order: stop observing, cancel ticks, stop both animations, dismiss, then clear
     * the singleton so a later show starts fresh.
     */
    public void hideBoxFloatView() {
        Logger.d(" hideBoxFloatView -->> ");
        MessageEvent.getInstance().deleteObserver(this);
        if (null != tickHandler) {
            tickHandler.removeCallbacksAndMessages(null);
        }
        if (null != rotateAnimator && rotateAnimator.isRunning()) {
            rotateAnimator.cancel();
        }
        if (null != waveView && waveView.isRunning()) {
            waveView.stopImmediately();
        }
        dismiss();
        instance = null;
    }

    /**
     * Call type captured from CallBeanHolder on show and read by nextCall.
     */
    private int callType;

    /**
     * initUI must come before setupListeners and show, since it creates contentView and binds the
     * views they rely on.
     */
    public void showBoxFloatView() {
        callType = CallBeanHolder.getInstance().getCallType();
        Logger.d("  showBoxFloatView -->> ");
        initUI();
        setupListeners();
        show();
    }

    /**
     * Acts only when the box is set up and showing, and arg is an EventBean with
     * change_host_for_new set.
     */
    @Override
    public void update(Observable o, Object arg) {
        Logger.d("  透传 update -->> ");
        if (contentView == null) {
            return;
        }
        if (!isShowing) {
            return;
        }
        if (null == arg) {
            return;
        }
        if (arg instanceof EventBean) {
            EventBean bean = (EventBean) arg;
            Logger.d(" 透传 bean = " + bean.isChange_host_for_new());
            if (bean.isChange_host_for_new()) {
                // 挂断当前呼叫后重新匹配
                AgoraCallManager.getInstance().handUpAllCall(new VoidCallback() {
                    @Override
                    public void onError() {
                        Logger.d(" onError ");
                        nextCall();
                    }

                    @Override
                    public void onSuccess() {
                        Logger.d(" onSuccess ");
                        nextCall();
                    }
                });
            }
        }
    }

    /**
     * Acts only for calls placed from fast match: joins the sound or video call by type, opens
     * that call screen, then hides the box.
     */
    @Override
    public void onLocalInvitationAccepted(LocalInvitation curInvite, String s) {
        Logger.d(" onLocalInvitationAccepted -->>  ");

        if (AgoraCallManager.getInstance().getCallFrom() == CallConstants.CALL_FROM_FAST_MATCH) {
            if (AgoraCallManager.getInstance().getCallType() == CallConstants.CALL_TYPE_SOUND) {
                AgoraCallManager.getInstance().joinSoundCall();
                ActivityUtils.startActivity(SoundCallActivity.class);
                hideBoxFloatView();
            } else {
                AgoraCallManager.getInstance().joinVideoCall();
                ActivityUtils.startActivity(VideoCallActivity.class);
                hideBoxFloatView();
            }
        }
    }

    /**
     * Canceled, failure and received-by-peer events need no action here.
     */
    @Override
    public void onLocalInvitationCanceled(LocalInvitation localInvitation) {

    }

    @Override
    public void onLocalInvitationFailure(LocalInvitation curInvite, int errorCode) {

    }

    @Override
    public void onLocalInvitationReceivedByPeer(LocalInvitation curInvite) {

    }

    /**
     * 拒绝呼叫 再次呼叫
     */
    @Override
    public void onLocalInvitationRefused(LocalInvitation localInvitation, String response) {
        Logger.d(" onLocalInvitationRefused -->>  ");
        Logger.d(" callType =  " + AgoraCallManager.getInstance().getCallType());

        // Refusals that arrive after the box was hidden are only logged.
        if (contentView != null && isShowing) {
            nextCall();
        } else {
            Logger.d("  isFinishing -->> ");
        }
    }

    /**
     * Remote invitation events are not handled by this box.
     */
    @Override
    public void onRemoteInvitationAccepted(RemoteInvitation remoteInvitation) {
    }

    @Override
    public void onRemoteInvitationCanceled(RemoteInvitation remoteInvitation) {
    }

    @Override
    public void onRemoteInvitationFailure(RemoteInvitation remoteInvitation, int errorCode) {
    }

    @Override
    public void onRemoteInvitationReceived(RemoteInvitation remoteInvitation) {
    }

    @Override
    public void onRemoteInvitationRefused(RemoteInvitation remoteInvitation) {
    }
}
