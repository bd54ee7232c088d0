/*
 * Runs the quick-match screen for a voice or video call: it shows the user's own profile next to
 * the currently matched person, plays a looping ring, and sends a call invitation to each match
 * until one is accepted. Each match comes from nextCall, which posts the call type and stores the
 * returned CallBean both in mCallBean and in CallBeanHolder. After that it sends a voice or video
 * invitation through AgoraCallManager. Invitation callbacks and MessageEvent notifications drive
 * what happens next: an accepted invitation opens the call screen, and a refusal or a host-change
 * event starts another match. A handler counts seconds and leaves the screen after about three
 * minutes. The screen can also be shrunk into a floating box once overlay permission is granted.
 */
package com.melnelin.vzcsd.ui.fastMatch;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.melnelin.vzcsd.MyApplication;
import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.base.BaseActivity;
import com.melnelin.vzcsd.bean.db.ConversationBean;
import com.melnelin.vzcsd.bean.fast.FastPollBean;
import com.melnelin.vzcsd.bean.login.LoginBean;
import com.melnelin.vzcsd.bean.main.MessageEvent;
import com.melnelin.vzcsd.bean.message.CallBean;
import com.melnelin.vzcsd.callback.JsonCallback;
import com.melnelin.vzcsd.callback.LzyResponse;
import com.melnelin.vzcsd.callback.MyServerException;
import com.melnelin.vzcsd.callhelper.AgoraCallManager;
import com.melnelin.vzcsd.callhelper.CallConstants;
import com.melnelin.vzcsd.dialog.FastMatchCardDialog;
import com.melnelin.vzcsd.dialog.FastMatchLevelDialog;
import com.melnelin.vzcsd.dialog.FastMatchNoteDialog;
import com.melnelin.vzcsd.dialog.FastMatchPhoneDialog;
import com.melnelin.vzcsd.dialog.FastMatchRuleDialog;
import com.melnelin.vzcsd.dialog.VoiceWindowDialog;
import com.melnelin.vzcsd.eventbean.EventBean;
import com.melnelin.vzcsd.ui.fastMatch.adapter.PollAdapter;
import com.melnelin.vzcsd.ui.home.UserDetailNewActivity;
import com.melnelin.vzcsd.ui.video.VideoCallActivity;
import com.melnelin.vzcsd.ui.voice.SoundCallActivity;
import com.melnelin.vzcsd.utils.ClickUtils;
import com.melnelin.vzcsd.utils.ImageLoadeUtils;
import com.melnelin.vzcsd.utils.Shareds;
import com.melnelin.vzcsd.utils.SoundUtils;
import com.melnelin.vzcsd.utils.StatusBarUtils;
import com.melnelin.vzcsd.utils.ToastUtil;
import com.melnelin.vzcsd.view.CirImageView;
import com.melnelin.vzcsd.view.recyclerview.CustomLinerLayoutManager;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import io.agora.rtm.LocalInvitation;
import io.agora.rtm.RemoteInvitation;
import io.agora.rtm.RtmCallEventListener;

import java.io.IOException;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import app.config.ApiConfig;
import app.callback.VoidCallback;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

import static log.LogUtil.d;

/**
 * Serves as the Observer registered on MessageEvent in init and removed in finish, and as the RTM
 * call listener set in init and cleared in onBackPressed.
 */
public class FastMatchActivity extends BaseActivity implements Observer, RtmCallEventListener {

    /**
     * The message code the countdown handler posts to itself once per second.
     */
    private static final int CODE_TIME = 0x78;
    /**
     * The request code for the system overlay-permission screen, checked again in
     * onActivityResult.
     */
    private final int OVERLAY_PERMISSION_REQUEST = 0x141;
    @BindView(R.id.tv_end)
    TextView mTvEnd;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_your_head)
    CirImageView mIvYourHead;
    @BindView(R.id.tv_your_name)
    TextView mTvYourName;
    @BindView(R.id.iv_heart)
    ImageView mIvHeart;
    @BindView(R.id.iv_to_head)
    CirImageView mIvToHead;
    @BindView(R.id.tv_to_name)
    TextView mTvToName;
    @BindView(R.id.tv_to_small)
    TextView mTvToSmall;
    @BindView(R.id.tv_note)
    TextView mTvNote;
    @BindView(R.id.rv_poll)
    RecyclerView mRecyclerView;
    private int callType;//通话类型 0:语音 1:视频
    private PollAdapter mPollAdapter;
    private CallBean mCallBean;
    /**
     * The number of one-second ticks handled since init; it is never reset, so the timeout counts
     * from the moment the screen opened.
     */
    private int countTime = 0;
    private boolean isFormSmall;
    /**
     * The note text passed to FastMatchRuleDialog; it starts as the "tip" extra from toActivity
     * and is replaced by the tip of each successful match.
     */
    private String tip;

    public FastMatchActivity() {
    }

    /**
     * Reads the call type and the small-box flag from CallBeanHolder rather than the Intent, so
     * toActivity (or another caller) must fill the holder before this activity starts.
     */
    private void getIntentData() {
        callType = CallBeanHolder.getInstance().getCallType();
        isFormSmall = CallBeanHolder.getInstance().isFromSmall();
    }

    /**
     * Fetches the list of strings for the poll strip; it only fills the strip when the list is
     * non-null and non-empty, so an empty result leaves the previous contents or the hidden view
     * as they were.
     */
    private void getPoll() {
        OkGo.<LzyResponse<FastPollBean>>post(ApiConfig.rewardTipsUrl)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<FastPollBean>>() {
                    @Override
                    public void onError(Response<LzyResponse<FastPollBean>> response) {
                        super.onError(response);
                        d("  onError -->> ");
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<FastPollBean>> response) {
                        d("  onSuccess -->> ");
                        // The callback can arrive after the screen has closed, so it stops here
                        // instead of touching views that are being torn down.
                        if (mContext == null || mContext.isFinishing() || response == null)
                            return;
                        FastPollBean data = response.body().data;
                        if (data.getList() != null && data.getList().size() != 0) {
                            initPollAdapter(data.getList());
                        }
                    }
                });
    }

    /**
     * On the first call it builds a horizontal, auto-measured list and installs a touch listener
     * that consumes every event, so the user cannot scroll it. Later calls only swap the data and
     * redraw it.
     */
    private void initPollAdapter(List<String> datas) {
        if (mPollAdapter == null) {
            CustomLinerLayoutManager layoutManager = new CustomLinerLayoutManager(mContext, mRecyclerView);
            layoutManager.setOrientation(RecyclerView.HORIZONTAL);
            layoutManager.setAutoMeasureEnabled(true);
            mRecyclerView.setLayoutManager(layoutManager);
            mRecyclerView.setHasFixedSize(true);
            mRecyclerView.setNestedScrollingEnabled(false);
            mRecyclerView.setItemAnimator(new DefaultItemAnimator());
            mPollAdapter = new PollAdapter(datas, mContext);
            mRecyclerView.setAdapter(mPollAdapter);
            mRecyclerView.setVisibility(View.VISIBLE);
            // 禁止滑动
            mRecyclerView.setOnTouchListener((v, event) -> true);
        } else {
            // The adapter already exists, so the new list replaces the old one and
            // notifyDataSetChanged redraws every row.
            mPollAdapter.setList(datas);
            mPollAdapter.notifyDataSetChanged();
            mRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fills the matched person's avatar and nickname from mCallBean; it does nothing when the
     * activity is closing or when there is no match or user info yet.
     */
    private void initToUI() {
        if (mContext == null || mContext.isDestroyed() || mContext.isFinishing()) return;
        if (mCallBean != null) {
            // 聊天人信息
            ConversationBean userInfo = mCallBean.getUser_info();
            if (userInfo != null) {
                // 匹配人信息
                d(" initToUI -->> 切换 name =" + userInfo.getNick_name());
                // 头像
                ImageLoadeUtils.loadImage(mContext, userInfo.getAvatar(), mIvToHead);
                // 昵称
                mTvToName.setText("" + userInfo.getNick_name());
            }
        }
    }

    /**
     * Picks the title from callType (0 gives the voice title, any other value the video title). It
     * then fills the user's own avatar and name, skipping empty values, and draws the matched
     * person last.
     */
    private void initUI() {
        // 标题
        if (callType == 0) {
            mTvTitle.setText("语音速配");
        } else {
            mTvTitle.setText("视频速配");
        }
        // 自己信息
        if (Shareds.getInstance().getMyInfo() != null) {
            LoginBean.UserInfoBean myInfo = Shareds.getInstance().getMyInfo();
            if (!TextUtils.isEmpty(myInfo.getAvatar())) {
                ImageLoadeUtils.loadImage(mContext, myInfo.getAvatar(), mIvYourHead);
            }
            if (!TextUtils.isEmpty(myInfo.getNick_name())) {
                mTvYourName.setText(myInfo.getNick_name());
            }
        }

        // 聊天人信息
        initToUI();
    }

    /**
     * Drives the match timeout by reposting CODE_TIME to itself every second until the limit is
     * reached.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull @NotNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == CODE_TIME) {
                countTime++;
                d("  countTime =" + countTime);

                // Example: the first message comes one second after init and makes countTime 1.
                // Reposting continues while the count is below 180, so the 180th tick, about three
                // minutes in, takes the else branch.
                if (countTime < (60 * 3)) {
                    mHandler.sendEmptyMessageDelayed(CODE_TIME, 1000);

                } else {
                    // At the limit the screen leaves through onBackPressed, which hangs up and
                    // clears the holder, unless the call manager reports state 1. In that case the
                    // handler simply stops ticking.
                    if (AgoraCallManager.getInstance().getCallState() != 1) {
                        onBackPressed();
                    }
                }
            }
        }
    };

    /**
     * 再匹配一次
     */
    private void nextCall() {
        // Asks the server for a new match of the current callType. Any exception thrown while
        // building or sending the request is only logged.
        try {
            d(" nextCall = " + callType);
            OkGo.<LzyResponse<CallBean>>post(ApiConfig.callMatchUrl)
                    .params("call_type", callType)
                    .tag(this)
                    .execute(new JsonCallback<LzyResponse<CallBean>>(false) {
                        @Override
                        public void onError(Response<LzyResponse<CallBean>> response) {
                            super.onError(response);
                            d(" onError -->> ");
                            if (response == null) return;
                            if (response.getException() == null) return;
                            // Only server-defined errors get handling. Each known code opens a
                            // matching dialog and any other code shows the server's message; other
                            // failures are only logged.
                            if (response.getException() instanceof MyServerException) {
                                //自定义的异常
                                MyServerException ex = (MyServerException) response.getException();
                                if (ex != null) {
                                    d(" ErrorCode = " + ex.getCode()); // 服务端返回码
                                    switch (ex.getCode()) {
                                        case 400006://请添加名片

                                            new FastMatchCardDialog(mContext, callType).show();

                                            break;

                                        case 400016://引导去完成剩余等级
                                            new FastMatchLevelDialog(mContext, callType).show();
                                            break;

                                        case 400015:
                                            // This local tip is passed only to the note dialog and
                                            // does not change the field used by the rule dialog.
                                            String tip = "";
                                            if (ex.getData() != null) {
                                                if (ex.getData() instanceof CallBean) {
                                                    CallBean data = (CallBean) ex.getData();
                                                    if (data != null) {
                                                        tip = data.getTip();
                                                    }
                                                }
                                            }
                                            new FastMatchNoteDialog(mContext, callType, tip).show();
                                            break;

                                        case 100010:
                                            new FastMatchPhoneDialog(mContext, callType).show();
                                            break;

                                        // An unrecognised server code falls back to showing the
                                        // server's own message text.
                                        default:
                                            ToastUtil.showToast(ex.getMsg());
                                            break;
                                    }
                                }
                            }
                        }

                        @Override
                        public void onSuccess(Response<LzyResponse<CallBean>> response) {
                            d(" onSuccess -->> ");
                            if (mContext == null || isDestroyed() || isFinishing())
                                return;
                            if (response != null) {
                                // The match is kept in the field and in CallBeanHolder, so a later
                                // instance of this screen can pick it up in init.
                                mCallBean = response.body().data;
                                tip = mCallBean.getTip();
                                // 保存通话信息
                                CallBeanHolder.getInstance().setCallBean(mCallBean);
                            }
                            // 刷新UI
                            initToUI();
                            // 发送通话邀请
                            if (callType == 0) {
                                // 普通语音通话
                                AgoraCallManager.getInstance().sendSoundCall(response.body().data.getUser_info(), CallConstants.CALL_FROM_FAST);
                            } else {
                                d("  support_face = " + response.body().data.getSupport_face());//1是开启 0是关闭
                                // 视频通话
                                CallBean data = response.body().data;
                                // A support_face value of 1 turns the face option on for the video
                                // call, and any other value turns it off.
                                if (data.getSupport_face() == 1) {
                                    AgoraCallManager.getInstance().setSupportFace(true);
                                } else {
                                    AgoraCallManager.getInstance().setSupportFace(false);

                                }
                                // 发送视频通话请求
                                ConversationBean user_info = response.body().data.getUser_info();

                                // The video invitation carries the match's coin value and user
                                // info, and CALL_FROM_FAST marks it so that
                                // onLocalInvitationAccepted reacts to it.
                                AgoraCallManager.getInstance().sendVideoCall(data.getCoin(), user_info, CallConstants.CALL_FROM_FAST);
                            }
                        }
                    });
        } catch (Exception e) {
            d("  Exception = " + e.toString());
        }
    }

    /**
     * Starts the screen from the application context, which needs FLAG_ACTIVITY_NEW_TASK. The call
     * type and small-box flag go into CallBeanHolder before startActivity, because getIntentData
     * reads them from there; only the tip travels in the Intent.
     */
    public static void toActivity(int callType, boolean isFormSmall, String tip) {
        Intent intent = new Intent(MyApplication.getInstance(), FastMatchActivity.class);
        intent.putExtra("tip", tip);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        CallBeanHolder.getInstance().setCallType(callType);
        CallBeanHolder.getInstance().setFromSmall(isFormSmall);
        MyApplication.getInstance().startActivity(intent);
    }

    private void toSmall() {
        // 权限判断
        if (hasOverlayPermission()) {
            // The ring stops before the floating box appears, and showSmallBox then finishes this
            // screen.
            stopRing();
            showSmallBox();
        } else {
            // 打开权限页面
            VoiceWindowDialog dialog = new VoiceWindowDialog(mContext);
            // Opens the system screen for granting overlay permission for this package; the result
            // comes back in onActivityResult under OVERLAY_PERMISSION_REQUEST.
            dialog.setItemClickListener(() -> {
                Intent intent = new Intent(
                        "android.settings.action.MANAGE_OVERLAY_PERMISSION",
                        Uri.parse("package:" + getPackageName())
                );
                startActivityForResult(intent, OVERLAY_PERMISSION_REQUEST);
            });
            dialog.show();
        }
    }

    /**
     * Minimizing only finishes the activity, so unlike onBackPressed it leaves the call manager
     * listener, any outstanding invitation and CallBeanHolder in place.
     */
    private void showSmallBox() {
        FastFloatBoxView.getInstance().showBoxFloatView();
        finish();
    }

    @Override
    public void finish() {
        // Every way out (back, minimize, call accepted) ends here. It stops the ring, drops
        // pending countdown messages so the handler cannot fire after close, and unregisters from
        // MessageEvent.
        super.finish();
        stopRing();
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        // 删除通信
        MessageEvent.getInstance().deleteObserver(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fast_match;
    }

    @Override
    protected void init() {
        // The order matters here: the observer, countdown and RTM listener are set up first. Then
        // getIntentData must run before initUI so the title reflects callType, and mCallBean must
        // be loaded from the holder before initUI draws the matched person.
        super.init();
        // 添加通信
        MessageEvent.getInstance().addObserver(this);
        // 全屏状态栏，黑色文字
        StatusBarUtils.setWindowStatusFullWithBlackFont(mContext);
        // 开启倒计时
        mHandler.sendEmptyMessageDelayed(CODE_TIME, 1000);
        // 设置监听
        AgoraCallManager.getInstance().setRtmCallListener(this);
        // 获取数据
        getIntentData();
        // 开启铃声
        if (AgoraCallManager.getInstance().getCallState() != 1) {
            // The ring starts only when the call manager's state is not 1.
            startRing();
        }
        // 数据
        if (CallBeanHolder.getInstance().getCallBean() != null) {
            // An existing match from an earlier session is reused; otherwise mCallBean stays null
            // until nextCall succeeds.
            mCallBean = CallBeanHolder.getInstance().getCallBean();
        }
        Intent intent = getIntent();
        // The tip comes from the Intent extra and is null when the caller passed none.
        tip = intent.getStringExtra("tip");
        // ui
        initUI();
        // 获取轮询数据
        getPoll();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == OVERLAY_PERMISSION_REQUEST) {
            if (!Settings.canDrawOverlays(this)) {
                ToastUtil.showToast("悬浮窗打开失败");
            } else {
                showSmallBox();
            }
        }
    }

    public boolean hasOverlayPermission() {
        return Settings.canDrawOverlays(MyApplication.getInstance());
    }

    @Override
    public void onBackPressed() {
        stopRing();
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        AgoraCallManager.getInstance().handUpAllCall(null);
        // 移除监听
        AgoraCallManager.getInstance().setRtmCallListener(null);
        CallBeanHolder.getInstance().destory();
        finish();
    }

    @OnClick({R.id.tv_end, R.id.iv_to_head, R.id.tv_to_small, R.id.tv_note})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_end://取消匹配
                onBackPressed();
                break;

            case R.id.iv_to_head://跳转
                if (!ClickUtils.isFastClick()) return;
                if (mCallBean != null && mCallBean.getUser_info() != null) {
                    UserDetailNewActivity.toActivity(mContext, mCallBean.getUser_info().getUser_id());
                }
                break;

            case R.id.tv_to_small://最小化
                if (!ClickUtils.isFastClick()) return;
                toSmall();
                break;

            case R.id.tv_note://查看通话须知
                if (!ClickUtils.isFastClick()) return;
                new FastMatchRuleDialog(mContext, callType, tip).show();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopRing();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onLocalInvitationAccepted(LocalInvitation localInvitation, String s) {
        // 被邀请者接听了（对方）
        d(" onLocalInvitationAccepted -->>  ");
        if (AgoraCallManager.getInstance().getCallFrom() == CallConstants.CALL_FROM_FAST) {
            stopRing();
            if (AgoraCallManager.getInstance().getCallType() == CallConstants.CALL_TYPE_SOUND) { // 语音通话被接听
                AgoraCallManager.getInstance().joinSoundCall();
                ActivityUtils.startActivity(SoundCallActivity.class);
                finish();
            } else {
                AgoraCallManager.getInstance().joinVideoCall();
                ActivityUtils.startActivity(VideoCallActivity.class);
                finish();
            }
        }
    }

    @Override
    public void onLocalInvitationCanceled(LocalInvitation localInvitation) {

    }

    @Override
    public void onLocalInvitationFailure(LocalInvitation localInvitation, int i) {

    }

    @Override
    public void onLocalInvitationReceivedByPeer(LocalInvitation localInvitation) {

    }

    /**
     * A refusal triggers the next match right away, unless the screen is already closing.
     */
    @Override
    public void onLocalInvitationRefused(LocalInvitation localInvitation, String s) {
        // 被邀请者拒绝了（继续下一次）
        d(" onLocalInvitationRefused -->>  ");
        d(" callType =  " + AgoraCallManager.getInstance().getCallType());
        if (mContext == null || isDestroyed() || isFinishing()) {
            d("  isFinishing -->> ");
        } else {
            nextCall();
        }
    }

    @Override
    public void onRemoteInvitationAccepted(RemoteInvitation remoteInvitation) {

    }

    @Override
    public void onRemoteInvitationCanceled(RemoteInvitation remoteInvitation) {

    }

    @Override
    public void onRemoteInvitationFailure(RemoteInvitation remoteInvitation, int i) {

    }

    @Override
    public void onRemoteInvitationReceived(RemoteInvitation remoteInvitation) {

    }

    @Override
    public void onRemoteInvitationRefused(RemoteInvitation remoteInvitation) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        d(" onResume -->> ");
        if (AgoraCallManager.getInstance().isShowFloatBox()) {
            // 已经显示了悬浮窗
            // 判断权限
            if (hasOverlayPermission()) {
                FastFloatBoxView.getInstance().hideBoxFloatView();
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * The ring player is created lazily by initMp and set back to null by stopRing, so each
     * startRing after a stop builds a fresh player.
     */
    private MediaPlayer mMediaPlayer;

    /**
     * 开启响铃
     */
    protected void startRing() {
        // Loads the raw ring sound, tags it as music and prepares it asynchronously; playback
        // starts in the prepared listener. Any failure is caught, so the screen works without
        // sound.
        try {
            initMp();
            Resources resources = getResources();
            AssetFileDescriptor fd = resources.openRawResourceFd(R.raw.voip_fllow);
            mMediaPlayer.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
            fd.close();
            AudioAttributes build = new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .build();
            mMediaPlayer.setAudioAttributes(build);
            // prepareAsync returns at once, so the ring may not sound yet when the call volume is
            // set on the next line.
            mMediaPlayer.prepareAsync();
            SoundUtils.getInstance().setCallRingVolume();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
        }
    }

    /**
     * Creates the player only once and attaches a listener that starts looped playback as soon as
     * preparation finishes.
     */
    private void initMp() {
        if (mMediaPlayer == null) {
            mMediaPlayer = new MediaPlayer();
            mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    // If the player was stopped or released before preparation finished, start can
                    // throw IllegalStateException; that exception is caught and printed.
                    if (mediaPlayer != null) {
                        try {
                            mediaPlayer.setLooping(true);
                            mediaPlayer.start();
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        }
    }

    /**
     * 停止响铃
     */
    @SuppressLint("MissingPermission")
    protected void stopRing() {
        // Stops playback if it is running, then resets, releases and drops the player. Calling
        // this twice is harmless because the null checks skip the second call.
        try {
            if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
                mMediaPlayer.stop();
            }
            if (mMediaPlayer != null) {
                mMediaPlayer.reset();
                mMediaPlayer.release();
                mMediaPlayer = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void update(Observable o, Object arg) {
        d("  透传 update -->> ");
        if (arg == null) return;
        if (arg instanceof EventBean) {
            EventBean bean = (EventBean) arg;
            d(" 透传 bean = " + bean.isChange_host_for_new());
            if (bean.isChange_host_for_new()) {
                // 结束所有呼叫，然后重新匹配
                AgoraCallManager.getInstance().handUpAllCall(new VoidCallback() {
                    @Override
                    public void onError() {
                        d(" onError ");
                        nextCall();
                    }

                    @Override
                    public void onSuccess() {
                        d(" onSuccess ");
                        nextCall();
                    }
                });
            }
        }
    }
}
