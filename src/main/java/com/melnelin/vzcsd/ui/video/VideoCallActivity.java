/*
 * Runs one video call screen on top of the Agora call helpers. It shows the ringing or inviting
 * state and answers only after a server balance check. Once the call is up, it places the local
 * and remote SurfaceViews into a full-screen container and a draggable small box. RTM invitation
 * callbacks, RTC engine callbacks and a call-time callback are registered in addListener, and each
 * view change they cause is moved onto the UI thread. Gift messages reach the page through
 * EventBus and through the MessageEvent observer, and feed a fly-in banner queue, SVGA playback
 * and a zoom animation. init must run before onResume because it reads the intent extras and the
 * private-mode flag that later setup depends on, and finish tears everything down and may hand a
 * still-active call to the floating box.
 */
package com.melnelin.vzcsd.ui.video;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.recyclerview.widget.DefaultItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import app.callback.OpenListener;
import app.callback.VoidCallback;
import app.config.ApiConfig;

import com.orhanobut.logger.Logger;

import com.blankj.utilcode.util.ActivityUtils;
import com.melnelin.vzcsd.MyApplication;
import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.base.BaseActivity;
import com.melnelin.vzcsd.bean.base.CallAnswerBean;
import com.melnelin.vzcsd.bean.base.CallUserInfoBean;
import com.melnelin.vzcsd.bean.base.MessageEventBus;
import com.melnelin.vzcsd.bean.gift.FlyGiftBean;
import com.melnelin.vzcsd.bean.home.YouthModeBean;
import com.melnelin.vzcsd.bean.login.LoginBean;
import com.melnelin.vzcsd.bean.main.MessageEvent;
import com.melnelin.vzcsd.callback.JsonCallback;
import com.melnelin.vzcsd.callback.LzyResponse;
import com.melnelin.vzcsd.callback.MyServerException;
import com.melnelin.vzcsd.callhelper.AgoraCallManager;
import com.melnelin.vzcsd.callhelper.AgoraFaceBeautyHelper;
import com.melnelin.vzcsd.callhelper.CallConstants;
import com.melnelin.vzcsd.callhelper.CallFlags;
import com.melnelin.vzcsd.callhelper.CallTimeCallback;
import com.melnelin.vzcsd.callhelper.YellowTimeListener;
import com.melnelin.vzcsd.dialog.FirstFastCallNoteDialog;
import com.melnelin.vzcsd.dialog.HeartDetailDialog;
import com.melnelin.vzcsd.dialog.VideoBackGiftDialog;
import com.melnelin.vzcsd.dialog.VideoFreeGiftDialog;
import com.melnelin.vzcsd.dialog.YouthModeLimitDialog;
import com.melnelin.vzcsd.dialog.ConfirmDialog;
import com.melnelin.vzcsd.dialog.VoiceWindowDialog;
import com.melnelin.vzcsd.event.VideoCallGiftEvent;
import com.melnelin.vzcsd.eventbean.EventBean;
import com.melnelin.vzcsd.ui.gift.fragment.GiftDialog;
import com.melnelin.vzcsd.ui.home.UserDetailNewActivity;
import com.melnelin.vzcsd.ui.voice.adapter.NotePollAdapter;
import com.melnelin.vzcsd.utils.ClickUtils;
import com.melnelin.vzcsd.utils.ImageLoadeUtils;
import com.melnelin.vzcsd.utils.PermissionUtils;
import com.melnelin.vzcsd.utils.RouterUtilKt;
import com.melnelin.vzcsd.utils.ScreenUtils;
import com.melnelin.vzcsd.utils.Shareds;
import com.melnelin.vzcsd.utils.SoundUtils;
import com.melnelin.vzcsd.utils.SpUtils;
import com.melnelin.vzcsd.utils.StatusBarUtils;
import com.melnelin.vzcsd.utils.SvgPlayUtils;
import com.melnelin.vzcsd.utils.ToastUtil;
import com.melnelin.vzcsd.utils.UmEvent;
import com.melnelin.vzcsd.view.AutoPollRecyclerView;
import com.melnelin.vzcsd.view.CirImageView;
import com.melnelin.vzcsd.view.DragView.BaseDragView;
import com.melnelin.vzcsd.view.MyTextView;
import com.melnelin.vzcsd.view.SmallGSYVideoPlayer;
import com.melnelin.vzcsd.view.recyclerview.ScrollSpeedLinearLayoutManger;
import com.melnelin.vzcsd.widget.SystemMessageRecycler;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.calnorel.fb_effect.FBPanelLayout;
import com.calnorel.fb_effect.model.FBViewState;
import com.opensource.svgaplayer.SVGAImageView;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.tencent.mmkv.MMKV;

import io.agora.rtc2.Constants;
import io.agora.rtc2.IRtcEngineEventHandler;
import io.agora.rtc2.RtcEngine;
import io.agora.rtm.ErrorInfo;
import io.agora.rtm.LocalInvitation;
import io.agora.rtm.RemoteInvitation;
import io.agora.rtm.ResultCallback;
import io.agora.rtm.RtmCallEventListener;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Observable;
import java.util.Observer;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 视频通话界面
 */
public class VideoCallActivity extends BaseActivity implements RtmCallEventListener, Observer {

    private static String TAG = VideoCallActivity.class.getSimpleName() + " --->>";
    /**
     * Built on the first gift tap in sendGift and reused for later taps; onDestroy dismisses it if
     * it is still showing.
     */
    private GiftDialog mGiftDialog;

    @BindView(R.id.fl_big)
    FrameLayout bigContainer;
    @BindView(R.id.cl_content)
    ConstraintLayout clFlyAnim;
    @BindView(R.id.fl_call_accept)
    FrameLayout flCallAccept;
    @BindView(R.id.fl_local)
    FrameLayout flLocal;

    /**
     * Chooses which stream fills the big container: true puts the local camera view in
     * bigContainer and the remote view in the small drag box, false does the reverse. It starts
     * false, so the peer is large, and each tap on the small box flips it.
     */
    private boolean isForward;
    /**
     * Set only when setFaceLocal actually produced a local SurfaceView, so
     * prepareLocalVideoForCall repeats the setup while this is false or after the helper has lost
     * its view.
     */
    private boolean isLocalVideoPrepared;
    /**
     * Read from the intent in init. When true, the woman side shows the subsidy panel and a system
     * notice, and the man side shows the free status label instead of the per-minute price.
     */
    private boolean isUserCoupon;

    @BindView(R.id.iv_calling_stop)
    ImageView mIvCallingStop;
    @BindView(R.id.iv_change)
    ImageView mIvChange;
    @BindView(R.id.iv_face)
    ImageView mIvFace;
    @BindView(R.id.iv_gift)
    ImageView mIvGift;

    @BindView(R.id.iv_mute)
    ImageView mIvMute;
    @BindView(R.id.iv_small)
    ImageView mIvSmall;
    @BindView(R.id.iv_sound)
    ImageView mIvSpeaker;
    @BindView(R.id.layout_connecting)
    ConstraintLayout mLayoutConnecting;
    @BindView(R.id.layout_not_connect)
    ConstraintLayout mLayoutNotConnect;

    @BindView(R.id.ll_bottom)
    LinearLayout mLlBottom;

    @BindView(R.id.tv_calling_cost)
    TextView mTvCallingCost;

    @BindView(R.id.tv_man_time)
    MyTextView mTvManTime;
    /**
     * Ringtone player. initMp creates it, and stopRing releases it and sets it to null, so the
     * next startRing builds a fresh one.
     */
    private MediaPlayer mMediaPlayer;
    private TimerTask mMoneyTask;
    private Timer mMoneyTimer;
    @BindView(R.id.layout_small)
    BaseDragView smallContainer;
    @BindView(R.id.sp_video)
    SmallGSYVideoPlayer smallPlayer;
    /**
     * Wall-clock time taken in init; finish uses it to report how many whole seconds the page
     * stayed open.
     */
    private long startTime;
    /**
     * Counts failed hang-up attempts from the confirm dialog; on the third failure the page closes
     * without a confirmed hang-up.
     */
    private int stopIndex;
    @BindView(R.id.systemMessageRecycler)
    SystemMessageRecycler systemMessageRecycler;

    @BindView(R.id.tv_woman_time)
    TextView mTvWoManTime;
    private Vibrator mVibrator;
    @BindView(R.id.tv_invitate_text)
    TextView mTvInvitateText;

    /**
     * Peer profile returned by getToUserInfo. It stays null until that request succeeds, and
     * initHead returns early while it is null.
     */
    private CallUserInfoBean mCallUserInfoBean;

    @BindView(R.id.iv_cover)
    ImageView mIvCover;
    @BindView(R.id.iv_user_head)
    CirImageView mIvUserHead;
    @BindView(R.id.iv_head)
    CirImageView mIvHead;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_heart_value)
    TextView mTvIntimite;
    @BindView(R.id.tv_level)
    TextView mTvLevel;
    @BindView(R.id.tv_age)
    TextView mTvAge;
    @BindView(R.id.tv_city)
    TextView mTvCity;
    @BindView(R.id.line_city)
    View lineCity;
    /**
     * Own profile cached by initView. A null profile or gender 0 is handled as the woman side
     * throughout this class, and any other gender as the man side.
     */
    private LoginBean.UserInfoBean myInfo;
    @BindView(R.id.view_man_time)
    View mViewManTime;
    @BindView(R.id.view_subsidy)
    View mViewSubsidy;
    @BindView(R.id.tv_subsidy_time)
    TextView mTvSubsidyTime;
    @BindView(R.id.tv_subsidy_coin)
    TextView mTvSubsidyCoin;
    /**
     * Built once by showPayDialog from the first error passed in and only re-shown after that, so
     * later calls do not rebuild it with a newer error.
     */
    private Dialog mPayDialog;

    @BindView(R.id.iv_pravite_mode)
    ImageView ivPrivateMode;
    @BindView(R.id.tv_private_call)
    TextView tvPrivateCall;
    @BindView(R.id.tv_is_open_private)
    TextView tvIsOpenPrivate;
    /**
     * Set when the call is ended on purpose, either by a confirmed hang-up or by the peer-leave
     * push; finish then skips showing the floating box.
     */
    private boolean isEndCall;
    /**
     * Set by setVideoPerView when the page opens on a call already in state 1. The next onResume
     * sees it, skips its own video re-init once and clears it.
     */
    private boolean isPerview;
    private YouthModeLimitDialog limitDialog;
    /**
     * Local copy of the private-mode setting from AgoraCallManager. While it is true,
     * prepareLocalVideoForCall returns early, and the small-box tap and onResume skip
     * initLocalVideo and initRemoteVideo.
     */
    private boolean isOpenPrivate;
    @BindView(R.id.tv_man_time_status)
    MyTextView mTvManTimeStatus;
    @BindView(R.id.layout_svga)
    SVGAImageView mSVGAImageView;
    @BindView(R.id.rv_top_note)
    AutoPollRecyclerView mRvTopNote;

    /**
     * Main-thread handler used to post the in-call refresh. finish clears its queue and sets it to
     * null.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    @BindView(R.id.iv_normal_gift)
    ImageView ivNomalGift;
    /**
     * Gate for the gift zoom animation. It is set when the zoom starts and cleared when the shrink
     * ends or fails, so a request that arrives meanwhile is dropped rather than queued.
     */
    private boolean isPlayAnim;
    private boolean isStartMoneyTask;
    private NotePollAdapter mNotePollAdapter;

    //yellowResult 标识
    private boolean isYellow;
    @BindView(R.id.tv_yellow_note)
    TextView tvYellowNote;


    //飞屏动画
    private boolean isPlayBlindHandFly;
    @BindView(R.id.iv_fly_gift)
    CirImageView ivFlyGift;
    @BindView(R.id.tv_fly_name)
    TextView tvFlyName;
    @BindView(R.id.tv_fly_gift_name)
    TextView tvFlyGiftName;


    /**
     * Beauty panel, created lazily and added into flLocal at full size. Hiding it only makes
     * flLocal invisible; the panel is not removed.
     */
    private FBPanelLayout FBPanelLayout;


    /**
     * Request codes passed to the overlay-permission settings screen; onActivityResult uses them
     * to tell a minimise request from a profile-open request.
     */
    private final int OVERLAY_PERMISSION_REQUEST = 321;
    private final int USER_PERMISSION_REQUEST = 322;

    /**
     * Queue of pending fly-in gift banners. The head stays in the list while its animation plays
     * and is removed when that animation ends normally.
     */
    private List<FlyGiftBean> flyAnimList = new ArrayList<>();
    /**
     * Last content-inspection result. It starts at 1, so a first result of 1 is ignored, and
     * identical repeats never re-run the UI update.
     */
    private int yellowResult = 1;
    private int moneyTime = 60;
    /**
     * Per-minute coin price from the intent, with -1 as the default. The woman-side income
     * estimate needs a value of 0 or more, and the man-side price text needs a value above 0.
     */
    private int minuteCoin = -1;
    private int remoteUid = -1;
    /**
     * True while the beauty panel is shown; tapping the root view or the face button again hides
     * it.
     */
    private boolean isOpenFacePanel = false;

    /**
     * Answers an incoming invitation once the video permission check passes. A successful answer
     * joins the video channel and, if private mode was chosen before answering, turns it on in the
     * beauty helper. A failed answer stops the ring and closes the page. A denied permission only
     * shows a toast and leaves the ringing screen open.
     */
    private void acceptInviteCall() {
        PermissionUtils.checkVideoPermission(this, aBoolean -> {
            if (aBoolean) {
                AgoraCallManager.getInstance().answerCall(new ResultCallback() {
                    @Override
                    public void onFailure(ErrorInfo errorInfo) {
                        stopRing();
                        finish();
                    }

                    @Override
                    public void onSuccess(Object o) {
                        AgoraCallManager.getInstance().joinVideoCall();
                        if (isOpenPrivate) {
                            AgoraFaceBeautyHelper.getInstance().setPrivate(true);
                        }
                    }
                });
            } else {
                ToastUtil.showToast(CallConstants.PERMISSION_DENIED_MESSAGE);
            }
        });
    }


    /**
     * Registers this page as the RTM invitation listener, and installs the RTC event handler and
     * the call-time callback on AgoraCallManager; finish sets all three back to null. It is called
     * from init and again from onNewIntent.
     */
    private void addListener() {
        //RTM 回调
        AgoraCallManager.getInstance().setRtmCallListener(this);
        //声网IRTCEngine回调
        AgoraCallManager.getInstance().setIRtcListener(new IRtcEngineEventHandler() {
            @Override
            public void onAudioRouteChanged(int routing) {
                super.onAudioRouteChanged(routing);
                // Engine callbacks are moved to the UI thread before they touch views, and the
                // page is checked again there because it may have closed in the meantime.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mContext == null || isDestroyed() || isFinishing()) {
                            return;
                        }
                        // Only routes 1, 3 and 4 change the speaker icon: 1 shows the off icon,
                        // and 3 or 4 show the on icon. Any other value leaves the icon unchanged.
                        Logger.d(" routing =  " + routing);
                        //判断是否切换了声道
                        if (routing == 1) {
                            if (mIvSpeaker != null) {
                                mIvSpeaker.setImageResource(R.mipmap.icon_call_sound_not);
                            }
                        } else if (routing == 3 || routing == 4) {
                            if (mIvSpeaker != null) {
                                mIvSpeaker.setImageResource(R.mipmap.icon_call_sound);
                            }
                        }
                    }
                });
            }

            @Override
            public void onContentInspectResult(int result) {
                super.onContentInspectResult(result);
                Logger.d(" onContentInspectResult -->>   yellowResult = " + yellowResult);
                // Ignoring repeats keeps the countdown from being registered again. The field is
                // updated before the page check, so a result that arrives after the page closed is
                // still recorded.
                if (yellowResult == result) {
                    return;
                }
                yellowResult = result;
                if (mContext == null || isDestroyed() || isFinishing()) {
                    return;
                }
                runOnUiThread(() -> {
                try {
                    // A result of 3 starts the countdown path. Any other value clears isYellow,
                    // hides the notice and rebuilds the big/small layout, which restores both
                    // views after a flagged period.
                    if (result != 3) {   //不涉黄
                        isYellow = false;
                        changeView(isForward);
                        tvYellowNote.setVisibility(View.GONE);
                    } else {   //涉黄
                        isYellow = true;
                        tvYellowNote.setVisibility(View.VISIBLE);
                        // Registers a per-tick listener that receives the remaining count. At 0
                        // the notice hides and every call is hung up, and the page closes whether
                        // the hang-up succeeds or fails. finish sets this listener back to null.
                        AgoraCallManager.getInstance().setYellowTime(new YellowTimeListener() {
                            @Override
                            public void getTime(int time) {
                                tvYellowNote.setText("风险提示：视频检测违规，通话将后" + time + "s后自动挂断！");
                                if (time == 0) {
                                    tvYellowNote.setVisibility(View.GONE);
                                    AgoraCallManager.getInstance().handUpAllCall(new VoidCallback() {
                                        @Override
                                        public void onError() {
                                            finish();
                                        }

                                        @Override
                                        public void onSuccess() {
                                            finish();
                                        }
                                    });
                                }
                            }
                        });
                    }
                } catch (Exception e) {
                    Logger.d(" onInspectEvent  -->>  Exception = " + e.toString());
                }
                });
            }

            @Override
            public void onRemoteVideoStateChanged(int uid, int state, int reason, int elapsed) {
                super.onRemoteVideoStateChanged(uid, state, reason, elapsed);
                // Recorded before the page check, including for states that change nothing below.
                remoteUid = uid;
                if (mContext == null || isDestroyed() || isFinishing()) {
                    return;
                }
                // State 2 binds and shows the remote view. State 0 with reason 5 is handled as the
                // peer switching to private mode, as the toast says. Any other combination changes
                // nothing here.
                if (state == 2) {
                    showRemoteVideo(uid);
                } else if (state == 0) {
                    if (reason == 5) {
                        // The remote view is cleared in the helper before changeView, so
                        // changeView sees a null remote view and leaves that container empty.
                        runOnUiThread(() -> {
                        ToastUtil.showToast("对方已开启私密模式");
                        AgoraFaceBeautyHelper.getInstance().setRemoteView(null);
                        if (tvIsOpenPrivate != null) {
                            tvIsOpenPrivate.setVisibility(View.VISIBLE);
                        }
                        changeView(isForward);
                        });
                    }
                }
            }

            @Override
            public void onUserJoined(int uid, int elapsed) {
                //同一频道内其它用户加入频道
                super.onUserJoined(uid, elapsed);
                Logger.d(" onUserJoined -->> uid = " + uid);
                // showRemoteVideo posts its work to the UI thread itself and ignores uids of 0 or
                // below, so no wrapping is needed here.
                showRemoteVideo(uid);
            }

            @Override
            public void onUserOffline(int uid, int reason) {
                //同一频道内有用户离开频道
                Logger.d(" onUserOffline -->>  ");
                if (mContext == null || isDestroyed() || isFinishing()) {
                    return;
                }
                // Only the quit and dropped reasons close the page; other offline reasons leave
                // the call screen open.
                if (reason == Constants.USER_OFFLINE_QUIT || reason == Constants.USER_OFFLINE_DROPPED) {
                    runOnUiThread(() -> onPeerHangUp());
                }
            }

            // Shows a one-second toast and closes; finish handles releasing the views and
            // listeners.
            private void onPeerHangUp() {
                ToastUtil.showToast("对方已挂断", 1000);
                finish();
            }

        });

        //声网回调房间时间
        AgoraCallManager.getInstance().setTimeCallBack(new CallTimeCallback() {
            @Override
            public void getTime(String time) {
                // The string is only the formatted label. timeLong from the manager is the elapsed
                // count used for the income calculation and the subsidy label, and the 's' suffix
                // shows it is taken as seconds.
                long timeLong = AgoraCallManager.getInstance().getTime();
                // Gender 0 or a missing profile gets the earner text with an income estimate; any
                // other gender gets only the elapsed time.
                if (myInfo == null || myInfo.getGender() == 0) {
                    //女士
                    if (mTvWoManTime != null && !TextUtils.isEmpty(time)) {
                        String estimatedIncome = "";
                        // The estimate appears only with a known price and more than 10 elapsed
                        // seconds. Long division truncates: 95 s at 30 coins a minute gives 95 *
                        // 30 / 60 = 2850 / 60 = 47 coins, not 47.5.
                        if (minuteCoin >= 0 && timeLong > 10) {
                            long incomeCoins = timeLong * minuteCoin / 60;
                            estimatedIncome = incomeCoins + "金币";
                        }
                        mTvWoManTime.setText("已通话" + time + " | 预计收益" + estimatedIncome);
                        mTvSubsidyTime.setText("平台补贴中" + "(" + timeLong + "s" + ")");
                    }
                } else {
                    //男士
                    if (mTvManTime != null && !TextUtils.isEmpty(time)) {
                        mTvManTime.setText(time + "");
                    }
                }
            }
        });
    }

    /**
     * Puts the local camera view full screen in bigContainer while the caller waits for an answer,
     * hides the waiting background, and keeps the beauty panel container invisible. The view is
     * first detached from any other parent, because a view can have only one parent and addView
     * throws otherwise.
     */
    private void addLocalVideo() {
        SurfaceView localView = AgoraFaceBeautyHelper.getInstance().getLocalView();
        if (localView == null) {
            return;
        }
        if (bigContainer == null) {
            return;
        }
        ViewParent localParent = localView.getParent();
        if (localParent instanceof ViewGroup && localParent != bigContainer) {
            ViewGroup parent = (ViewGroup) localParent;
            parent.removeView(localView);
        }
        // The big view gets the non-overlay z-order, the same order changeView gives to the big
        // container.
        localView.setZOrderMediaOverlay(false);
        // Re-adding is skipped when the view is already the child, so repeated calls leave an
        // already placed view alone.
        if (localView.getParent() != bigContainer) {
            bigContainer.removeAllViews();
            bigContainer.addView(localView);
        }
        ensureFacePanelReady();
        hideWaitingCover();
        flLocal.setVisibility(View.INVISIBLE);
    }

    /***
     * 加载大小视图
     */

    private void changeView(boolean isBigLocal) {
        // Rebuilds both video containers from the helper's current views: with isBigLocal true the
        // local view goes big and the remote view small, otherwise the reverse. A missing view
        // leaves its container empty. For example, with isBigLocal false and a null local view in
        // private mode, the remote view fills bigContainer and smallContainer stays empty.
        Logger.d("changeView isForward=" + isBigLocal);
        if (bigContainer == null || smallContainer == null) {
            return;
        }
        SurfaceView localView = AgoraFaceBeautyHelper.getInstance().getLocalView();
        SurfaceView remoteView = AgoraFaceBeautyHelper.getInstance().getRemoteView();
        ViewGroup bigGroup = isBigLocal ? bigContainer : smallContainer;
        ViewGroup smallGroup = isBigLocal ? smallContainer : bigContainer;
        // Nothing is moved when both containers already hold exactly the expected view, so the
        // repeated calls from callbacks and onResume do not tear down live surfaces.
        if (containsExpectedVideoView(bigGroup, localView)
                && containsExpectedVideoView(smallGroup, remoteView)) {
            return;
        }
        // Both views are detached before the containers are cleared, because either one may still
        // sit in the other container or elsewhere.
        removeVideoViewFromParent(localView);
        removeVideoViewFromParent(remoteView);
        bigContainer.removeAllViews();
        smallContainer.removeAllViews();
        // The view in the small box gets media-overlay z-order so its SurfaceView draws above the
        // full-screen one; the big one keeps the normal order.
        if (!isBigLocal) {
            moveVideoView(remoteView, bigContainer, false);
            moveVideoView(localView, smallContainer, true);
        } else {
            moveVideoView(remoteView, smallContainer, true);
            moveVideoView(localView, bigContainer, false);
        }
        // Rebinding is posted so it runs after the new children are attached, and it is skipped if
        // the page closed in the meantime.
        bigContainer.post(() -> {
            if (isFinishing() || isDestroyed()) {
                return;
            }
            AgoraFaceBeautyHelper.getInstance().rebindVideoViews();
        });
    }

    /***
     * 接听已检测余额
     */
    private void checkCallMoney() {
        // Asks the server whether this answer may go ahead before actually answering; the call
        // type is sent as 0 for video and 1 for anything else. Success goes straight to
        // acceptInviteCall. A server error only toasts, and for code 100009 it also stores the
        // peer and call type in CallFlags and opens the pay dialog.
        int callType = AgoraCallManager.getInstance().getCallType() == CallConstants.CALL_TYPE_VIDEO ? 0 : 1;
        OkGo.<LzyResponse<CallAnswerBean>>post(ApiConfig.callAnswerUrl)
                .params("caller_user_id", AgoraCallManager.getInstance().getToUserId())
                .params("call_type", callType)
                .params("from_sys", AgoraCallManager.getInstance().getFormSystem())
                .tag(this).execute(new JsonCallback<LzyResponse<CallAnswerBean>>(false) {
                    @Override
                    public void onError(Response<LzyResponse<CallAnswerBean>> response) {
                        super.onError(response);
                        Logger.d("checkCallMoney onError -->> " + response.getException().getMessage());
                        if (response.getException() == null) {
                            return;
                        }
                        if (response.getException() instanceof MyServerException) {
                            MyServerException serverException = (MyServerException) response.getException();
                            if (serverException == null) {
                                return;
                            }
                            if (serverException.getCode() != 100009) {
                                ToastUtil.showToast(serverException.getMsg());
                            } else {
                                ToastUtil.showToast(serverException.getMsg());
                                CallFlags.payToUserId = AgoraCallManager.getInstance().getToUserId();
                                CallFlags.payCallType = AgoraCallManager.getInstance().getCallType();
                                showPayDialog(serverException);
                            }
                        }
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<CallAnswerBean>> response) {
                        Logger.d(" checkCallMoney onSuccess -->> ");
                        acceptInviteCall();
                    }

                });
    }

    /***
     * 查询青少年模式是否开启
     */
    private void checkOpenTeen(OpenListener listener) {
        // Asks the server for the youth-mode status and reports it to the listener, where status 1
        // means open. A failed request reports closed, so the caller's normal path runs. A success
        // that arrives after the page closed reports nothing.
        OkGo.<LzyResponse<YouthModeBean>>post(ApiConfig.youthModeStatusUrl).tag(this).execute(new JsonCallback<LzyResponse<YouthModeBean>>() {
            @Override
            public void onError(Response<LzyResponse<YouthModeBean>> response) {
                super.onError(response);
                Logger.d("  onError ");
                if (listener != null) {
                    listener.onOpen(false);
                }
            }

            @Override
            public void onSuccess(Response<LzyResponse<YouthModeBean>> response) {
                Logger.d("  onSuccess ");
                if (mContext == null || mContext.isFinishing() || mContext.isDestroyed()) {
                    return;
                }
                if (response != null && response.body().data != null && response.body().data.getStatus() == 1) {
                    if (listener != null) {
                        listener.onOpen(true);
                    }
                } else {
                    if (listener != null) {
                        listener.onOpen(false);
                    }
                }
            }
        });
    }

    /**
     * Stops, hides and releases the peer's looping background video and all GSY players before the
     * balance check, so the player is gone whichever way the answer goes.
     */
    private void clickAcceptCall() {
        if (smallPlayer != null) {
            smallPlayer.release();
            smallPlayer.setVideoAllCallBack(null);
            smallPlayer.setVisibility(View.GONE);
            GSYVideoManager.releaseAllVideos();
        }
        checkCallMoney();
    }

    /**
     * 容器中是否只有期望的视频画面（画面为空时容器应为空）。
     */
    private boolean containsExpectedVideoView(ViewGroup group, SurfaceView view) {
        // Example: a group whose single child is the view returns true, while the same view plus a
        // leftover child returns false, which makes changeView rebuild.
        if (view == null) {
            return group.getChildCount() == 0;
        }
        return view.getParent() == group && group.getChildCount() == 1 && group.getChildAt(0) == view;
    }

    /**
     * Toggles beauty on the engine based on the helper's current state and then redraws the icon
     * from that state. It does nothing before the engine exists.
     */
    private void enableFace() {
        if (AgoraCallManager.getInstance().getRtcEngine() == null) {
            return;
        }
        RtcEngine rtcEngine = AgoraCallManager.getInstance().getRtcEngine();
        if (AgoraFaceBeautyHelper.getInstance().isOpenBeauty()) {
            ToastUtil.showToast("美颜已关闭");
            AgoraFaceBeautyHelper.getInstance().setBeautyOptions(rtcEngine, false);
        } else {
            ToastUtil.showToast("美颜已开启");
            AgoraFaceBeautyHelper.getInstance().setBeautyOptions(rtcEngine, true);
        }
        showFaceIcon();
    }

    /**
     * Flips local audio through AgoraCallManager based on its current flag, and updates the mute
     * icon and toast to match. Nothing happens while there is no engine.
     */
    private void enableSound() {
        if (AgoraCallManager.getInstance().getRtcEngine() == null) {
            return;
        }
        if (AgoraCallManager.getInstance().isOpenLocalAudio()) {
            mIvMute.setImageResource(R.mipmap.icon_call_speaker_not);
            ToastUtil.showToast("静音开启");
            AgoraCallManager.getInstance().enableLocalAudio(false);
        } else {
            mIvMute.setImageResource(R.mipmap.icon_call_speaker);
            ToastUtil.showToast("静音关闭");
            AgoraCallManager.getInstance().enableLocalAudio(true);
        }
    }

    /**
     * Flips the speaker state reported by the manager, then redraws the icon from the manager's
     * state rather than from the value just passed.
     */
    private void enableSpeaker() {
        if (AgoraCallManager.getInstance().isOpenSpeaker()) {
            ToastUtil.showToast("扬声器已关闭");
            AgoraCallManager.getInstance().enableSpeaker(false);
        } else {
            ToastUtil.showToast("扬声器已开启");
            AgoraCallManager.getInstance().enableSpeaker(true);
        }
        showSpeakerIcon();
    }

    /**
     * 创建美颜面板，未打开时保持隐藏。
     */
    private void ensureFacePanelReady() {
        if (flLocal == null) {
            return;
        }
        // The panel is created at most once; it opens on its beauty page and its back button
        // closes it through hideFacePanel.
        if (FBPanelLayout == null) {
            FBPanelLayout = new FBPanelLayout(this).init(getSupportFragmentManager());
            FBPanelLayout.setOnBackClickListener(() -> hideFacePanel());
            flLocal.addView(FBPanelLayout, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT));
            FBPanelLayout.showPanel(FBViewState.BEAUTY);
        }
        // Keeps the container invisible unless the user opened the panel, because this also runs
        // during call setup.
        if (!isOpenFacePanel) {
            flLocal.setVisibility(View.INVISIBLE);
        }
    }


    /***
     * 获取对方用户信息
     */
    private void getToUserInfo() {
        // Loads the peer's call-page profile with no cache. It sends whether this side started the
        // call (1) or not (0), then fills the tip ticker and the header. A failed request only
        // logs, so the header stays empty.
        int callFromType = AgoraCallManager.getInstance().getCallFrom();
        int toUserId = AgoraCallManager.getInstance().getToUserId();
        Logger.d("  toUserId = " + toUserId);
        com.lzy.okgo.cache.CacheMode cacheMode = com.lzy.okgo.cache.CacheMode.NO_CACHE;
        int isCaller = AgoraCallManager.getInstance().isFromLocal() ? 1 : 0;
        OkGo.<LzyResponse<CallUserInfoBean>>post(ApiConfig.videoCallingInfoUrl).cacheMode(cacheMode).params("chat_user_id", toUserId).params("is_caller", isCaller).params("call_from", callFromType).params("from_sys", AgoraCallManager.getInstance().getFormSystem()).tag(this).execute(new JsonCallback<LzyResponse<CallUserInfoBean>>() {
            @Override
            public void onError(Response<LzyResponse<CallUserInfoBean>> response) {
                super.onError(response);
                Logger.d("  onError -- > ");
            }

            @Override
            public void onSuccess(Response<LzyResponse<CallUserInfoBean>> response) {
                if (mContext == null || isFinishing() || isDestroyed()) {
                    return;
                }
                if (response == null || response.body().data == null) {
                    return;
                }
                mCallUserInfoBean = response.body().data;
                initTopNote();
                initHead();
            }

        });
    }

    /**
     * Hides the panel by visibility only; it stays attached for the next open.
     */
    private void hideFacePanel() {
        if (flLocal != null) {
            flLocal.setVisibility(View.INVISIBLE);
        }
        isOpenFacePanel = false;
    }

    /**
     * Hides the cover image, and hides and releases the background video player.
     */
    private void hideWaitingCover() {
        if (mIvCover != null) {
            mIvCover.setVisibility(View.GONE);
        }
        if (smallPlayer != null) {
            smallPlayer.setVisibility(View.GONE);
            smallPlayer.release();
        }
    }


    /**
     * Fills the header from mCallUserInfoBean and picks one waiting background. The caller's own
     * preview wins when it is ready, then the peer's background video, then the background image,
     * otherwise nothing. Exceptions from the player setup are logged and do not stop the price
     * text at the end.
     */
    @SuppressLint("SetTextI18n")
    private void initHead() {
        if (mCallUserInfoBean == null) {
            return;
        }
        ImageLoadeUtils.loadImage(mCallUserInfoBean.getAvatar(), mIvHead);
        ImageLoadeUtils.loadImage(mCallUserInfoBean.getAvatar(), mIvUserHead);
        mTvName.setText(mCallUserInfoBean.getNick_name());
        if (!TextUtils.isEmpty(mCallUserInfoBean.getCity())) {
            lineCity.setVisibility(View.VISIBLE);
            mTvCity.setVisibility(View.VISIBLE);
            mTvCity.setText(mCallUserInfoBean.getCity());
        } else {
            lineCity.setVisibility(View.GONE);
            mTvCity.setVisibility(View.GONE);
        }
        setHeartValue();
        setLevel(mCallUserInfoBean.getLevel(), mCallUserInfoBean.getGender(), mTvLevel);
        mTvAge.setText(mCallUserInfoBean.getAge() + "岁");
        try {
            if (shouldShowWaitingLocalPreview()) {
                hideWaitingCover();
            } else if (!TextUtils.isEmpty(mCallUserInfoBean.getBg_video())) {
                mIvCover.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(mCallUserInfoBean.getBg_video())) {
                    smallPlayer.setVisibility(View.VISIBLE);
                    smallPlayer.setUp(mCallUserInfoBean.getBg_video(), true, "");
                    smallPlayer.setLooping(true);
                    // Playback is started by clicking the player's own start button, and it loops
                    // as set just above.
                    smallPlayer.getStartButton().performClick();
                    smallPlayer.setNotCanTouch(true);
                }
            } else if (!TextUtils.isEmpty(mCallUserInfoBean.getBg_image())) {
                smallPlayer.setVisibility(View.GONE);
                mIvCover.setVisibility(View.VISIBLE);
                ImageLoadeUtils.loadImage(mCallUserInfoBean.getBg_image(), mIvCover);
            } else {
                mIvCover.setVisibility(View.GONE);
                smallPlayer.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Logger.d("  Exception = " + e.toString());
        }
        String text = mCallUserInfoBean.getCoin_setting();
        mTvCallingCost.setText(text);
    }


    /**
     * 初始化mp3，只执行一遍
     */
    private void initMp() {
        if (this.mMediaPlayer == null) {
            this.mMediaPlayer = new MediaPlayer();
            // Playback starts here after startRing's prepareAsync completes, and looping keeps the
            // ring going until stopRing.
            this.mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

                @Override
                public void onPrepared(MediaPlayer mp) {
                    if (mp != null) {
                        try {
                            mp.setLooping(true);
                            mp.start();
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        }
    }

    @SuppressLint("SetTextI18n")
    private void initOnClick() {
        // The man-side time view starts disabled; showMoneyEnough enables it on a low-coin push,
        // which makes its recharge tap work.
        mViewManTime.setEnabled(false);

        smallContainer.setOnClickListener(new BaseDragView.OnDragClickListener() {
            @Override
            public void onClick() {
                // Taps that ClickUtils.isFastClick rejects are dropped, the same guard most click
                // handlers in this class use.
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                if (smallContainer.getVisibility() == View.GONE) {
                    return;
                }
                isForward = !isForward;
                Logger.d("   isOpenPrivate = " + isOpenPrivate);
                // Both views are re-initialised before the swap unless the content is flagged or
                // private mode is on; in those cases the existing views are only moved.
                if (!isYellow &&  !isOpenPrivate) {
                    AgoraFaceBeautyHelper.getInstance().initLocalVideo();
                    AgoraFaceBeautyHelper.getInstance().initRemoteVideo();
                }
                changeView(isForward);
            }
        });

    }

    /**
     * The private-answer button shows only for a callee whose gender is non-zero, and the
     * private-mode toggle shows for any non-zero-gender user. A missing profile hides both.
     */
    private void initPrivateUI() {
        if (AgoraCallManager.getInstance().isFromLocal()
                || Shareds.getInstance().getMyInfo() == null
                || Shareds.getInstance().getMyInfo().getGender() == 0) {
            tvPrivateCall.setVisibility(View.GONE);
        } else {
            tvPrivateCall.setVisibility(View.VISIBLE);
        }
        if (myInfo == null || myInfo.getGender() == 0) {
            ivPrivateMode.setVisibility(View.GONE);
        } else {
            ivPrivateMode.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Feeds the peer's call tips into the auto-scrolling list. Scrolling stops before new data,
     * the adapter is built on first use and later only handed the new list, and scrolling
     * restarts. A missing or empty tip list leaves the ticker untouched.
     */
    private void initTopNote() {
        if (this.mCallUserInfoBean != null && this.mCallUserInfoBean.getCall_tip() != null
                && this.mCallUserInfoBean.getCall_tip().size() != 0) {
            if (mRvTopNote.isRunning()) {
                mRvTopNote.stop();
            }
            mRvTopNote.setAutoPollTime(20);
            List<String> dataList = this.mCallUserInfoBean.getCall_tip();
            if (mNotePollAdapter == null) {
                ScrollSpeedLinearLayoutManger linearLayoutManager = new ScrollSpeedLinearLayoutManger(this.mContext);
                linearLayoutManager.setSmoothScrollbarEnabled(true);
                linearLayoutManager.setAutoMeasureEnabled(true);
                this.mRvTopNote.setLayoutManager(linearLayoutManager);
                this.mRvTopNote.setHasFixedSize(true);
                this.mRvTopNote.setNestedScrollingEnabled(false);
                this.mRvTopNote.setItemAnimator(new DefaultItemAnimator());
                mNotePollAdapter = new NotePollAdapter(dataList, this.mContext);
                this.mRvTopNote.setAdapter(mNotePollAdapter);
            } else {
                mNotePollAdapter.setList(dataList);
                mNotePollAdapter.notifyDataSetChanged();
            }
            mRvTopNote.start();
        }
    }

    /**
     * Must run after init has read the intent extras, because the subsidy and price texts use
     * minuteCoin and isUserCoupon. It also keeps the screen on, blocks screen capture, sets up
     * click handling, and starts the peer profile request.
     */
    private void initView() {
        myInfo = Shareds.getInstance().getMyInfo();
        mViewManTime.setVisibility(isMan() ? View.VISIBLE : View.GONE);
        if (myInfo == null || myInfo.getGender() == 0) {
            mViewSubsidy.setVisibility(isUserCoupon ? View.VISIBLE : View.GONE);
            mTvSubsidyCoin.setText(minuteCoin + "金币/分钟");
            if (isUserCoupon) {
                String text = "系统提示： 对方正在享受免费1分钟福利，平台将给予您" + minuteCoin + "金币/分钟的通话单价补贴（通话时长超过10s有效）";
                systemMessageRecycler.addItem(text);
            }
        } else {
            mTvManTimeStatus.setText("免费");
            // On the man side, the price replaces the time text only when the price is positive
            // and the free minute does not apply.
            if (minuteCoin > 0
                    && !isUserCoupon
            ) {
                mTvWoManTime.setText(minuteCoin + "金币/分钟");
            }
            mTvManTimeStatus.setVisibility(isUserCoupon ? View.VISIBLE : View.GONE);
        }
        //系统屏幕常亮
        setLock();
        disCutWindow();
        StatusBarUtils.setWindowStatusFullWithWhiteFont(this.mContext);
        setBottomView();
        initOnClick();
        getToUserInfo();
        initPrivateUI();
    }

    /**
     * True for any non-zero gender; a missing profile counts as false, matching the gender checks
     * elsewhere.
     */
    private boolean isMan() {
        if (myInfo == null || myInfo.getGender() == 0) {
            return false;
        }
        return true;
    }

    /**
     * Detaches the view from its current parent, sets its z-order, then attaches it to the target.
     * The z-order is set before addView so the surface created on attach uses it. A null view or
     * target does nothing.
     */
    private void moveVideoView(SurfaceView view, ViewGroup targetGroup, boolean overlayOnTop) {
        if (view == null || targetGroup == null) {
            return;
        }
        ViewParent viewParent = view.getParent();
        if (viewParent instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) viewParent;
            parent.removeView(view);
        }
        view.setZOrderMediaOverlay(overlayOnTop);
        targetGroup.addView(view);
    }

    //播放飞屏动画
    private void playBlindHandFlyAnim() {
        // Plays the banner for the head of flyAnimList. When it ends, that head is removed and the
        // method calls itself, so queued gifts play one after another. A call while a banner is
        // running returns at once, and the running banner picks up the queue when it finishes.
        Logger.d(" -- handAnimList -- " + flyAnimList.size());
        if (isPlayBlindHandFly) {
            return;
        }
        if (mContext == null || mContext.isDestroyed() || mContext.isFinishing()) {
            return;
        }
        if (flyAnimList == null || flyAnimList.size() <= 0) {
            return;
        }
        FlyGiftBean entityBean = flyAnimList.get(0);
        if (entityBean == null) {
            Logger.d(" --飞屏 = null -- ");
            return;
        }
        //动画结束后重置
        isPlayBlindHandFly = true;
        ImageLoadeUtils.loadImage(entityBean.getGiftIcon(), ivFlyGift);
        tvFlyGiftName.setText(entityBean.getGiftName() + "x" + entityBean.getNum());
        tvFlyName.setText(entityBean.getSendName() + " 赠送礼物");
        // 动画View 移动宽度

        //动画 1
        int centerRoomWidth = ScreenUtils.dip2px(mContext, 350);
        // Example offsets: on a 1080-pixel-wide screen where 350 dp is 1050 px, the banner slides
        // from x = 1080 to (1080 - 1050) / 2 = 15 over 2 s. It then moves from 15 to -1080 - (540
        // + 1050) = -2670 over 1.2 s, well past the left edge.
        final ObjectAnimator firstLocationAnim = ObjectAnimator.ofFloat(clFlyAnim, "translationX", ScreenUtils.getScreenWidth(mContext), (ScreenUtils.getScreenWidth(mContext) - centerRoomWidth) / 2);
        firstLocationAnim.setDuration(2000);
        //动画 3
        final ObjectAnimator thirdLocationAnim = ObjectAnimator.ofFloat(clFlyAnim, "translationX", (ScreenUtils.getScreenWidth(mContext) - centerRoomWidth) / 2, -ScreenUtils.getScreenWidth(mContext) - (ScreenUtils.getScreenWidth(mContext) / 2 + centerRoomWidth));
        thirdLocationAnim.setDuration(1200);

        final AnimatorSet blindFlyAnimaSet = new AnimatorSet();
        // after(3000) adds a 3 s delay and after(firstLocationAnim) waits for the slide-in. The
        // exit starts once both are done, at 3 s, so the banner rests for about 1 s before
        // leaving.
        blindFlyAnimaSet.play(thirdLocationAnim).after(3000).after(firstLocationAnim);
        // Made visible before the run starts so the banner shows from its first frame.
        if (clFlyAnim != null) {
            clFlyAnim.setVisibility(View.VISIBLE);
        }
        blindFlyAnimaSet.start();
        blindFlyAnimaSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                Logger.d(" onAnimationStart ");
                if (clFlyAnim != null) {
                    clFlyAnim.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                Logger.d(" onAnimationEnd ");
                if (clFlyAnim != null) {
                    clFlyAnim.setVisibility(View.GONE);
                }
                // Removal and the follow-up banner happen only on a normal end; a cancel clears
                // the busy flag but leaves the head in the queue.
                if (!flyAnimList.isEmpty()) {
                    flyAnimList.remove(0);
                }
                isPlayBlindHandFly = false;
                if (flyAnimList.size() > 0) {
                    playBlindHandFlyAnim();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                if (clFlyAnim != null) {
                    clFlyAnim.setVisibility(View.GONE);
                }
                isPlayBlindHandFly = false;
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    /**
     * Builds the zoom image URL from the message's image_host and icon expansion values. Payloads
     * that are not a Message, or that miss either value, are ignored, and any exception is only
     * logged.
     */
    private void playNormalAnim(MessageEventBus eventBus) {
        if (null == eventBus) {
            return;
        }
        if (null == eventBus.getMessage()) {
            return;
        }
        try {
            if (eventBus.getMessage() instanceof Message) {
                Message message = (Message) eventBus.getMessage();
                String image_host = message.getExpansion().get("image_host");
                String icon = message.getExpansion().get("icon");
                String url = image_host + icon;
                if (TextUtils.isEmpty(image_host) || TextUtils.isEmpty(icon)) {
                    return;
                }
                starGiftLargeAnimation(url);
            }

        } catch (Exception e) {
            Logger.d("Exception = " + e.toString());
        }
    }

    /**
     * Second half of the gift zoom: shrinks and fades the image to nothing over 1 s, then resets
     * its translation, hides it and clears isPlayAnim so the next zoom can run. If building the
     * set fails, the flag is also cleared and the view hidden.
     */
    private void playSmallAnimation(ImageView backView) {
        try {
            final ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(backView, "alpha", 1.0f, 0.0f);
            final ObjectAnimator scaleXAnim = ObjectAnimator.ofFloat(backView, "scaleX", 1f, 0.0f);
            final ObjectAnimator scaleYAnim = ObjectAnimator.ofFloat(backView, "scaleY", 1f, 0.0f);
            final AnimatorSet set = new AnimatorSet();
            set.setDuration(1000);
            set.playTogether(alphaAnim, scaleXAnim, scaleYAnim);
            set.start();
            set.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    if (backView != null) {
                        backView.setTranslationX(0.0F);
                        backView.setTranslationY(0.0F);
                        backView.setVisibility(View.GONE);
                    }
                    isPlayAnim = false;
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });

        } catch (Exception e) {
            isPlayAnim = false;
            if (backView != null) {
                backView.setVisibility(View.GONE);
            }
            Logger.d(" Exception =  " + e.toString());
        }
    }

    /**
     * 准备本地视频，但不显示浮层页面。
     */
    private void prepareLocalVideoForCall() {
        // Skips all setup while the content is flagged or private mode is on, so no local view is
        // created in those states. Otherwise it creates the local view when it was never made or
        // was lost, turns on preview only if that worked, and then makes sure the beauty panel
        // exists.
        if (isYellow || isOpenPrivate) {
            return;
        }
        AgoraFaceBeautyHelper beautyHelper = AgoraFaceBeautyHelper.getInstance();
        if (!isLocalVideoPrepared || beautyHelper.getLocalView() == null) {
            beautyHelper.setFaceLocal();
            isLocalVideoPrepared = beautyHelper.getLocalView() != null;

            if (isLocalVideoPrepared) {
                AgoraCallManager.getInstance().openPerView(true);
            }
        }

        ensureFacePanelReady();
    }

    /**
     * 根据通话状态刷新挂断/接听区域。
     */
    private void refreshCallStateView() {
        // State 1 shows mLayoutConnecting, pauses GSY playback, redraws the speaker icon and stops
        // ringing. Any other state shows the not-connected layout and starts ringing. onResume
        // calls this too, so coming back to the page while the state is not 1 starts the ring
        // again.
        if (AgoraCallManager.getInstance().getCallState() != 1) {
            if (mLayoutConnecting != null) {
                mLayoutConnecting.setVisibility(View.GONE);
            }
            if (mLayoutNotConnect != null) {
                mLayoutNotConnect.setVisibility(View.VISIBLE);
            }
            startRing();
        } else {
            if (mLayoutConnecting != null) {
                mLayoutConnecting.setVisibility(View.VISIBLE);
            }
            if (mLayoutNotConnect != null) {
                mLayoutNotConnect.setVisibility(View.GONE);
            }
            GSYVideoManager.onPause();
            showSpeakerIcon();
            stopRing();
        }
    }

    private void refreshPrivateUI() {
        Logger.d("  refreshPrivateUI -->> isOpenPrivate =  " + isOpenPrivate);
        ivPrivateMode.setSelected(isOpenPrivate);
    }

    /**
     * Detaches the view only when its parent is a ViewGroup; a null view is ignored.
     */
    private void removeVideoViewFromParent(SurfaceView view) {
        if (view == null) {
            return;
        }
        ViewParent viewParent = view.getParent();
        if (viewParent instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) viewParent;
            parent.removeView(view);
        }
    }


    /**
     * Opens the gift dialog for the current peer. The dialog is built once with send source 3, and
     * each open passes the current peer id, IM account and nickname.
     */
    private void sendGift() {
        String toImAccount = AgoraCallManager.getInstance().getToImAccount();
        int toUserId = AgoraCallManager.getInstance().getToUserId();
        if (this.mGiftDialog == null) {
            GiftDialog _giftDialog = new GiftDialog(this);
            this.mGiftDialog = _giftDialog;
            _giftDialog.setSendFrom(3);
        }
        this.mGiftDialog.showDialog(toImAccount, toUserId, AgoraCallManager.getInstance().getToNick());
    }


    /**
     * The caller sees only the inviting text. A callee sees the accept button plus a text that
     * depends on gender, with a missing profile treated like gender 0.
     */
    private void setBottomView() {
        if (AgoraCallManager.getInstance().isFromLocal()) {
            mTvInvitateText.setText("视频邀请中");
            mTvInvitateText.setVisibility(View.VISIBLE);
            flCallAccept.setVisibility(View.GONE);
        } else {
            if (Shareds.getInstance().getMyInfo() == null
                    || Shareds.getInstance().getMyInfo().getGender() == 0) {
                mTvInvitateText.setText("邀请您视频通话");
                mTvInvitateText.setVisibility(View.VISIBLE);
            } else {
                mTvInvitateText.setText("保护您隐私，进入通话后可切换为正常");
                mTvInvitateText.setVisibility(View.VISIBLE);
            }
            flCallAccept.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shared by every cancelled, failed or refused invitation: stops the ring and closes the page
     * unless it is already closing. mHandler is null after finish, so the second check also keeps
     * a repeated error from calling finish again.
     */
    private void setCallErrorView() {
        if (mContext == null || isFinishing() || isDestroyed()) {
            return;
        }
        stopRing();
        if (mHandler != null && mContext != null) {
            finish();
        }
    }

    /**
     * Called from the RTM accept callbacks. The work is posted to the main-thread handler because
     * it touches views. The isFinishing check comes first, which matters because finish sets
     * mHandler to null.
     */
    private void setCallSuccessView() {
        Logger.d("  setCallSuccessView -->> ");
        if (mContext == null || isFinishing() || isDestroyed() || mLayoutNotConnect == null || mLayoutConnecting == null) {
            return;
        }
        mHandler.post(() -> {
            stopRing();
            prepareLocalVideoForCall();
            refreshCallStateView();
        });
    }

    /**
     * Hides the closeness label when the value is -1. Otherwise it picks the top icon by range: up
     * to 5 uses status1, above 5 up to 80 uses status2, and above 80 uses status4; for example, 60
     * takes the 52-to-80 branch and shows status2. It is only called from initHead after the
     * profile is set.
     */
    @SuppressLint("SetTextI18n")
    private void setHeartValue() {
        mTvIntimite.setText("亲密值:" + mCallUserInfoBean.getClose_value() + "℃");
        Drawable drawable;
        double close_value = mCallUserInfoBean.getClose_value();
        if (close_value == -1.0f) {
            mTvIntimite.setVisibility(View.GONE);
            return;
        } else if (close_value <= 5.0f) {
            drawable = mContext.getResources().getDrawable(R.mipmap.icon_heart_status1);
        } else if (close_value > 5.0f && close_value <= 52.0f) {
            drawable = mContext.getResources().getDrawable(R.mipmap.icon_heart_status2);
        } else if (close_value > 52.0f && close_value <= 80.0f) {
            drawable = mContext.getResources().getDrawable(R.mipmap.icon_heart_status2);
        } else {
            drawable = mContext.getResources().getDrawable(R.mipmap.icon_heart_status4);
        }
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mTvIntimite.setCompoundDrawables(null, drawable, null, null);
    }

    /**
     * Sex 0 gets the charm label and background, and any other value gets the wealth label. The
     * left icon steps with level: 16 and up uses status5, 11 to 15 status4, 6 to 10 status3, 2 to
     * 5 status2, and below 2 status1. For example, level 12 gives status4.
     */
    @SuppressLint("SetTextI18n")
    private void setLevel(int level, int sex, TextView textView) {
        String text;
        Drawable drawable;
        if (sex == 0) {
            text = "魅力lv" + level;
            textView.setBackgroundResource(R.drawable.shape_level_status_bg4);
        } else {
            text = "财富lv" + level;
            textView.setBackgroundResource(R.drawable.shape_level_status_bg3);
        }
        textView.setText(text);
        if (level > 15) {
            drawable = mContext.getResources().getDrawable(R.mipmap.icon_level_status5);
        } else if (level > 10) {
            drawable = mContext.getResources().getDrawable(R.mipmap.icon_level_status4);
        } else if (level > 5) {
            drawable = mContext.getResources().getDrawable(R.mipmap.icon_level_status3);
        } else if (level >= 2) {
            drawable = mContext.getResources().getDrawable(R.mipmap.icon_level_status2);
        } else {
            drawable = mContext.getResources().getDrawable(R.mipmap.icon_level_status1);
        }
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        textView.setCompoundDrawables(drawable, null, null, null);
    }

    private void setLock() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * Sets up video for the current call state, both at creation and on a new intent. In state 0
     * the caller creates the engine and shows its own preview full screen, while the callee does
     * nothing yet. State 1 prepares both views and lays them out. Any other state toasts and
     * closes.
     */
    private void setVideoPerView() {
        if (AgoraCallManager.getInstance().getCallState() == 0) {
            if (AgoraCallManager.getInstance().isFromLocal()) {
                AgoraCallManager.getInstance().createEngine();
                AgoraCallManager.getInstance().setChannelProfile();
                prepareLocalVideoForCall();
                addLocalVideo();
            }
        } else if (AgoraCallManager.getInstance().getCallState() == 1) {
            isPerview = true;
            prepareLocalVideoForCall();
            AgoraFaceBeautyHelper.getInstance().initRemoteVideo();
            changeView(isForward);
        } else {
            ToastUtil.showToast("通话已结束");
            finish();
        }
    }

    /**
     * True while the caller is still waiting in state 0 and a local view exists; initHead then
     * hides the peer's background so the preview shows.
     */
    private boolean shouldShowWaitingLocalPreview() {
        return AgoraCallManager.getInstance().getCallState() == 0
                && AgoraCallManager.getInstance().isFromLocal()
                && AgoraFaceBeautyHelper.getInstance().getLocalView() != null;
    }

    private void showBackGiftDialog(Message entityBean) {
        new VideoBackGiftDialog(mContext, entityBean).show();
    }

    private void showCallEndDialog() {
        ConfirmDialog dialog = new ConfirmDialog(VideoCallActivity.this);
        dialog.setMessage("当前通话已结束,是否立即退出?");
        dialog.setNoOnclickListener("取消", new ConfirmDialog.OnNoClickListener() {
            @Override
            public void onNoClick() {
                dialog.dismiss();
            }
        });
        dialog.setYesOnclickListener("确定", new ConfirmDialog.OnYesClickListener() {
            @Override
            public void onYesClick() {
                dialog.dismiss();
                finish();
            }
        });
        dialog.show();
    }

    /**
     * Both the back key and the hang-up button land here. State -1 falls back to the normal back
     * behaviour with no dialog. State 0 asks to cancel the invitation, and other states ask to end
     * the call. Confirming hangs up every call. On success the page closes with isEndCall set, so
     * no floating box appears. Failures keep the dialog open until the third one, which closes
     * anyway.
     */
    private void showCancelDialog() {
        int callState = AgoraCallManager.getInstance().getCallState();
        if (callState == -1) {
            super.onBackPressed();
            return;
        }
        ConfirmDialog dialog = new ConfirmDialog(mContext);
        if (callState == 0) {
            dialog.setMessage("是否取消邀请通话？");
        } else {
            dialog.setMessage("是否结束视频通话？");
        }
        dialog.setNoOnclickListener("取消", new ConfirmDialog.OnNoClickListener() {
            @Override
            public void onNoClick() {
                dialog.dismiss();
            }
        });
        dialog.setYesOnclickListener(mContext.getResources().getString(R.string.sure), new ConfirmDialog.OnYesClickListener() {

            @Override
            public void onYesClick() {
                AgoraCallManager.getInstance().handUpAllCall(new VoidCallback() {
                    @Override
                    public void onError() {
                        ToastUtil.showToast("挂断失败,请重试");
                        stopIndex++;
                        if (stopIndex >= 3) {
                            isEndCall = true;
                            dialog.dismiss();
                            finish();
                            return;
                        }
                    }

                    @Override
                    public void onSuccess() {
                        isEndCall = true;
                        dialog.dismiss();
                        finish();
                    }
                });
            }
        });
        dialog.show();
    }

    private void showFaceIcon() {
        if (mIvFace == null) {
            return;
        }

        if (AgoraFaceBeautyHelper.getInstance().isOpenBeauty()) {
            mIvFace.setImageResource(R.mipmap.icon_video_face);
        } else {
            mIvFace.setImageResource(R.mipmap.icon_video_face_not);
        }
    }

    /**
     * Shown only to a gender-0 caller on a fast call, and only while the
     * show_first_fast_call_dialog preference reads false.
     */
    private void showFirstCallDialog() {
        if (!AgoraCallManager.getInstance().isFromLocal()) {
            return;
        }
        if (AgoraCallManager.getInstance().getCallFrom() != CallConstants.CALL_FROM_FAST_CALL) {
            return;
        }
        if (Shareds.getInstance().getMyInfo() == null || Shareds.getInstance().getMyInfo().getGender() != 0) {
            return;
        }
        boolean isShow = SpUtils.getBoolean("show_first_fast_call_dialog", false);
        if (isShow) {
            Logger.d("  aBoolean = " + isShow);
            return;
        }
        //首次快速通话
        FirstFastCallNoteDialog firstFastCallNoteDialog = new FirstFastCallNoteDialog(this.mContext);
        firstFastCallNoteDialog.show();
    }

    private void showFreeGiftDialog(VideoCallGiftEvent giftEvent) {
        new VideoFreeGiftDialog(this.mContext, giftEvent).show();
    }

    /**
     * The reference is kept so onDestroy can dismiss the dialog if it is still showing.
     */
    private void showLimitDialog() {
        limitDialog = new YouthModeLimitDialog(mContext);
        limitDialog.show();
    }

    /**
     * Handles a gift message pushed through the observer. Messages sent from this user's own IM
     * account, or lacking image_host or show_image, are ignored. For the rest, the SVGA effect
     * plays, plus a fly-in banner when sendNick is present, once per message, and the message
     * expansion is then marked.
     */
    private void showMessage(Message entityBean) {
        if (entityBean == null) {
            return;
        }
        if (entityBean.getExpansion() == null) {
            return;
        }
        String image_host = null;
        String show_image = null;
        String icon = null;
        try {
            show_image = entityBean.getExpansion().get("show_image");
            image_host = entityBean.getExpansion().get("image_host");
            String giftManName = entityBean.getExpansion().get("name");
            String giftNum = entityBean.getExpansion().get("num");
            icon = entityBean.getExpansion().get("icon");
            String isFreeGift = entityBean.getExpansion().get("is_free_gift");
            String sendNick = entityBean.getExpansion().get("sendNick");
            String url = image_host + show_image;
            if (!TextUtils.isEmpty(image_host) && !TextUtils.isEmpty(show_image)
                    && !Shareds.getInstance().getImAccount().equals(entityBean.getSenderUserId())) {
                // 同一条消息只播放一次
                if (!("" + entityBean.getSentTime()).equals(SpUtils.getString("IM_USER_ID" + entityBean.getMessageId() + Shareds.getInstance().getUserId(), ""))) {
                    //飞屏播放
                    FlyGiftBean flyGiftBean = new FlyGiftBean();
                    if (!TextUtils.isEmpty(sendNick)) {
                        flyGiftBean.setNum(giftNum);
                        flyGiftBean.setSendName(sendNick);
                        flyGiftBean.setGiftIcon(image_host + icon);
                        flyGiftBean.setGiftName(giftManName);
                        flyAnimList.add(flyGiftBean);
                    }
                    playBlindHandFlyAnim();
                    SvgPlayUtils.playAnimation(url, mSVGAImageView, "0", ActivityUtils.getTopActivity());
                    // Stores the sent time under a key built from the message id and the own user
                    // id; the check above compares against it, so a replay of the same message is
                    // skipped.
                    SpUtils.put("IM_USER_ID" + entityBean.getMessageId() + Shareds.getInstance().getUserId(), entityBean.getSentTime());
                }
                // The expansion update runs for every qualifying message, including ones that were
                // already played.
                updateExpansion(entityBean.getUId());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Logger.d("svga礼物播放", image_host + show_image);
    }

    /**
     * update passes true on a low-coin push and false on a payment-success or enough-coin push.
     * True enables the recharge tap, adds the low-balance system message, and turns a hidden
     * status label into a recharge badge with matching stroke colour. False removes that message,
     * hides the badge and resets the stroke colour. Both branches pass 1 to the recycler so the
     * add and the remove line up.
     */
    private void showMoneyEnough(boolean isEnough) {
        mViewManTime.setEnabled(isEnough);
        if (isEnough) {
            if (null != systemMessageRecycler) {
                systemMessageRecycler.addItem(1, "系统提示：您的金币不足，到期系统将自动中断通话");
            }
            if (mTvManTimeStatus != null && mTvManTimeStatus.getVisibility() == View.GONE) {
                int backgroundColor = Color.parseColor("#FFBB65");
                mTvManTimeStatus.setText("充值");
                mTvManTimeStatus.setVisibility(View.VISIBLE);
                mTvManTimeStatus.setBackgroungColor(backgroundColor);
                mTvManTime.setStroke(backgroundColor);
            }
        } else {
            if (null != systemMessageRecycler) {
                systemMessageRecycler.removeItem(1);
            }
            if (mTvManTimeStatus != null && mTvManTimeStatus.getVisibility() == View.VISIBLE) {
                mTvManTimeStatus.setVisibility(View.GONE);
                int backgroundColor = Color.parseColor("#57FFF3");
                mTvManTime.setStroke(backgroundColor);
            }
        }
    }

    /**
     * Logs the go-pay event, then shows the fast-pay dialog. The dialog is built on the first call
     * with the given error, which is null when a button triggers it, and source 3; afterwards it
     * is only re-shown if it is hidden.
     */
    private void showPayDialog(MyServerException serverException) {
        UmEvent.onEventObject("vcall_gopay", "视频-去充值", "去充值");
        if (mPayDialog == null) {
            mPayDialog = RouterUtilKt.showFastPayDialog(this, serverException, 3);
            mPayDialog.show();
        } else {
            if (!mPayDialog.isShowing()) {
                mPayDialog.show();
            }
        }
    }

    /**
     * Binds the peer view for a positive uid and redoes the layout on the UI thread, so engine
     * callbacks can call it directly. The remote view is rebuilt only when it is missing or bound
     * to another uid, and the private-mode label is hidden because the peer is shown again.
     */
    private void showRemoteVideo(int uid) {
        if (uid <= 0) {
            return;
        }
        remoteUid = uid;

        runOnUiThread(() -> {
            if (isDestroyed() || isFinishing()) {
                return;
            }
            // 绑定远端画面，并刷新一次大小视图。
            if (tvIsOpenPrivate != null) {
                tvIsOpenPrivate.setVisibility(View.GONE);
            }
            // Makes sure the local view exists before the layout, because a callee can reach this
            // point without one.
            prepareLocalVideoForCall();

            AgoraFaceBeautyHelper faceBeautyHelper = AgoraFaceBeautyHelper.getInstance();
            if (faceBeautyHelper.getRemoteView() == null || faceBeautyHelper.getRemoteUid() != uid) {
                faceBeautyHelper.setRemoteVideo(getApplication(), uid);
            }
            changeView(isForward);
        });
    }

    /**
     * Runs after overlay permission was granted in settings: closes the page and shows the
     * floating box.
     */
    private void showSmallBox() {
        stopRing();
        finish();
        VideoFloatBoxView.getInstance().showBoxFloatView();
        UmEvent.onEventObject(UmEvent.VIDEO_PLAY_MINI, UmEvent.VIDEO_PLAY_ACTIVITY_NAME, UmEvent.VIDEO_PLAY_MINI_NAME);
    }

    private void showSpeakerIcon() {
        if (mIvSpeaker == null) {
            return;
        }
        Logger.d("  isOpenSeaker = " + AgoraCallManager.getInstance().isOpenSpeaker());
        if (AgoraCallManager.getInstance().isOpenSpeaker()) {
            mIvSpeaker.setImageResource(R.mipmap.icon_call_sound);
        } else {
            mIvSpeaker.setImageResource(R.mipmap.icon_call_sound_not);
        }
    }

    /**
     * First half of the gift zoom: pops the image from scale 0 to 1.2 and then 1 with a fade-in
     * over 2 s, then hands over to playSmallAnimation. isPlayAnim drops any zoom requested while
     * one runs, and the closing-page and missing-view exits clear it.
     */
    private void starGiftLargeAnimation(String url) {
        if (mContext == null || isDestroyed() || isFinishing() || TextUtils.isEmpty(url)) {
            isPlayAnim = false;
            return;
        }
        if (ivNomalGift == null) {
            isPlayAnim = false;
            return;
        }
        if (isPlayAnim) {
            return;
        }
        isPlayAnim = true;
        ivNomalGift.setVisibility(View.VISIBLE);
        ImageLoadeUtils.loadImage(mContext, url, ivNomalGift);
        final ObjectAnimator scaleXAnim = ObjectAnimator.ofFloat(ivNomalGift, "scaleX", 0.0f, 1.2f, 1f);
        final ObjectAnimator scaleYAnim = ObjectAnimator.ofFloat(ivNomalGift, "scaleY", 0.0f, 1.2f, 1f);
        final ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(ivNomalGift, "alpha", 0.0f, 1f, 1f);
        final AnimatorSet backAnim = new AnimatorSet();
        backAnim.play(scaleXAnim).with(scaleYAnim).with(alphaAnim);
        backAnim.setDuration(2000);
        backAnim.start();
        backAnim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                Logger.d(" -- playLargeAnimation -->> start");
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                Logger.d(" -- playLargeAnimation -->> end ");
                if (mContext == null || isDestroyed() || isFinishing() || ivNomalGift == null) {
                    isPlayAnim = false;
                    return;
                }
                playSmallAnimation(ivNomalGift);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
    }

    /**
     * Launch entry. It passes whether the free-minute coupon applies and the per-minute price,
     * which init reads back with defaults false and -1.
     */
    public static void start(Context context, boolean isUseCoupon, int minuteCoin) {
        Intent intent = new Intent(context, VideoCallActivity.class);
        intent.putExtra(CallConstants.EXTRA_USER_COUPON, isUseCoupon);
        intent.putExtra(CallConstants.EXTRA_MINUTE_COIN, minuteCoin);
        context.startActivity(intent);
    }

    /**
     * Cancel on the ringing layout: hangs up all calls, stops the ring and closes, whether or not
     * the hang-up succeeds.
     */
    private void stopInviteCall() {
        AgoraCallManager.getInstance().handUpAllCall(new VoidCallback() {
            @Override
            public void onError() {
                stopRing();
                finish();
            }

            @Override
            public void onSuccess() {
                stopRing();
                finish();
            }
        });
    }


    /**
     * Minimising needs overlay permission. Without it, a dialog offers the settings page, and
     * onActivityResult completes the minimise once permission is granted.
     */
    private void toSmall() {
        if (hasOverlayPermission()) {
            stopRing();
            finish();
            VideoFloatBoxView.getInstance().showBoxFloatView();
            UmEvent.onEventObject(UmEvent.VIDEO_PLAY_MINI, UmEvent.VIDEO_PLAY_ACTIVITY_NAME, UmEvent.VIDEO_PLAY_MINI_NAME);
        } else {
            VoiceWindowDialog voiceWindowDialog = new VoiceWindowDialog(mContext);
            voiceWindowDialog.setItemClickListener(() -> {
                Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()));
                startActivityForResult(intent, OVERLAY_PERMISSION_REQUEST);
            });
            voiceWindowDialog.show();
        }
    }

    /**
     * Opens the peer profile while the call moves to the floating box. Without overlay permission
     * it goes through settings; onActivityResult calls this method again without checking the
     * result, so a permission that is still missing shows the dialog again.
     */
    private void toUserDetailActivity() {
        if (hasOverlayPermission()) {
            finish();
            VideoFloatBoxView.getInstance().showBoxFloatView();
            UserDetailNewActivity.toActivity(mContext, AgoraCallManager.getInstance().getToUserId());
        } else {
            VoiceWindowDialog voiceWindowDialog = new VoiceWindowDialog(mContext);
            voiceWindowDialog.setItemClickListener(() -> {
                Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()));
                startActivityForResult(intent, USER_PERMISSION_REQUEST);
            });
            voiceWindowDialog.show();
        }
    }

    //更新消息状态
    private void updateExpansion(String messageID) {
        // Sets showEnd to true on the RongIM message expansion; both outcomes are only logged.
        HashMap<String, String> map = new HashMap<>();
        map.put("showEnd", "true"); // 扩展信息的增量更新。
        RongIMClient.getInstance().updateMessageExpansion(map, messageID, new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
                Logger.d("更新扩展消息 onSuccess");
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                Logger.d("更新扩展消息 errorCode", errorCode);
            }
        });
    }

    /**
     * FLAG_SECURE keeps this window out of screenshots and screen recordings for the whole call.
     */
    public void disCutWindow() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
    }

    /**
     * Fades the view in over 400 ms only if it was not already visible, and re-enables it either
     * way. Nothing happens once the page is closing.
     */
    public void fadeIn(View view) {
        if (isDestroyed() || isFinishing()) {
            return;
        }
        fadeIn(view, 0.0f, 1.0f, 400L);
        view.setEnabled(true);
    }

    /**
     * Disables the view, starts a 400 ms fade and sets it GONE at once; views that are not visible
     * are left alone.
     */
    public void fadeOut(View view) {
        if (view != null && view.getVisibility() == View.VISIBLE) {
            view.setEnabled(false);
            AlphaAnimation alpha = new AlphaAnimation(1.0f, 0.0f);
            alpha.setDuration(400L);
            view.startAnimation(alpha);
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Tears down everything the page registered: the ring, the content-check countdown listener,
     * the background player, both video containers, the three AgoraCallManager listeners, the tip
     * ticker and the handler. It also reports the stay time. If the call is still in state 1, was
     * not ended on purpose, and overlay permission exists, the call carries on in the floating
     * box.
     */
    @Override
    public void finish() {
        super.finish();
        Logger.d(" onFinish -->> ");
        stopRing();
        AgoraCallManager.getInstance().setYellowTime(null);
        if (smallPlayer != null) {
            smallPlayer.release();
            smallPlayer.setVideoAllCallBack(null);
        }
        if (bigContainer != null) {
            bigContainer.removeAllViews();
        }
        if (smallContainer != null) {
            smallContainer.removeAllViews();
        }
        AgoraCallManager.getInstance().setRtmCallListener(null);
        AgoraCallManager.getInstance().setIRtcListener(null);
        AgoraCallManager.getInstance().setTimeCallBack(null);
        GSYVideoManager.releaseAllVideos();
        // Integer division drops the milliseconds: 125,400 ms on screen reports 125s.
        UmEvent.onEventObject("vcall_staytime", "视频页面停留时长", "停留时长", (System.currentTimeMillis() - this.startTime) / 1000 + "s");
        if (mRvTopNote != null) {
            this.mRvTopNote.stop();
        }
        if (this.mHandler != null) {
            this.mHandler.removeCallbacksAndMessages(null);
            this.mHandler = null;
        }
        if (!isEndCall && this.mContext != null && AgoraCallManager.getInstance().getCallState() == 1 && hasOverlayPermission()) {
            VideoFloatBoxView.getInstance().showBoxFloatView();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_call;
    }

    public boolean hasOverlayPermission() {
        return Settings.canDrawOverlays(MyApplication.getInstance());
    }

    /**
     * Runs once at creation. It reads the coupon and price extras, records the start time and the
     * private flag, and subscribes to EventBus and the MessageEvent observer, both of which
     * onDestroy removes. Only then does it build the views, listeners and video. The private flag
     * must be known before setVideoPerView, because local preview is skipped while it is on.
     */
    @Override
    protected void init() {
        super.init();
        Logger.d(" init -->>  ");
        if (getIntent() != null) {
            isUserCoupon = getIntent().getBooleanExtra(CallConstants.EXTRA_USER_COUPON, false);
            minuteCoin = getIntent().getIntExtra(CallConstants.EXTRA_MINUTE_COIN, -1);
        }
        startTime = System.currentTimeMillis();
        isOpenPrivate = AgoraCallManager.getInstance().isOpenPrivate();
        EventBus.getDefault().register(this);
        MessageEvent.getInstance().addObserver(this);
        initView();
        addListener();
        setVideoPerView();
        showFirstCallDialog();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A grant after the minimise request goes straight to the floating box; a refusal only
        // shows a toast.
        if (requestCode == OVERLAY_PERMISSION_REQUEST) {
            if (!Settings.canDrawOverlays(this)) {
                ToastUtil.showToast("悬浮窗打开失败");
            } else {
                showSmallBox();
            }
        } else if (requestCode == USER_PERMISSION_REQUEST) {
            toUserDetailActivity();
        }
    }

    /**
     * Back never closes the page directly; it opens the confirm dialog, except in state -1.
     */
    @Override
    public void onBackPressed() {
        showCancelDialog();
    }

    @OnClick({R.id.iv_calling_stop, R.id.iv_sound, R.id.iv_face, R.id.iv_change, R.id.iv_mute, R.id.iv_small, R.id.iv_head, R.id.fl_call_cancel, R.id.fl_call_accept, R.id.iv_gift, R.id.tv_fast_pay, R.id.tv_heart_value, R.id.tv_private_call, R.id.iv_pravite_mode, R.id.view_man_time, R.id.cl_root})
    public void onClick(View view) {
        switch (view.getId()) {
            // Tapping the background closes an open beauty panel and does nothing otherwise.
            case R.id.cl_root:
                if (isOpenFacePanel) {
                    ToastUtil.showToast("关闭美颜面板~");
                    hideFacePanel();
                }
                break;

            case R.id.fl_call_accept:
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                clickAcceptCall();
                break;
            case R.id.iv_change: {
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                AgoraFaceBeautyHelper.getInstance().switchCamera();
                break;
            }
            case R.id.fl_call_cancel: {
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                stopInviteCall();
                break;
            }

            // Opening prepares the local video first, and a second tap hides the panel. The panel
            // is created if needed and slides up from below the screen over 500 ms.
            case R.id.iv_face: {
                if (!ClickUtils.isFastClick()) {
                    return;
                }

                // 若未准备过本地画幅，这里先补一次初始化，再展示美颜面板。
                if (!isOpenFacePanel) {
                    prepareLocalVideoForCall();
                }

                if (isOpenFacePanel) {
                    hideFacePanel();
                    break;
                }

                if (FBPanelLayout == null) {
                    FBPanelLayout = new FBPanelLayout(this).init(getSupportFragmentManager());
                    FBPanelLayout.setOnBackClickListener(() -> hideFacePanel());

                    flLocal.addView(FBPanelLayout, new FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.MATCH_PARENT));

                    FBPanelLayout.showPanel(FBViewState.BEAUTY);
                }

                slideInFromBottom(flLocal, 500);
                isOpenFacePanel = true;
                break;
            }

            // While youth mode is on, a limit dialog appears instead of the gift dialog.
            case R.id.iv_gift:
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                checkOpenTeen(new OpenListener() {
                    @Override
                    public void onOpen(boolean isOpen) {
                        if (isOpen) {
                            showLimitDialog();
                        } else {
                            UmEvent.onEventObject("vcall_gift", "视频通话中送礼", "送礼");
                            sendGift();
                        }
                    }
                });

                break;
            case R.id.iv_head:
            case R.id.iv_user_head:
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                toUserDetailActivity();
                break;
            case R.id.iv_mute: {
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                UmEvent.onEventObject("scall_sp_ropen", "视频点击扬声器", "点击扬声器");
                enableSound();
                break;
            }
            case R.id.iv_small: {
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                UmEvent.onEventObject("vcall_minimize", "视频最小化", "视频最小化");
                toSmall();
                break;
            }
            case R.id.iv_sound: {
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                UmEvent.onEventObject("vcall_sp_ropen", "视频点击扬声器", "点击扬声器");
                enableSpeaker();
                break;
            }
            case R.id.rl_main_pay:
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                checkOpenTeen(new OpenListener() {
                    @Override
                    public void onOpen(boolean isOpen) {
                        if (isOpen) {
                            showLimitDialog();
                            return;
                        }
                        CallFlags.payToUserId = AgoraCallManager.getInstance().getToUserId();
                        CallFlags.payCallType = AgoraCallManager.getInstance().getCallType();
                        showPayDialog(null);
                    }
                });
                break;
            // Both the pay text and the man-side time view open the pay dialog without an error;
            // the time view reacts only once showMoneyEnough has enabled it.
            case R.id.tv_fast_pay:
            case R.id.view_man_time:
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                showPayDialog(null);
                break;
            case R.id.tv_heart_value:
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                new HeartDetailDialog(mContext, AgoraCallManager.getInstance().getToUserId(), () -> {
                    //送礼物
                    checkOpenTeen(new OpenListener() {
                        @Override
                        public void onOpen(boolean isOpen) {
                            if (isOpen) {
                                showLimitDialog();
                            } else {
                                UmEvent.onEventObject("vcall_gift", "视频通话中送礼", "送礼");
                                sendGift();
                            }
                        }
                    });
                }).showNow();
                break;
            case R.id.iv_calling_stop: {
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                onBackPressed();
                break;
            }
            // Private answer: turns private mode on in the manager and on this page, then answers
            // through the normal balance check; acceptInviteCall applies it after the answer
            // succeeds.
            case R.id.tv_private_call:
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                isOpenPrivate = true;
                ivPrivateMode.setSelected(true);
                AgoraCallManager.getInstance().setOpenPrivate(true);
                clickAcceptCall();
                break;
            // Flips private mode based on the manager's current value. Turning it on drops the
            // local view so changeView leaves that container empty; turning it off recreates the
            // local view before the relayout.
            case R.id.iv_pravite_mode:
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                isOpenPrivate = !AgoraCallManager.getInstance().isOpenPrivate();
                AgoraFaceBeautyHelper.getInstance().setPrivate(isOpenPrivate);
                ivPrivateMode.setSelected(isOpenPrivate);
                if (isOpenPrivate) {
                    ToastUtil.showToast("私密接听已开启");
                } else {
                    ToastUtil.showToast("为您切换回正常通话模式，画面倒计时3秒...");
                }
                if (isOpenPrivate) {
                    AgoraFaceBeautyHelper.getInstance().setLocalView(null);
                    changeView(isForward);

                } else {
                    AgoraFaceBeautyHelper.getInstance().initLocalVideo();
                    changeView(isForward);
                }

                break;
        }
    }

    /**
     * Final cleanup. It dismisses the open dialogs, records in CallFlags.payDialogShowing whether
     * the pay dialog was still showing at this point, cancels the money timer, and unregisters
     * from EventBus and MessageEvent.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        Logger.d(" onDestroy -->> ");
        stopRing();
        GSYVideoManager.releaseAllVideos();
        if (this.mGiftDialog != null && this.mGiftDialog.isShowing()) {
            this.mGiftDialog.dismiss();
        }
        if (this.mPayDialog != null && this.mPayDialog.isShowing()) {
            CallFlags.payDialogShowing = true;
            this.mPayDialog.dismiss();
        } else {
            CallFlags.payDialogShowing = false;
        }
        if (this.mMoneyTask != null) {
            this.mMoneyTask.cancel();
            this.mMoneyTask = null;
        }
        if (this.mMoneyTimer != null) {
            this.mMoneyTimer.cancel();
            this.mMoneyTimer = null;
        }
        EventBus.getDefault().unregister(this);
        MessageEvent.getInstance().deleteObserver(this);
        if (limitDialog != null && limitDialog.isShowing()) {
            limitDialog.dismiss();
        }
    }

    /**
     * The peer accepted this side's invitation: join the channel named in the invitation, then
     * switch to the in-call view.
     */
    @Override
    public void onLocalInvitationAccepted(LocalInvitation localInvitation, String channel) {
        AgoraCallManager.getInstance().joinChannel(localInvitation.getChannelId());
        setCallSuccessView();
    }

    /**
     * Cancelled, failed and refused outgoing invitations all close the page through
     * setCallErrorView.
     */
    @Override
    public void onLocalInvitationCanceled(LocalInvitation localInvitation) {
        setCallErrorView();
    }

    @Override
    public void onLocalInvitationFailure(LocalInvitation localInvitation, int i) {
        setCallErrorView();
    }

    @Override
    public void onLocalInvitationReceivedByPeer(LocalInvitation localInvitation) {
    }

    @Override
    public void onLocalInvitationRefused(LocalInvitation localInvitation, String s) {
        setCallErrorView();
    }

    /**
     * A relaunch of the existing page registers the listeners again and redoes the video setup for
     * the current call state; the intent extras are not read again.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Logger.d(" onNewIntent -->>  ");
        addListener();
        setVideoPerView();
    }

    /**
     * This side accepted the incoming invitation, so the in-call view follows.
     */
    @Override
    public void onRemoteInvitationAccepted(RemoteInvitation remoteInvitation) {
        setCallSuccessView();
    }

    /**
     * A cancelled or failed incoming invitation closes the page through setCallErrorView.
     */
    @Override
    public void onRemoteInvitationCanceled(RemoteInvitation remoteInvitation) {
        setCallErrorView();
    }

    @Override
    public void onRemoteInvitationFailure(RemoteInvitation remoteInvitation, int i) {
        setCallErrorView();
    }

    @Override
    public void onRemoteInvitationReceived(RemoteInvitation remoteInvitation) {
    }

    @Override
    public void onRemoteInvitationRefused(RemoteInvitation remoteInvitation) {
    }

    /**
     * Hides the floating box if one is showing and refreshes the call layout, which restarts the
     * ring while the state is not 1. In state 1 it re-inits and lays out the video, unless
     * setVideoPerView has just done that, which isPerview marks for one skip.
     */
    @Override
    protected void onResume() {
        super.onResume();
        refreshPrivateUI();
        if (AgoraCallManager.getInstance().isShowFloatBox() && hasOverlayPermission()) {
            VideoFloatBoxView.getInstance().hideBoxFloatView();
        }
        refreshCallStateView();
        if (AgoraCallManager.getInstance().getCallState() == 1) {
            if (isPerview) {
                isPerview = false;
                return;
            }
            if (!isYellow && !isOpenPrivate) {
                AgoraFaceBeautyHelper.getInstance().initLocalVideo();
                AgoraFaceBeautyHelper.getInstance().initRemoteVideo();
            }
            changeView(isForward);
        }
        Logger.d(" onResume -->>  ");
    }

    @Override
    protected void onStop() {
        super.onStop();
        Logger.d(" onStop -->> ");
    }

    /**
     * Shows the free-gift dialog on the main thread for each event received while the page is
     * open.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoCallGiftEvent(VideoCallGiftEvent giftEvent) {
        if (mContext == null || mContext.isFinishing() || mContext.isDestroyed()) {
            return;
        }
        if (null == giftEvent) {
            return;
        }
        showFreeGiftDialog(giftEvent);
    }

    /**
     * Dispatches by tag. PLAY_SVGA_G_EVENT plays the payload's string form as an SVGA source, and
     * PLAY_NORMAL_ZOOM_EVENT runs the zoom. SEND_G_EVENT queues a fly-in banner from the message
     * expansion when sendNick is set, then tries to play the queue. Other tags are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showGiftEvent(MessageEventBus eventBus) {
        if (isDestroyed() || isFinishing()) {
            return;
        }
        if ("PLAY_SVGA_G_EVENT".equals(eventBus.getTag())) {
            SvgPlayUtils.playAnimation(eventBus.getMessage().toString(), mSVGAImageView, "0", ActivityUtils.getTopActivity());
            return;
        }
        if ("PLAY_NORMAL_ZOOM_EVENT".equals(eventBus.getTag())) {
            playNormalAnim(eventBus);
            return;
        }
        if ("SEND_G_EVENT".equals(eventBus.getTag())) {
            FlyGiftBean flyGiftBean = new FlyGiftBean();
            if (eventBus.getMessage() != null) {
                if (!(eventBus.getMessage() instanceof Message)) {
                    return;
                }
                Message entityBean = (Message) eventBus.getMessage();
                if (entityBean.getExpansion() == null) {
                    return;
                }
                String image_host = entityBean.getExpansion().get("image_host");
                String giftManName = entityBean.getExpansion().get("name");
                String giftNum = entityBean.getExpansion().get("num");
                String icon = entityBean.getExpansion().get("icon");
                String sendNick = entityBean.getExpansion().get("sendNick");
                if (!TextUtils.isEmpty(sendNick)) {
                    flyGiftBean.setNum(giftNum);
                    flyGiftBean.setSendName(sendNick);
                    flyGiftBean.setGiftIcon(image_host + icon);
                    flyGiftBean.setGiftName(giftManName);
                    flyAnimList.add(flyGiftBean);
                }
                playBlindHandFlyAnim();
            }
        }
    }

    /***
     * 从底部划入
     */
    public void slideInFromBottom(View view, long duration) {
        if (view == null) {
            return;
        }
        // Starts one full screen height below its resting place. The animation is posted so it
        // runs after layout, and the view becomes visible only as the slide begins.
        float startY = view.getResources().getDisplayMetrics().heightPixels;
        view.setTranslationY(startY);

        view.post(() -> {
            view.animate()
                    .translationY(0f)
                    .setDuration(duration)
                    .setInterpolator(new FastOutSlowInInterpolator())
                    .withStartAction(() ->
                            view.setVisibility(View.VISIBLE)
                    )
                    .start();
        });
    }

    /**
     * Builds a player if needed and sets the bundled ring as its source. The caller always
     * vibrates and rings; the callee rings and vibrates only when the MMKV soundChk and shakeChk
     * flags allow it, both defaulting to true. Playback starts later in onPrepared, and errors are
     * only logged.
     */
    public void startRing() {
        Logger.d("  startRing -->> ");
        try {
            initMp();
            //主叫方：振动并播放铃声
            if (AgoraCallManager.getInstance().isFromLocal()) {
                startVibrator();
                AssetFileDescriptor assetFileDescriptor;
                assetFileDescriptor = getResources().openRawResourceFd(R.raw.voip_acceptor);
                try {
                    mMediaPlayer.setDataSource(assetFileDescriptor.getFileDescriptor(), assetFileDescriptor.getStartOffset(), assetFileDescriptor.getLength());
                } finally {
                    // Closing the descriptor right after setDataSource is allowed, because the
                    // player keeps what it needs from it.
                    assetFileDescriptor.close();
                }
            } else {
                if (MMKV.defaultMMKV().decodeBool("soundChk", true)) {
                    AssetFileDescriptor assetFileDescriptor;
                    assetFileDescriptor = getResources().openRawResourceFd(R.raw.voip_acceptor);
                    try {
                        mMediaPlayer.setDataSource(assetFileDescriptor.getFileDescriptor(), assetFileDescriptor.getStartOffset(), assetFileDescriptor.getLength());
                    } finally {
                        assetFileDescriptor.close();
                    }
                }
                if (MMKV.defaultMMKV().decodeBool("shakeChk", true)) {
                    startVibrator();
                }
            }
            AudioAttributes audioAttributes = new AudioAttributes.Builder().
                    setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).
                    build();
            mMediaPlayer.setAudioAttributes(audioAttributes);
            mMediaPlayer.prepareAsync();
            SoundUtils.getInstance().setCallRingVolume();
        } catch (Exception e) {
            Logger.d(" startRing Exception = " + e.toString());
        }
    }

    /**
     * Pattern {500, 1000} with repeat index 0 waits 500 ms, vibrates 1000 ms, and loops from the
     * start until cancel. An earlier vibration is cancelled before the new one starts.
     */
    protected void startVibrator() {
        // 自定义震动效果
        if (mVibrator == null) {
            mVibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        } else {
            mVibrator.cancel();
        }
        long[] pattern = new long[]{500, 1000};
        mVibrator.vibrate(pattern, 0);
    }

    /**
     * Stops, resets and releases the player and sets it to null, then cancels vibration. Each step
     * checks for null first, so the many repeated calls do nothing extra.
     */
    @SuppressLint("MissingPermission")
    protected void stopRing() {
        try {
            // 停止铃声和震动
            if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
                mMediaPlayer.stop();
            }
            if (mMediaPlayer != null) {
                mMediaPlayer.reset();
                mMediaPlayer.release();
                mMediaPlayer = null;
            }
            if (mVibrator != null) {
                mVibrator.cancel();
            }

        } catch (Exception e) {
            e.printStackTrace();
            Logger.d(" stopRing Exception = " + e.toString());
        }
    }

    /**
     * Observer callback for MessageEvent pushes. EventBean flags are checked in order and the
     * first match wins: low coins, then payment success or enough coins, then peer leave, which
     * ends the call and closes, then a non-empty system tip. Message arguments go to showMessage.
     * Null arguments and pushes that arrive while the page is closing are ignored.
     */
    @Override
    public void update(Observable o, Object arg) {
        if (arg == null) {
            return;
        }
        if (mContext == null || isDestroyed() || isFinishing()) {
            return;
        }
        Logger.d(" 收到推送 update -->> ");
        if (arg instanceof EventBean) {
            EventBean bean = (EventBean) arg;
            if (bean.isMsg_lack_coin()) {
                Logger.d(" 收到推送 余额不足 ");
                showMoneyEnough(true);
            } else if (bean.isPay_success() || bean.isMsg_enough_coin()) {
                Logger.d(" 收到推送 支付成功 ");
                showMoneyEnough(false);
            } else if (bean.isMsg_leave()) {
                isEndCall = true;
                finish();
            } else if (!TextUtils.isEmpty(bean.getChatRoomSystemTips())) {
                //判断为系统推送消息
                if (null != systemMessageRecycler) {
                    systemMessageRecycler.addItem(bean.getChatRoomSystemTips());
                }
            }

        } else if (arg instanceof Message) {
            Message entityBean = (Message) arg;
            Logger.d(" 收到推送 礼物消息 ");
            showMessage(entityBean);
        }

    }

    /**
     * Does nothing for a null or already visible view, so a repeated call does not restart the
     * fade.
     */
    public void fadeIn(View view, float startAlpha, float endAlpha, long duration) {
        if (view != null && view.getVisibility() != View.VISIBLE) {
            view.setVisibility(View.VISIBLE);
            AlphaAnimation alpha = new AlphaAnimation(startAlpha, endAlpha);
            alpha.setDuration(duration);
            view.startAnimation(alpha);
        }
    }
}
