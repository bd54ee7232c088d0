/*
 * Runs the voice-call screen on top of the shared AgoraCallManager. init registers with the
 * MessageEvent observable and EventBus, fetches the peer's profile from the server, and installs
 * RTM, RTC and call-timer callbacks on the manager. The manager's call state decides the layout:
 * waiting (ring tone and dot animation), connected, or closed. RTM invitation callbacks either
 * switch to the connected view or close the screen, and gift pushes are queued and played one at a
 * time as a sliding banner plus an SVGA animation. finish clears the manager callbacks and can
 * hand a live call to a floating box; onDestroy releases the player and unregisters.
 */
package com.melnelin.vzcsd.ui.voice;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.drawable.Drawable;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.melnelin.vzcsd.MyApplication;
import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.base.BaseActivity;
import com.melnelin.vzcsd.base.adapter.BaseRecyclerMoreAdapter;
import com.melnelin.vzcsd.bean.base.CallAnswerBean;
import com.melnelin.vzcsd.bean.base.CallUserInfoBean;
import com.melnelin.vzcsd.bean.base.MessageEventBus;
import com.melnelin.vzcsd.bean.gift.FlyGiftBean;
import com.melnelin.vzcsd.bean.home.RotationBean;
import com.melnelin.vzcsd.bean.home.YouthModeBean;
import com.melnelin.vzcsd.bean.main.MessageEvent;
import com.melnelin.vzcsd.callback.JsonCallback;
import com.melnelin.vzcsd.callback.LzyResponse;
import com.melnelin.vzcsd.callback.MyServerException;
import com.melnelin.vzcsd.callhelper.AgoraCallManager;
import com.melnelin.vzcsd.callhelper.CallConstants;
import com.melnelin.vzcsd.callhelper.CallFlags;
import com.melnelin.vzcsd.callhelper.CallTimeCallback;
import com.melnelin.vzcsd.dialog.ConfirmDialog;
import com.melnelin.vzcsd.dialog.FirstFastCallNoteDialog;
import com.melnelin.vzcsd.dialog.VoiceWindowDialog;
import com.melnelin.vzcsd.dialog.YouthModeLimitDialog;
import com.melnelin.vzcsd.eventbean.EventBean;
import com.melnelin.vzcsd.ui.gift.fragment.GiftDialog;
import com.melnelin.vzcsd.ui.home.UserDetailNewActivity;
import com.melnelin.vzcsd.ui.voice.adapter.NotePollAdapter;
import com.melnelin.vzcsd.ui.voice.adapter.VoiceBannerAdapter;
import com.melnelin.vzcsd.ui.voice.adapter.VoiceTagAdapter;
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
import com.melnelin.vzcsd.view.recyclerview.ScrollSpeedLinearLayoutManger;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.opensource.svgaplayer.SVGAImageView;
import com.tencent.mmkv.MMKV;

import io.agora.rtc2.IRtcEngineEventHandler;
import io.agora.rtm.ErrorInfo;
import io.agora.rtm.LocalInvitation;
import io.agora.rtm.RemoteInvitation;
import io.agora.rtm.ResultCallback;
import io.agora.rtm.RtmCallEventListener;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.lzy.okgo.cache.CacheMode;
import app.callback.OpenListener;
import app.callback.VoidCallback;
import app.config.ApiConfig;
import com.orhanobut.logger.Logger;

/**
 * Implements RtmCallEventListener for invitation outcomes and Observer for pushes from
 * MessageEvent. addListener and init set these up, and finish and onDestroy remove them again, so
 * a closed screen stops receiving callbacks.
 */
public class SoundCallActivity extends BaseActivity implements RtmCallEventListener, Observer {

    @BindView(R.id.iv_small)
    ImageView mIvSmall;
    @BindView(R.id.iv_head)
    CirImageView mIvHead;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_signature)
    TextView mTvSignature;
    @BindView(R.id.tv_age)
    TextView mTvAge;
    @BindView(R.id.line_city)
    View lineCity;
    @BindView(R.id.tv_city)
    TextView mTvCity;
    @BindView(R.id.banner)
    RecyclerView mBanner;
    @BindView(R.id.tv_intimite)
    TextView mTvIntimite;
    @BindView(R.id.tv_level)
    TextView mTvLevel;
    @BindView(R.id.rv_label)
    RecyclerView rvTags;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.iv_sound)
    ImageView mIvSound;
    @BindView(R.id.iv_gift)
    ImageView mIvGift;
    @BindView(R.id.iv_calling_stop)
    ImageView mIvCallingStop;
    @BindView(R.id.layout_calling)
    ConstraintLayout mLayoutCalling;
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;
    @BindView(R.id.tv_accept)
    TextView tvAccept;
    @BindView(R.id.layout_not_call)
    LinearLayout mLayoutNotCall;
    @BindView(R.id.layout_svga)
    SVGAImageView mSVGAImageView;
    @BindView(R.id.tv_hint)
    TextView mTvHint;
    @BindView(R.id.tv_invitate_text)
    TextView mTvInvitateText;
    @BindView(R.id.rv_top_note)
    AutoPollRecyclerView mRvTopNote;
    @BindView(R.id.iv_speaker)
    ImageView mIvSpeaker;
    @BindView(R.id.tv_calling_cost)
    TextView mTvCallingCost;
    @BindView(R.id.tv_cost_note)
    TextView mTvCostNote;
    @BindView(R.id.iv_fly_gift)
    CirImageView ivFlyGift;
    @BindView(R.id.tv_fly_gift_name)
    TextView tvFlyGiftName;
    @BindView(R.id.tv_fly_name)
    TextView tvFlyName;
    @BindView(R.id.cl_content)
    ConstraintLayout clFlyAnim;
    @BindView(R.id.ll_to_pay)
    LinearLayout llToPay;

    /**
     * Peer profile from callingInfoUrl. It stays null until that request succeeds, which is why
     * every init* method and initHead check it before use.
     */
    private CallUserInfoBean mCallUserInfoBean;
    private GiftDialog mGiftDialog;
    private Dialog mPayDialog;
    private ValueAnimator valueAnimator;
    /**
     * Frames for the waiting hint. The animated value is taken modulo the array length, so the
     * value 3 wraps to frame 0.
     */
    private String[] dotText = {".", "...", "..."};
    private NotePollAdapter mNotePollAdapter;
    private MediaPlayer mMediaPlayer;
    /**
     * True while a banner animation is running. It stops playBlindHandFlyAnim from starting a
     * second animation on the same clFlyAnim view.
     */
    private boolean isPlayBlindHandFly;
    /**
     * FIFO queue of gift banners. The head item stays in the list while its animation runs and is
     * removed only in onAnimationEnd.
     */
    private List<FlyGiftBean> flyAnimList = new ArrayList<>();
    /**
     * Created on the thread that constructs the activity, so work posted to it runs on that
     * thread.
     */
    private Handler mHandler = new Handler();
    /**
     * Recorded in init; finish reports the whole seconds elapsed since then as the stay time.
     */
    private long startTime;
    /**
     * Set when the call was ended on purpose: a confirmed hang-up, forced closing after three
     * failed hang-ups, or a leave push. While it is true, finish will not open the floating box.
     */
    private boolean isEndCall;
    /**
     * Counts failed hang-up attempts from the confirm dialog. The third failure closes the screen
     * anyway, and the counter is never reset.
     */
    private int stopIndex;
    /**
     * Request codes for the overlay settings screen. onActivityResult uses them to tell the
     * minimise flow (321) from the open-profile flow (322).
     */
    private final int OVERLAY_PERMISSION_REQUEST = 321;
    private final int USER_PERMISSION_REQUEST = 322;
    /**
     * Holds the last non-empty duration string delivered by the manager's time callback.
     */
    private String playTime = "0";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sound_call;
    }

    @Override
    protected void init() {
        Logger.d(" init -->> ");
        startTime = System.currentTimeMillis();
        MessageEvent.getInstance().addObserver(this);
        EventBus.getDefault().register(this);
        initView();
        addListener();
        showFirstCallDialog();
    }

    private void addListener() {
        // Hooks this activity into the shared call manager for RTM invitation events, RTC engine
        // events and the call timer. finish sets all three back to null.
        AgoraCallManager.getInstance().setRtmCallListener(this);
        AgoraCallManager.getInstance().setIRtcListener(new IRtcEngineEventHandler() {
            @Override
            public void onUserJoined(int uid, int elapsed) {
                super.onUserJoined(uid, elapsed);
                Logger.d(" onUserJoined -->>  ");
            }

            private void finishActivity() {
                finish();
            }

            @Override
            public void onUserOffline(int uid, int reason) {
                Logger.d(" onUserOffline -->>  ");
                if (mContext == null || isDestroyed() || isFinishing()) {
                    return;
                }
                // Only offline reasons 0 and 1 close the screen; any other reason leaves it open.
                // runOnUiThread moves finish onto the main thread, whatever thread delivers the
                // engine callback.
                if (reason == 0 || reason == 1) {
                    runOnUiThread(() -> finishActivity());
                }
            }
        });
        AgoraCallManager.getInstance().setTimeCallBack(new CallTimeCallback() {
            @Override
            public void getTime(String time) {
                // Empty strings are ignored, so the timer keeps showing its last value instead of
                // going blank.
                if (mTvTime != null && !TextUtils.isEmpty(time)) {
                    mTvTime.setText("" + time);
                    playTime = time;
                }
            }
        });
    }

    private void showFirstCallDialog() {
        // The note appears only when all of these hold: this side placed the call, it came from
        // CALL_FROM_FAST, the user's own profile is loaded, the own gender is 0, and the stored
        // flag show_first_fast_call_dialog is still false. If any check fails, the method returns
        // silently.
        if (!AgoraCallManager.getInstance().isFromLocal()) {
            return;
        }
        if (AgoraCallManager.getInstance().getCallFrom() != CallConstants.CALL_FROM_FAST) {
            return;
        }
        if (Shareds.getInstance().getMyInfo() == null) {
            return;
        }
        if (Shareds.getInstance().getMyInfo().getGender() == 0) {
            boolean aBoolean = SpUtils.getBoolean("show_first_fast_call_dialog", false);
            if (aBoolean) {
                Logger.d("  aBoolean = " + aBoolean);
                return;
            }
            FirstFastCallNoteDialog firstFastCallNoteDialog = new FirstFastCallNoteDialog(mContext);
            firstFastCallNoteDialog.show();
        }
    }


    private void initView() {
        // Sets up the window and the texts that depend on call direction, then starts the
        // asynchronous profile fetch. The waiting or connected layout is chosen later, in
        // onResume.
        setLock();
        StatusBarUtils.setWindowStatusFullWithWhiteFont(mContext);
        setBottomView();
        getToUserInfo();
    }

    private void setLock() {
        // Adds window flag bit 128 using its raw value. Nothing in this class clears the flag
        // again.
        getWindow().addFlags(128);
    }

    private void initMp() {
        // The player is created lazily, once per activity, and reused. stopRing resets it and
        // onDestroy releases it. The prepared listener starts looping playback, so the
        // prepareAsync call in startRing is what actually starts the ring.
        if (mMediaPlayer == null) {
            mMediaPlayer = new MediaPlayer();
            mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    try {

                        if (mediaPlayer != null) {
                            mediaPlayer.setLooping(true);
                            mediaPlayer.start();
                        }
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    private void getToUserInfo() {
        int callFrom = AgoraCallManager.getInstance().getCallFrom();
        int userId = AgoraCallManager.getInstance().getToUserId();
        // is_caller is sent as 1 when this side placed the call and 0 when it is answering one.
        int flag = AgoraCallManager.getInstance().isFromLocal() ? 1 : 0;
        OkGo.<LzyResponse<CallUserInfoBean>>post(ApiConfig.callingInfoUrl).cacheMode(CacheMode.NO_CACHE).params("chat_user_id", userId).params("is_caller", flag).params("call_from", callFrom).tag(this).execute(new JsonCallback<LzyResponse<CallUserInfoBean>>() {
            @Override
            public void onSuccess(Response<LzyResponse<CallUserInfoBean>> response) {
                // The response can arrive after the user has left. Returning here avoids touching
                // the views of a finishing or destroyed activity.
                if (mContext == null || isFinishing() || isDestroyed()) {
                    return;
                }

                // Only a non-null data payload fills the screen; otherwise the layout keeps its
                // default texts. Each init method then checks its own list again, so a partial
                // profile still shows whatever it contains.
                if (response != null && response.body().data != null) {
                    mCallUserInfoBean = response.body().data;
                    Logger.d(" onSuccess -->> ");
                    initTopNote();
                    initBanner();
                    initTag();
                    initHead();
                }
            }

            @Override
            public void onError(Response<LzyResponse<CallUserInfoBean>> response) {
                super.onError(response);
                Logger.d(" onError -->> ");
            }
        });
    }

    private void initTopNote() {
        if (mCallUserInfoBean == null || mCallUserInfoBean.getCall_tip() == null || mCallUserInfoBean.getCall_tip().size() == 0) {
            return;
        }
        // Polling is stopped before the list is replaced and started again at the end, so the
        // auto-scroll never runs over data that is being swapped.
        if (mRvTopNote.isRunning()) {
            mRvTopNote.stop();
        }
        mRvTopNote.setAutoPollTime(20);
        List<String> callTips = mCallUserInfoBean.getCall_tip();
        // The first call builds the layout manager and adapter. Later calls reuse the adapter,
        // swap its list and notify it.
        if (mNotePollAdapter == null) {
            ScrollSpeedLinearLayoutManger scrollSpeedLinearLayoutManger = new ScrollSpeedLinearLayoutManger(mContext);
            scrollSpeedLinearLayoutManger.setSmoothScrollbarEnabled(true);
            scrollSpeedLinearLayoutManger.setAutoMeasureEnabled(true);
            mRvTopNote.setLayoutManager(scrollSpeedLinearLayoutManger);
            mRvTopNote.setHasFixedSize(true);
            mRvTopNote.setNestedScrollingEnabled(false);
            mRvTopNote.setItemAnimator(new DefaultItemAnimator());
            mNotePollAdapter = new NotePollAdapter(callTips, mContext);
            mRvTopNote.setAdapter(mNotePollAdapter);
        } else {
            mNotePollAdapter.setList(callTips);
            mNotePollAdapter.notifyDataSetChanged();
        }
        mRvTopNote.start();
    }

    private void initTag() {
        if (mCallUserInfoBean == null || mCallUserInfoBean.getTags() == null || mCallUserInfoBean.getTags().size() == 0) {
            return;
        }
        List<String> tags = mCallUserInfoBean.getTags();
        // Each call builds a fresh flexbox manager and adapter, so the tags wrap onto as many rows
        // as they need.
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(mContext);
        rvTags.setLayoutManager(flexboxLayoutManager);
        BaseRecyclerMoreAdapter<String> adapter = new VoiceTagAdapter(mContext);
        rvTags.setAdapter(adapter);
        adapter.updateItems(tags);
    }

    private void initBanner() {
        if (mCallUserInfoBean == null || mCallUserInfoBean.getMoment_pics() == null || mCallUserInfoBean.getMoment_pics().size() == 0) {
            return;
        }
        List<String> moment_pics = mCallUserInfoBean.getMoment_pics();
        List<RotationBean> rotationBeans = new ArrayList<>();
        // Each picture URL is wrapped in a RotationBean with only its link set, because
        // VoiceBannerAdapter is typed on RotationBean.
        for (String moment_pic : moment_pics) {
            RotationBean rotationBean = new RotationBean();
            rotationBean.setLink(moment_pic);
            rotationBeans.add(rotationBean);
        }

        ScrollSpeedLinearLayoutManger scrollSpeedLinearLayoutManger = new ScrollSpeedLinearLayoutManger(mContext);
        scrollSpeedLinearLayoutManger.setSmoothScrollbarEnabled(true);
        // A horizontal linear manager turns the list into a sideways-scrolling strip of moment
        // pictures.
        scrollSpeedLinearLayoutManger.setOrientation(LinearLayoutManager.HORIZONTAL);
        scrollSpeedLinearLayoutManger.setAutoMeasureEnabled(true);
        mBanner.setLayoutManager(scrollSpeedLinearLayoutManger);
        mBanner.setHasFixedSize(true);
        mBanner.setNestedScrollingEnabled(false);
        mBanner.setItemAnimator(new DefaultItemAnimator());
        BaseRecyclerMoreAdapter<RotationBean> baseRecyclerMoreAdapter = new VoiceBannerAdapter(mContext);
        mBanner.setAdapter(baseRecyclerMoreAdapter);
        baseRecyclerMoreAdapter.updateItems(rotationBeans);
    }

    private void initHead() {

        if (mCallUserInfoBean == null) {
            return;
        }
        if (!TextUtils.isEmpty(mCallUserInfoBean.getAvatar())) {
            ImageLoadeUtils.loadImage(mCallUserInfoBean.getAvatar(), mIvHead);
        }
        if (!TextUtils.isEmpty(mCallUserInfoBean.getSelf_intro())) {
            mTvSignature.setText(mCallUserInfoBean.getSelf_intro());
        }
        if (!TextUtils.isEmpty(mCallUserInfoBean.getNick_name())) {
            mTvName.setText(mCallUserInfoBean.getNick_name());
        }
        // The age is always set, with the suffix 岁 ("years old"), even when it is 0. The other
        // texts are set only when they are non-empty.
        mTvAge.setText(mCallUserInfoBean.getAge() + "岁");

        // The city text and its divider line are shown together or hidden together.
        if (!TextUtils.isEmpty(mCallUserInfoBean.getCity())) {
            lineCity.setVisibility(View.VISIBLE);
            mTvCity.setVisibility(View.VISIBLE);
            mTvCity.setText(mCallUserInfoBean.getCity());
        } else {
            mTvCity.setVisibility(View.GONE);
            lineCity.setVisibility(View.GONE);
        }
        setHeartValue();
        // The badge text and icon are set first, and visibility is decided afterwards. For gender
        // 0, show_charm controls the badge; for any other gender, show_rich does. Any value other
        // than 1 hides the badge.
        setLevel(mCallUserInfoBean.getLevel(), mCallUserInfoBean.getGender(), mTvLevel);
        if (mCallUserInfoBean.getGender() == 0) {
            if (mCallUserInfoBean.getShow_charm() != 1) {
                mTvLevel.setVisibility(View.GONE);
            }
        } else {
            if (mCallUserInfoBean.getShow_rich() != 1) {
                mTvLevel.setVisibility(View.GONE);
            }
        }
        // The same coin-setting string fills both the in-call cost label and the note shown while
        // waiting.
        if (!TextUtils.isEmpty(mCallUserInfoBean.getCoin_setting())) {
            mTvCallingCost.setText(mCallUserInfoBean.getCoin_setting());
            mTvCostNote.setText(mCallUserInfoBean.getCoin_setting());
        }
    }

    private void refreshCallStateView() {
        // Maps the manager's call state to a layout. State 0 is waiting: the dots animate and the
        // ring plays. State 1 is connected: the animation is cancelled and the ring stops. Any
        // other state toasts "call has ended" and closes. It runs on every onResume and after an
        // accepted invitation, so returning to the screen always brings it back in sync.
        if (AgoraCallManager.getInstance().getCallState() == 0) {
            mLayoutNotCall.setVisibility(View.VISIBLE);
            mLayoutCalling.setVisibility(View.GONE);
            mIvCallingStop.setVisibility(View.GONE);
            addWaitAnim();
            startRing();
        } else if (AgoraCallManager.getInstance().getCallState() == 1) {
            mLayoutNotCall.setVisibility(View.GONE);
            mLayoutCalling.setVisibility(View.VISIBLE);
            mIvCallingStop.setVisibility(View.VISIBLE);
            // The dot animator repeats forever, so it has to be cancelled explicitly when the call
            // connects.
            if (valueAnimator != null && valueAnimator.isRunning()) {
                valueAnimator.cancel();
            }
            stopRing();

        } else {
            ToastUtil.showToast("通话已结束");
            finish();
        }
    }

    /**
     * Builds the level badge. Gender 0 gets the 魅力 ("charm") prefix and background bg4; any other
     * gender gets the 豪气 prefix and background bg3. Icon tiers: 16 or more uses status5, 11–15
     * status4, 6–10 status3, 2–5 status2, and 1 or less status1. For example, level 12 shows
     * "魅力Lv12" with icon status4 when gender is 0.
     */
    private void setLevel(int level, int gender, TextView tv_level) {
        String leveText = "";
        if (gender == 0) {
            leveText = "魅力Lv" + level;
            tv_level.setBackgroundResource(R.drawable.shape_level_status_bg4);
        } else {
            leveText = "豪气Lv" + level;
            tv_level.setBackgroundResource(R.drawable.shape_level_status_bg3);
        }
        tv_level.setText(leveText);
        Drawable sexDrawable;
        if (level > 15) {
            sexDrawable = mContext.getResources().getDrawable(R.mipmap.icon_level_status5);
        } else if (level > 10) {
            sexDrawable = mContext.getResources().getDrawable(R.mipmap.icon_level_status4);
        } else if (level > 5) {
            sexDrawable = mContext.getResources().getDrawable(R.mipmap.icon_level_status3);
        } else if (level >= 2) {
            sexDrawable = mContext.getResources().getDrawable(R.mipmap.icon_level_status2);
        } else {
            sexDrawable = mContext.getResources().getDrawable(R.mipmap.icon_level_status1);
        }
        // setCompoundDrawables draws using the drawable's own bounds, so the bounds must be set to
        // its minimum size first; otherwise the icon would have no size.
        sexDrawable.setBounds(0, 0, sexDrawable.getMinimumWidth(), sexDrawable.getMinimumHeight());
        tv_level.setCompoundDrawables(sexDrawable, null, null, null);
    }

    private void setHeartValue() {
        // The text is written before the -1 check, but a value of -1 hides the whole view anyway.
        mTvIntimite.setText("亲密值:" + mCallUserInfoBean.getClose_value() + "℃");
        mCallUserInfoBean.getMax_close_value();
        double close_value = mCallUserInfoBean.getClose_value();
        if (close_value == -1) {
            mTvIntimite.setVisibility(View.GONE);
            return;
        }
        Drawable sexDrawable;

        // Icon tiers: up to 5 uses status1, above 5 up to 80 uses status2, and above 80 uses
        // status4. For example, 3 gives status1, 30 and 80 give status2, and 81 gives status4. The
        // icon sits above the text as the top compound drawable.
        if (close_value <= 5) {
            sexDrawable = mContext.getResources().getDrawable(R.mipmap.icon_heart_status1);

        } else if (close_value > 5 && close_value <= 52) {
            sexDrawable = mContext.getResources().getDrawable(R.mipmap.icon_heart_status2);
        } else if (close_value > 52 && close_value <= 80) {
            sexDrawable = mContext.getResources().getDrawable(R.mipmap.icon_heart_status2);

        } else {
            sexDrawable = mContext.getResources().getDrawable(R.mipmap.icon_heart_status4);
        }
        sexDrawable.setBounds(0, 0, sexDrawable.getMinimumWidth(), sexDrawable.getMinimumHeight());
        mTvIntimite.setCompoundDrawables(null, sexDrawable, null, null);
    }

    private void setBottomView() {
        // The caller sees "voice invitation in progress" and no accept button. The callee sees
        // "invites you to a voice call" with the accept button shown.
        if (AgoraCallManager.getInstance().isFromLocal()) {
            mTvInvitateText.setText("语音邀请中");
            tvAccept.setVisibility(View.GONE);
        } else {
            mTvInvitateText.setText("邀请你语音通话");
            tvAccept.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The animator is built once and restarted each time the screen enters the waiting state. Over
     * each 3000 ms cycle its value runs 0 to 3, and index % 3 selects the frame, so 3 shows frame
     * 0 again.
     */
    private void addWaitAnim() {

        if (valueAnimator == null) {
            valueAnimator = ValueAnimator.ofInt(0, 3).setDuration(3000);
            valueAnimator.setRepeatCount(ValueAnimator.INFINITE);
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    // Update callbacks keep arriving until the animator is cancelled. This guard
                    // stops them from touching views while the activity is closing.
                    if (isDestroyed() || isFinishing()) {
                        return;
                    }
                    if (mTvHint == null) {
                        return;
                    }
                    int index = (int) animation.getAnimatedValue();
                    mTvHint.setText(dotText[index % dotText.length]);
                }
            });
        }
        valueAnimator.start();
    }

    @Override
    public void finish() {
        super.finish();
        AgoraCallManager.getInstance().setTimeCallBack(null);
        AgoraCallManager.getInstance().setRtmCallListener(null);
        AgoraCallManager.getInstance().setIRtcListener(null);
        Logger.d(" finish -->>  ");
        Logger.d("  isEndCall = " + isEndCall);
        Logger.d(" getCallState = " + AgoraCallManager.getInstance().getCallState());
        // Stay time is reported in whole seconds using integer division. For example, 75,400 ms
        // becomes "75s".
        UmEvent.onEventObject("scall_staytime", "语音页面停留时长", "停留时长", (System.currentTimeMillis() - startTime) / 1000 + "s");
        if (mRvTopNote != null) {
            mRvTopNote.stop();
        }
        // While the call is still connected (state 1) and was not deliberately ended, the floating
        // box takes over so the call stays reachable after this screen closes. Without overlay
        // permission, nothing is shown.
        if (!isEndCall && AgoraCallManager.getInstance().getCallState() == 1 && mContext != null) {
            if (hasOverlayPermission()) {
                SoundFloatBoxView.getInstance().showBoxFloatView();
            }
        }

    }

    @OnClick({R.id.iv_small, R.id.iv_calling_stop, R.id.iv_sound, R.id.iv_speaker, R.id.iv_gift, R.id.tv_cancel, R.id.tv_accept, R.id.iv_head, R.id.tv_to_pay})
    public void onClick(View view) {
        // Every case continues only when ClickUtils.isFastClick() returns true; otherwise the
        // click is dropped.
        switch (view.getId()) {
            case R.id.iv_head:
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                toUserDetailActivity();
                break;
            case R.id.iv_small:
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                UmEvent.onEventObject("scall_minimize", "语音最小化", "最小化");
                toSmall();
                break;
            case R.id.iv_gift:
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                // Before sending a gift, the server is asked whether youth mode is on. If it is,
                // only the limit dialog is shown.
                checkOpenTeen(new OpenListener() {
                    @Override
                    public void onOpen(boolean isOpen) {
                        if (isOpen) {
                            showLimitDialog();
                        } else {
                            UmEvent.onEventObject("scall_gift", "语音通话中送礼", "送礼");
                            sendGift();
                        }
                    }
                });

                break;
            case R.id.iv_calling_stop:
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                // Uses the same confirm-dialog path as the back key.
                onBackPressed();
                break;
            // iv_sound toggles the speakerphone and iv_speaker toggles the local microphone audio.
            // Both log the same analytics event.
            case R.id.iv_sound:
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                UmEvent.onEventObject("scall_sp_ropen", "视频点击扬声器", "点击扬声器");
                enableSpeaker();
                break;
            case R.id.iv_speaker:
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                UmEvent.onEventObject("scall_sp_ropen", "视频点击扬声器", "点击扬声器");
                enableSound();
                break;
            case R.id.tv_cancel:
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                stopCall();
                break;
            // Answering goes through the server balance check first. acceptCall runs only if that
            // request succeeds.
            case R.id.tv_accept:
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                checkCallMoney();
                break;
            case R.id.tv_to_pay:
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                checkOpenTeen(new OpenListener() {
                    @Override
                    public void onOpen(boolean isOpen) {
                        if (isOpen) {
                            showLimitDialog();
                        } else {
                            // Passes null because no server error triggered this; that only
                            // matters if the pay dialog has not been built yet.
                            showPayDialog(null);
                        }
                    }
                });
                break;
        }
    }


    private void enableSpeaker() {

        // When there is no RTC engine, the method does nothing: no toast and no icon change.
        if (AgoraCallManager.getInstance().getRtcEngine() == null) {
            return;
        }
        // Toggles from the manager's current speaker state. showSoundIcon then reads that state
        // again, so the icon follows whatever the manager reports after the change.
        if (AgoraCallManager.getInstance().isOpenSpeaker()) {
            ToastUtil.showToast("扬声器已关闭");
            AgoraCallManager.getInstance().enableSpeaker(false);
        } else {
            ToastUtil.showToast("扬声器已开启");
            AgoraCallManager.getInstance().enableSpeaker(true);
        }
        showSoundIcon();
    }

    private void showSoundIcon() {
        if (AgoraCallManager.getInstance().isOpenSpeaker()) {
            if (mIvSound != null)
                mIvSound.setImageResource(R.mipmap.icon_call_sound);
        } else {
            if (mIvSound != null)
                mIvSound.setImageResource(R.mipmap.icon_call_sound_not);
        }
    }

    private void enableSound() {
        if (AgoraCallManager.getInstance().getRtcEngine() == null) {
            return;
        }
        // When local audio is on, it is disabled and "mute on" is shown; otherwise it is enabled
        // and "mute off" is shown. The icon changes before the manager call.
        if (AgoraCallManager.getInstance().isOpenLocalAudio()) {
            mIvSpeaker.setImageResource(R.mipmap.icon_call_speaker_not);
            ToastUtil.showToast("静音开启");
            AgoraCallManager.getInstance().enableLocalAudio(false);
        } else {
            mIvSpeaker.setImageResource(R.mipmap.icon_call_speaker);
            ToastUtil.showToast("静音关闭");
            AgoraCallManager.getInstance().enableLocalAudio(true);
        }
    }

    private void showPayDialog(MyServerException myServerException) {
        UmEvent.onEventObject("scall_gopay", "语音-去充值", "去充值");
        // The dialog is built once and then only re-shown. It keeps whatever exception was passed
        // when it was first created, even if a later call passes a different one.
        if (mPayDialog == null) {
            mPayDialog = RouterUtilKt.showFastPayDialog(this, myServerException, 3);
            mPayDialog.show();
        } else {
            if (!mPayDialog.isShowing()) {
                mPayDialog.show();
            }
        }
    }

    private void sendGift() {
        String toImAccount = AgoraCallManager.getInstance().getToImAccount();
        int userId = AgoraCallManager.getInstance().getToUserId();
        // The gift dialog is built once, with send source 4, and reused. Each show passes the
        // current peer's IM account, user id and nickname from the manager.
        if (mGiftDialog == null) {
            mGiftDialog = new GiftDialog(this);
            mGiftDialog.setSendFrom(4);
        }
        mGiftDialog.showDialog(toImAccount, userId, AgoraCallManager.getInstance().getToNick());
    }

    private void showSmallBox() {
        // The ring is stopped before closing so the waiting tone does not keep playing under the
        // floating box. The box is shown after finish has run.
        stopRing();
        finish();
        SoundFloatBoxView.getInstance().showBoxFloatView();
        UmEvent.onEventObject(UmEvent.VOICE_PLAY_MINI, UmEvent.VOICE_PLAY_ACTIVITY_NAME, UmEvent.VOICE_PLAY_MINI_NAME);
    }

    private void toUserDetailActivity() {

        // With overlay permission, the method closes this screen, shows the floating box and opens
        // the peer's profile. Without it, a dialog sends the user to the overlay settings page.
        // The result returns as USER_PERMISSION_REQUEST, which runs this method again and
        // re-checks.
        if (hasOverlayPermission()) {
            finish();
            SoundFloatBoxView.getInstance().showBoxFloatView();
            UserDetailNewActivity.toActivity(mContext, AgoraCallManager.getInstance().getToUserId());
        } else {
            VoiceWindowDialog voiceWindowDialog = new VoiceWindowDialog(mContext);
            voiceWindowDialog.setItemClickListener(() -> {
                startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName())), USER_PERMISSION_REQUEST);
            });
            voiceWindowDialog.show();
        }
    }

    private void toSmall() {
        // Minimise works the same way, but returns with OVERLAY_PERMISSION_REQUEST, which goes to
        // showSmallBox only when permission has actually been granted.
        if (hasOverlayPermission()) {
            showSmallBox();
        } else {
            VoiceWindowDialog voiceWindowDialog = new VoiceWindowDialog(mContext);
            voiceWindowDialog.setItemClickListener(() -> {
                startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName())), OVERLAY_PERMISSION_REQUEST);
            });
            voiceWindowDialog.show();
        }
    }

    @Override
    public void onBackPressed() {
        // Back never closes the screen directly; showCancelDialog decides, and only call state -1
        // falls through to the default back behaviour.
        showCancelDialog();
    }

    @SuppressLint("MissingPermission")
    protected void stopRing() {
        try {
            if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
                mMediaPlayer.stop();
            }
            if (mMediaPlayer != null) {
                mMediaPlayer.reset();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The caller always hears voip_acceptor. The callee hears it only when the MMKV key soundChk
     * is true, which is the default. When it is false, no data source is set, prepareAsync throws
     * IllegalStateException, the last catch absorbs it, and no ring plays. Playback itself starts
     * in onPrepared.
     */
    public void startRing() {
        Logger.d("  startRing -->> ");
        try {
            initMp();
            if (AgoraCallManager.getInstance().isFromLocal()) {
                AssetFileDescriptor file = getResources().openRawResourceFd(R.raw.voip_acceptor);
                try {
                    mMediaPlayer.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());
                } finally {
                    // The descriptor is closed in finally right after setDataSource, including
                    // when setDataSource throws.
                    file.close();
                }
            } else {
                boolean aBoolean = MMKV.defaultMMKV().decodeBool("soundChk", true);
                if (aBoolean) {
                    AssetFileDescriptor file = getResources().openRawResourceFd(R.raw.voip_acceptor);
                    try {
                        mMediaPlayer.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());
                    } finally {
                        file.close();
                    }
                }
            }
            AudioAttributes audioAttributes;
            audioAttributes = new AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build();

            mMediaPlayer.setAudioAttributes(audioAttributes);

            mMediaPlayer.prepareAsync();
            SoundUtils.getInstance().setCallRingVolume();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {

        }

    }


    @Override
    protected void onResume() {
        super.onResume();
        // When the user comes back from the floating box, the box is hidden before the layout is
        // refreshed.
        if (AgoraCallManager.getInstance().isShowFloatBox() && hasOverlayPermission()) {
            SoundFloatBoxView.getInstance().hideBoxFloatView();
        }
        refreshCallStateView();
    }

    @Override
    public void onLocalInvitationAccepted(LocalInvitation localInvitation, String s) {
        // The peer accepted our invitation: the audio call is joined first, then the view switches
        // to the connected layout.
        AgoraCallManager.getInstance().joinSoundCall();
        setCallSuccessView();
    }

    private void setCallSuccessView() {
        if (mContext == null || isFinishing() || isDestroyed() || mLayoutCalling == null || mLayoutNotCall == null) {
            return;
        }
        // Posting runs stopRing and the layout refresh on the thread where mHandler was created,
        // the one that built the activity.
        mHandler.post(() -> {
            stopRing();
            refreshCallStateView();
        });
    }

    @Override
    public void onLocalInvitationCanceled(LocalInvitation localInvitation) {
        // Canceled, failed and refused invitations, local or remote, all close the screen through
        // setCallErrorView.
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

    private void setCallErrorView() {
        // The guard keeps repeated error callbacks from finishing an activity that is already
        // closing. The ring is stopped before finish.
        if (mContext == null || isFinishing() || isDestroyed()) {
            return;
        }
        stopRing();
        if (mHandler != null && mContext != null) {
            finish();
        }
    }

    @Override
    public void onRemoteInvitationAccepted(RemoteInvitation remoteInvitation) {
        // The remote invitation was accepted: the call is joined and the connected view is shown,
        // the same as on the calling side.
        AgoraCallManager.getInstance().joinSoundCall();
        setCallSuccessView();
    }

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
        setCallErrorView();
    }

    private void acceptCall() {
        // Microphone permission is checked first; a denial shows CALL_FAILED_TOAST and the call is
        // never answered. If answering fails, the ring stops and the screen closes. Success only
        // logs, and joining the call is left to onRemoteInvitationAccepted.
        PermissionUtils.checkSoundPermission(this, aBoolean -> {
            if (aBoolean) {
                AgoraCallManager.getInstance().answerCall(new ResultCallback() {
                    @Override
                    public void onFailure(ErrorInfo errorInfo) {
                        Logger.d(" onFailure ");
                        stopRing();
                        finish();
                    }

                    @Override
                    public void onSuccess(Object o) {
                        Logger.d(" onSuccess ");
                    }
                });
            } else {
                ToastUtil.showToast(CallConstants.CALL_FAILED_TOAST);
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For minimise, canDrawOverlays is checked again because the user may return from settings
        // without granting it; in that case the toast "floating window failed to open" is shown.
        // For the profile flow, toUserDetailActivity runs again and performs its own check.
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

    private void checkCallMoney() {
        // call_type is sent as 0 for a voice call and 1 for any other call type.
        int callType = 1;
        if (AgoraCallManager.getInstance().getCallType() == CallConstants.CALL_TYPE_VOICE) {
            callType = 0;
        }
        OkGo.<LzyResponse<CallAnswerBean>>post(ApiConfig.callAnswerUrl).params("caller_user_id", AgoraCallManager.getInstance().getToUserId()).params("call_type", callType).tag(this).execute(new JsonCallback<LzyResponse<CallAnswerBean>>(false) {
            @Override
            public void onSuccess(Response<LzyResponse<CallAnswerBean>> response) {
                Logger.d(" checkCallMoney onSuccess -->> ");
                acceptCall();
            }

            @Override
            public void onError(Response<LzyResponse<CallAnswerBean>> response) {
                super.onError(response);
                Logger.d("checkCallMoney onError -->> " + response.getException().getMessage());
                // Only a MyServerException produces feedback here. Code 100009 shows the message
                // and also opens the pay dialog carrying that exception; every other code only
                // shows the message.
                if (response.getException() != null && response.getException() instanceof MyServerException) {
                    MyServerException myServerException = (MyServerException) response.getException();
                    if (myServerException != null) {
                        if (myServerException.getCode() != 100009) {
                            ToastUtil.showToast(myServerException.getMsg());
                        } else {
                            ToastUtil.showToast(myServerException.getMsg());
                            showPayDialog(myServerException);
                        }
                    }
                }
            }
        });
    }

    @Override
    public void update(Observable observable, Object o) {
        // Pushes from MessageEvent are ignored once the screen is closing. EventBean flags are
        // checked in this order: lack of coins, then payment success or enough coins, then leave.
        // The first match wins, so an event flagged both lack-coin and leave only shows the pay
        // bar.
        if (o == null) {
            return;
        }
        if (mContext == null || isDestroyed() || isFinishing()) {
            return;
        }
        Logger.d(" 收到推送 update -->> ");
        if (o instanceof EventBean) {
            EventBean eventBean = (EventBean) o;
            if (eventBean.isMsg_lack_coin()) {
                Logger.d(" 收到推送 余额不足 ");
                fadeIn(llToPay);
            } else if (eventBean.isPay_success() || eventBean.isMsg_enough_coin()) {
                Logger.d(" 收到推送 支付成功 ");
                fadeOut(llToPay);
            } else if (eventBean.isMsg_leave()) {
                // isEndCall is set before finish, so finish does not open the floating box for a
                // call the peer has left.
                isEndCall = true;
                finish();
            }
        } else if (o instanceof Message) {
            Message message = (Message) o;
            Logger.d(" 收到推送 礼物消息 ");
            showMessage(message);
        }
    }

    /**
     * A gift is shown only when the expansion has show_image and the sender is not this user's own
     * IM account. The key "IM_USER_ID" + messageId + own userId stores the sent time; if the
     * stored value equals this message's sent time, the banner and animation are skipped.
     * updateExpansion runs for every gift from another sender, duplicate or not.
     */
    private void showMessage(Message message) {
        if (message == null) return;
        if (message.getExpansion() != null) {
            String show_image = null;
            String image_host = null;
            try {
                show_image = message.getExpansion().get("show_image");
                image_host = message.getExpansion().get("image_host");
                String name = message.getExpansion().get("name");
                String num = message.getExpansion().get("num");
                String icon = message.getExpansion().get("icon");
                String sendNick = message.getExpansion().get("sendNick");
                if (!TextUtils.isEmpty(show_image)) {
                    if (!Shareds.getInstance().getImAccount().equals(message.getSenderUserId())) {
                        String timUserId = message.getSentTime() + "";
                        if (!timUserId.equals(SpUtils.getString("IM_USER_ID" + message.getMessageId() + Shareds.getInstance().getUserId(), ""))) {
                            FlyGiftBean flyGiftBean = new FlyGiftBean();
                            flyGiftBean.setNum(num);
                            flyGiftBean.setSendName(sendNick);
                            flyGiftBean.setGiftIcon(image_host + icon);
                            flyGiftBean.setGiftName(name);
                            flyAnimList.add(flyGiftBean);
                            playBlindHandFlyAnim();
                            // The full-screen SVGA animation and the banner icon both use
                            // image_host as the URL prefix for their paths.
                            SvgPlayUtils.playAnimation(image_host + show_image, mSVGAImageView, "0", ActivityUtils.getTopActivity());
                            SpUtils.put("IM_USER_ID" + message.getMessageId() + Shareds.getInstance().getUserId(), message.getSentTime());
                        }

                        updateExpansion(message.getUId());
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            Logger.d("svga礼物播放", image_host + show_image);

        }
    }

    private void updateExpansion(String messageId) {
        // Marks the message as shown by setting showEnd=true in its expansion. Both the success
        // and the failure result are only logged.
        HashMap<String, String> expansion = new HashMap<>();
        //扩展信息定义为已读
        expansion.put("showEnd", "true");
        RongIMClient.getInstance().updateMessageExpansion(expansion, messageId, new RongIMClient.OperationCallback() {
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


    private void stopCall() {
        // The hang-up result does not matter here: both paths stop the ring and close. isEndCall
        // is not set, so finish still checks the call state.
        AgoraCallManager.getInstance().handUpAllCall(new VoidCallback() {
            @Override
            public void onSuccess() {
                stopRing();
                finish();
            }

            @Override
            public void onError() {
                stopRing();
                finish();
            }
        });

    }

    private void showCancelDialog() {
        // State -1 takes the default back action. State 0 asks "cancel the invitation?" and any
        // other state asks "end the voice call?". The cancel button only dismisses the dialog.
        int callState = AgoraCallManager.getInstance().getCallState();
        if (callState == -1) {
            super.onBackPressed();
            return;
        }
        ConfirmDialog dialog = new ConfirmDialog(mContext);
        if (callState == 0) {
            dialog.setMessage("是否取消邀请通话？");
        } else {
            dialog.setMessage("是否结束语音通话？");
        }
        dialog.setNoOnclickListener("取消", new ConfirmDialog.NoClickListener() {
            @Override
            public void onNoClick() {
                dialog.dismiss();
            }
        });
        dialog.setYesOnclickListener(mContext.getResources().getString(R.string.sure), new ConfirmDialog.YesClickListener() {
            @Override
            public void onYesClick() {
                // On success, the call is marked as ended and the screen closes. On failure, the
                // toast "hang-up failed, please retry" is shown and stopIndex grows. For example,
                // counts 1 and 2 only toast, while count 3 marks the call ended and closes anyway.
                AgoraCallManager.getInstance().handUpAllCall(new VoidCallback() {
                    @Override
                    public void onSuccess() {
                        isEndCall = true;
                        dialog.dismiss();
                        finish();
                    }

                    @Override
                    public void onError() {
                        ToastUtil.showToast("挂断失败,请重试");
                        stopIndex++;
                        if (stopIndex >= 3) {
                            isEndCall = true;
                            dialog.dismiss();
                            finish();
                        }
                    }
                });
            }
        });
        dialog.show();
    }

    private void showLimitDialog() {
        // A new dialog replaces the field each time. onDestroy dismisses only the latest one, and
        // only if it is showing.
        limitDialog = new YouthModeLimitDialog(mContext);
        limitDialog.show();
    }

    YouthModeLimitDialog limitDialog;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showGiftEvent(MessageEventBus messageEventBus) {
        if (isDestroyed() || isFinishing()) {
            return;
        }
        if ("PLAY_SVGA_G_EVENT".equals(messageEventBus.getTag())) {
            String svgaUrl = messageEventBus.getMessage().toString();
            SvgPlayUtils.playAnimation(svgaUrl, mSVGAImageView, "0", ActivityUtils.getTopActivity());
        }
        if ("SEND_G_EVENT".equals(messageEventBus.getTag())) {
            FlyGiftBean flyGiftBean = new FlyGiftBean();
            if (messageEventBus.getMessage() != null) {
                if (messageEventBus.getMessage() instanceof Message) {
                    Message message = (Message) messageEventBus.getMessage();
                    if (message.getExpansion() == null) {
                        return;
                    }
                    String image_host = message.getExpansion().get("image_host");
                    String name = message.getExpansion().get("name");
                    String num = message.getExpansion().get("num");
                    String icon = message.getExpansion().get("icon");
                    String sendNick = message.getExpansion().get("sendNick");

                    if (!TextUtils.isEmpty(sendNick)) {
                        flyGiftBean.setNum(num);
                        flyGiftBean.setSendName(sendNick);
                        flyGiftBean.setGiftIcon(image_host + icon);
                        flyGiftBean.setGiftName(name);
                        flyAnimList.add(flyGiftBean);
                    }
                    playBlindHandFlyAnim();
                }
            }
        }
    }

    /**
     * Plays the head of flyAnimList. It returns early while another banner is playing, while the
     * activity is closing, or when the queue is empty. A null head returns without removing it.
     */
    private void playBlindHandFlyAnim() {
        Logger.d(" -- handAnimList -- " + flyAnimList.size());
        if (isPlayBlindHandFly) {
            return;
        }
        if (mContext == null || mContext.isFinishing() || mContext.isDestroyed()) {
            return;
        }
        if (flyAnimList == null || flyAnimList.size() <= 0) {
            return;
        }
        FlyGiftBean flyGiftBean = flyAnimList.get(0);
        if (flyGiftBean == null) {
            Logger.d(" --飞屏 = null -- ");
            return;
        }
        isPlayBlindHandFly = true;
        ImageLoadeUtils.loadImage(flyGiftBean.getGiftIcon(), ivFlyGift);
        tvFlyGiftName.setText(flyGiftBean.getGiftName() + "x" + flyGiftBean.getNum());
        tvFlyName.setText(flyGiftBean.getSendName() + " 赠送礼物");
        // Example: with a 1080 px screen and flyWith of 1050 px, the banner slides in from 1080 to
        // (1080 - 1050) / 2 = 15 (integer division). It then slides out from 15 to -1080 - (540 +
        // 1050) = -2670, fully off the left edge.
        int flyWith = ScreenUtils.dip2px(mContext, 350);
        ObjectAnimator set1 = ObjectAnimator.ofFloat(clFlyAnim, "translationX", ScreenUtils.getScreenWidth(mContext), (ScreenUtils.getScreenWidth(mContext) - flyWith) / 2);
        set1.setDuration(2000);

        ObjectAnimator set2 = ObjectAnimator.ofFloat(clFlyAnim, "translationX", (ScreenUtils.getScreenWidth(mContext) - flyWith) / 2, -ScreenUtils.getScreenWidth(mContext) - (ScreenUtils.getScreenWidth(mContext) / 2 + flyWith));
        set2.setDuration(1200);
        AnimatorSet animator = new AnimatorSet();
        // AnimatorSet.Builder orders these steps: set2 waits until both a 3000 ms delay and set1
        // have ended. So the banner slides in over 2 s, stays in place, then leaves over 1.2 s.
        animator.play(set2).after(3000).after(set1);
        if (clFlyAnim != null) {
            clFlyAnim.setVisibility(View.VISIBLE);
        }
        animator.start();
        animator.addListener(
                new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator arg0) {
                        Logger.d(" onAnimationStart ");
                        if (clFlyAnim != null) {
                            clFlyAnim.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onAnimationRepeat(Animator arg0) {

                    }

                    @Override
                    public void onAnimationEnd(Animator arg0) {
                        // The head is removed only here, and the flag is cleared before recursing.
                        // Otherwise the isPlayBlindHandFly guard would stop the next banner from
                        // starting.
                        Logger.d(" onAnimationEnd ");
                        if (clFlyAnim != null) {
                            clFlyAnim.setVisibility(View.GONE);
                        }
                        if (!flyAnimList.isEmpty()) {
                            flyAnimList.remove(0);
                        }
                        isPlayBlindHandFly = false;
                        if (flyAnimList.size() > 0) {
                            playBlindHandFlyAnim();
                        }
                    }

                    @Override
                    public void onAnimationCancel(Animator arg0) {
                        if (clFlyAnim != null) {
                            clFlyAnim.setVisibility(View.GONE);
                        }
                        isPlayBlindHandFly = false;
                    }
                });
    }


    @Override
    protected void onNewIntent(Intent intent) {
        // Reinstalls this activity's listeners on the call manager when the instance is reused
        // with a new intent.
        super.onNewIntent(intent);
        Logger.d(" onNewIntent -->> ");
        addListener();
    }

    /**
     * Animates only a view that is not yet visible; an already visible view is left unchanged.
     */
    public void fadeIn(View view, float beginAlpha, float endAlpha, long duration) {
        if (view == null) {
            return;
        }
        if (view.getVisibility() != View.VISIBLE) {
            view.setVisibility(View.VISIBLE);
            //透明度动画效果
            Animation alphaAnimation = new AlphaAnimation(beginAlpha, endAlpha);
            alphaAnimation.setDuration(duration);
            view.startAnimation(alphaAnimation);
        }

    }

    /**
     * 渐显动画效果
     *
     * @param view
     */
    public void fadeIn(View view) {
        // Ignored while the activity is closing. The view is enabled again afterwards because
        // fadeOut disables it.
        if (isDestroyed() || isFinishing()) {
            return;
        }
        fadeIn(view, 0f, 1f, 400);
        view.setEnabled(true);
    }

    public void fadeOut(View view) {
        if (view == null) {
            return;
        }
        // Acts only on a visible view. The view is disabled first so the fading pay bar cannot be
        // clicked, and it is set to GONE in the same call.
        if (view.getVisibility() == View.VISIBLE) {
            view.setEnabled(false);
            Animation alphaAnimation = new AlphaAnimation(1, 0);
            alphaAnimation.setDuration(400);
            view.startAnimation(alphaAnimation);
            view.setVisibility(View.GONE);
        }

    }

    public boolean hasOverlayPermission() {
        // Checks the overlay permission against the application context, so the result does not
        // depend on this activity's state.
        return Settings.canDrawOverlays(MyApplication.getInstance());
    }


    @Override
    protected void onDestroy() {
        // The player is reset by stopRing and then released; setting it to null makes initMp build
        // a fresh one if needed. CallFlags.payDialogShowing records whether the pay dialog was
        // open at destruction, before it is dismissed. The two unregistrations pair with those
        // made in init.
        super.onDestroy();
        Logger.d(" onDestroy -->> ");
        stopRing();
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        if (mGiftDialog != null && mGiftDialog.isShowing()) {
            mGiftDialog.dismiss();
        }
        if (mPayDialog != null && mPayDialog.isShowing()) {
            CallFlags.payDialogShowing = true;
            mPayDialog.dismiss();
        } else {
            CallFlags.payDialogShowing = false;
        }
        MessageEvent.getInstance().deleteObserver(this);
        EventBus.getDefault().unregister(this);
        if (valueAnimator != null) {
            valueAnimator.cancel();
        }
        if (limitDialog != null && limitDialog.isShowing()) {
            limitDialog.dismiss();
        }
    }

    private void checkOpenTeen(OpenListener openListener) {
        // Server status 1 reports youth mode as on. Any other status, missing data, a null
        // response or a request error reports it as off. If the activity is closing when the
        // success callback arrives, the listener is never called.
        OkGo.<LzyResponse<YouthModeBean>>post(ApiConfig.teenGetUrl).tag(this).execute(new JsonCallback<LzyResponse<YouthModeBean>>() {
            @Override
            public void onSuccess(Response<LzyResponse<YouthModeBean>> response) {
                Logger.d("  onSuccess ");
                if (mContext == null || mContext.isFinishing() || mContext.isDestroyed()) {
                    return;
                }
                if (response != null) {
                    YouthModeBean data = response.body().data;
                    if (data != null && data.getStatus() == 1) {
                        if (openListener != null) {
                            openListener.onOpen(true);
                        }
                    } else {
                        if (openListener != null) {
                            openListener.onOpen(false);
                        }
                    }
                } else {
                    if (openListener != null) {
                        openListener.onOpen(false);
                    }
                }

            }

            @Override
            public void onError(Response<LzyResponse<YouthModeBean>> response) {
                super.onError(response);
                Logger.d("  onError ");
                if (openListener != null) {
                    openListener.onOpen(false);
                }
            }
        });
    }

}
