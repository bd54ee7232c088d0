/*
 * Builds the chat composer bar: a text field with emoji support, voice and emoticon panels, a row
 * of call, media, gift and quick-reply buttons, a hold-to-record voice panel and a countdown
 * banner for a message reward. Button handlers check the loaded ChatBean, its per-feature
 * ChatLockBean entries and runtime permissions, then pass the real work to the ChatActionListener
 * given through setChatView. applyInputMode switches between TEXT, VOICE, EMOTICON and NONE by
 * toggling panel visibility, the soft keyboard and the window's soft-input mode, and records the
 * outcome in inputMode. The host screen supplies chatView, activity, fragment manager, IM account,
 * ChatBean and the record overlay through setters before the user interacts, because handlers read
 * these fields directly; finished recordings arrive through the recorder callbacks and go out with
 * the last elapsed-seconds value.
 */
package com.melnelin.vzcsd.view;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.melnelin.vzcsd.MyApplication;
import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.bean.db.GirlMsgRewardBean;
import com.melnelin.vzcsd.bean.home.YouthModeBean;
import com.melnelin.vzcsd.bean.message.ChatBean;
import com.melnelin.vzcsd.bean.message.ChatLockBean;
import com.melnelin.vzcsd.bean.message.FreeTelTicket;
import com.melnelin.vzcsd.bean.message.QuickTextBean;
import com.melnelin.vzcsd.callback.JsonCallback;
import com.melnelin.vzcsd.callback.LzyResponse;
import com.melnelin.vzcsd.db.DbManager;
import com.melnelin.vzcsd.dialog.FreeTelVideoDialog;
import com.melnelin.vzcsd.dialog.HeartNoteDialog;
import com.melnelin.vzcsd.dialog.PermissionTipDialog;
import com.melnelin.vzcsd.dialog.QuickTopicDialog;
import com.melnelin.vzcsd.dialog.YouthModeLimitDialog;
import com.melnelin.vzcsd.ui.gift.fragment.GiftDialog;
import com.melnelin.vzcsd.ui.message.fragment.EmojiFragment0;
import com.melnelin.vzcsd.utils.AppUtil;
import com.melnelin.vzcsd.utils.ClickUtils;
import com.melnelin.vzcsd.utils.PUtil;
import com.melnelin.vzcsd.utils.PermissionInter;
import com.melnelin.vzcsd.utils.PersissionUtils;
import com.melnelin.vzcsd.utils.SharedsOtherInfo;
import com.melnelin.vzcsd.utils.ToastUtil;
import com.melnelin.vzcsd.utils.UmEvent;
import com.melnelin.vzcsd.utils.audio.AudioFocusHelper;
import com.melnelin.vzcsd.utils.mediaRecorderUtil.MediaPlayerUtils;
import com.melnelin.vzcsd.utils.mediaRecorderUtil.MediaRecorderUtilsAmr;
import com.melnelin.vzcsd.utils.mediaRecorderUtil.StateAudioObjUtils;
import com.melnelin.vzcsd.view.popwindow.VoiceAndVideoPopup;
import com.lxj.xpopup.XPopup;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.vanniktech.emoji.EmojiEditText;

import app.callback.OpenListener;
import app.config.ApiConfig;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.weyye.hipermission.PermissionItem;

import contract.ChatActionListener;

public class ChatInput extends RelativeLayout implements TextWatcher, View.OnClickListener, MediaRecorderUtilsAmr.OnMediaRecorderDisposeInterfa, MediaPlayerUtils.OnMediaPlayerUtilsInterfa {
    private static final String TAG = "ChatInput";
    /**
     * Subdirectory that getVoiceFilePath appends to the app's external music directory, or to the
     * cache directory, to form the recorder's output folder.
     */
    private static final String VOICE_DIR = "moyu/voice";

    private TextView recordTimeText;

    private ViewGroup voicePanel;
    /**
     * One request code shared by the audio, camera and storage requests; the grant results go to
     * the Activity's onRequestPermissionsResult, so the three cannot be told apart by code.
     */
    private final int requestCode = 100;

    /**
     * Constructor context, used for dialogs, popups and colors; onClick separately casts
     * getContext() to Activity.
     */
    private Context context;
    /**
     * Stays null until setChatBean; while null the call buttons only show a loading toast.
     */
    private ChatBean chatBean;
    private FragmentActivity activity;
    private FragmentManager fragmentManager;
    private QuickTextBean quickBean;

    private EmojiEditText inputEditText;
    private LinearLayout gifsPanel;
    private LinearLayout textPanel;
    private LinearLayout emoticonPanel;
    private View sendButton;
    private ConstraintLayout videoButton;
    private ImageView voiceButton;
    private View voiceAndVideoButton;
    private ConstraintLayout imageButton;
    private ConstraintLayout giftsButton;
    private ConstraintLayout voiceCallButton;
    private ConstraintLayout videoCallButton;
    private FrameLayout topicButton;
    private FrameLayout addButton;
    private ImageView addIcon;
    private LinearLayout morePanel;
    private View msgMoreButton;
    private ViewPager emojiPager;
    private View emoticonButton;

    /**
     * Filled only by updateLockBeans. A lock whose getLocked() is 1 opens a HeartNoteDialog in
     * place of the action. Assignments are never cleared, so a lock from an earlier ChatBean stays
     * when a later one has no entry of that type.
     */
    private ChatLockBean videoCallLock;
    private ChatLockBean voiceCallLock;
    private ChatLockBean videoLock;
    private ChatLockBean imageLock;

    private String nickName;
    /**
     * Set together with nickName, and only when the user's nick name is non-empty;
     * setViewFreeTelVideo picks its label by gender == 1.
     */
    private int gender;
    private TextView freeTelVideoText;

    private String recordFilePath;
    /**
     * Last value reported by onMediaRecorderTime, reset to 0 on each ACTION_DOWN on the voice
     * panel.
     */
    private int recordSeconds;

    /**
     * Read by rewardCountdown on every tick; replaced by each addMsgRewardTimer call.
     */
    private GirlMsgRewardBean msgReward;
    private View msgRewardView;
    private TextView msgRewardText;
    private ImageView msgRewardIcon;

    /**
     * Set true at the start of initEmojiPager, so callers that check it attach the pager adapter
     * only once.
     */
    private boolean emojiPagerLoaded;
    /**
     * True only when the text has a non-whitespace character, for example "  " gives false and "
     * a" gives true.
     */
    private boolean hasText;
    /**
     * Toggled by btn_add; true means morePanel is shown and the hide icon is used.
     */
    private boolean addPanelOpen;

    /**
     * Starts as NONE and holds the last mode set by applyInputMode; GFTS never changes it.
     */
    private InputMode inputMode = InputMode.NONE;
    private ChatActionListener chatView;
    /**
     * Reports whether the soft keyboard is up and how tall it is; applyInputMode branches on
     * isKeyboardActive().
     */
    private KeyboardLayout keyboardLayout;

    /**
     * The activity stored here is the one passed to the GiftDialog constructor; the voice button
     * in onClick uses a local Activity cast from getContext() instead.
     */
    public void setActivity(FragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * Needed for the quick-reply dialog; while null, showQuickReply does nothing once quickBean is
     * set.
     */
    public void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    /**
     * Instance obtained from StateAudioObjUtils and configured in initViews with the output
     * folder, file name and this view as listener.
     */
    private MediaRecorderUtilsAmr recorder;
    private final String voiceFileName = "moyuvoice";
    /**
     * Bound to the main looper so rewardCountdown can update views; its pending callbacks are
     * removed in onDetachedFromWindow.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    /**
     * While quickBean is null, the quick-reply buttons show a toast in place of the dialog.
     */
    public void setQuickBean(QuickTextBean quickBean) {
        this.quickBean = quickBean;
    }

    /**
     * GFTS only forwards to chatView.showGifsView; the other four values change panels and the
     * keyboard.
     */
    public enum InputMode {
        TEXT, VOICE, EMOTICON, GFTS, NONE
    }

    public InputMode getInputMode() {
        return inputMode;
    }

    /**
     * Delegates to keyboardLayout, so it reflects the state last reported by that layout.
     */
    public boolean isKeyboardActive() {
        return keyboardLayout.isKeyboardActive();
    }

    /**
     * The only constructor, taking the attribute set used when inflating from XML; the layout is
     * inflated into this view before initViews looks up its children.
     */
    public ChatInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.chat_input, this);
        initViews();
    }

    /**
     * Always returns true, so the three request methods always check the permission.
     */
    private boolean isPermissionCheckEnabled() {
        return true;
    }

    /**
     * Field initializers run before the constructor body, so permissionList, handler and inputMode
     * already exist here even though some are declared further down. The camera and storage items
     * added first form the list requested for the video, image and voice-and-video buttons.
     */
    private void initViews() {
        permissionList.add(new PermissionItem(Manifest.permission.CAMERA, "相机", R.drawable.permission_ic_camera));
        permissionList.add(new PermissionItem(Manifest.permission.WRITE_EXTERNAL_STORAGE, "存储", R.drawable.permission_ic_storage));
        videoButton = findViewById(R.id.btn_video);
        voiceButton = findViewById(R.id.iv_voice);
        giftsButton = findViewById(R.id.btn_gifts);
        voiceCallButton = findViewById(R.id.btn_call_voice);
        videoCallButton = findViewById(R.id.btn_call_video);
        topicButton = findViewById(R.id.btn_topic);
        addButton = findViewById(R.id.btn_add);
        addIcon = findViewById(R.id.iv_add);
        morePanel = findViewById(R.id.ll_more);
        keyboardLayout = findViewById(R.id.keyboard_layout);
        textPanel = findViewById(R.id.text_panel);
        sendButton = findViewById(R.id.btn_send);
        voiceAndVideoButton = findViewById(R.id.voice_and_video);

        msgMoreButton = findViewById(R.id.msg_more);
        msgMoreButton.setOnClickListener(this);

        sendButton.setOnClickListener(this);
        voiceAndVideoButton.setOnClickListener(this);
        giftsButton.setOnClickListener(this);
        videoCallButton.setOnClickListener(this);
        voiceCallButton.setOnClickListener(this);
        videoButton.setOnClickListener(this);
        addButton.setOnClickListener(this);
        topicButton.setOnClickListener(this);
        voiceButton.setOnClickListener(this);
        emoticonButton = findViewById(R.id.btnEmoticon);
        emoticonButton.setOnClickListener(this);
        emojiPager = findViewById(R.id.vp_emoji);
        imageButton = findViewById(R.id.btn_image);
        msgRewardView = findViewById(R.id.view_msg_reward);
        msgRewardText = findViewById(R.id.tv_msg_reward);
        msgRewardIcon = findViewById(R.id.iv_msg_reward);
        freeTelVideoText = findViewById(R.id.view_free_tel_video);
        // The recorder writes into the folder from getVoiceFilePath under the fixed file name and
        // reports progress, completion and errors back to this view.
        recorder = StateAudioObjUtils.getRecorderUtilsAmr(getContext()).
                init(getVoiceFilePath(getContext(), VOICE_DIR), voiceFileName).//录音导出目录和文件名
                setOnMediaRecorderDisposeInterfa(this);
        // The media player utility's listener is this view until onDetachedFromWindow sets it to
        // null.
        MediaPlayerUtils.getMediaPlayerUtils().setOnMediaPlayerUtilsInterfa(this);
        inputEditText = findViewById(R.id.input);
        // Emoji glyphs in the field are drawn at 20 dp, converted to pixels.
        inputEditText.setEmojiSize(PUtil.dip2px(20f));
        inputEditText.addTextChangedListener(this);
        // Both focus gain and plain clicks switch to TEXT, so tapping a field that already has
        // focus still brings back the text layout.
        inputEditText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    applyInputMode(InputMode.TEXT);
                }
            }
        });
        inputEditText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                applyInputMode(InputMode.TEXT);
            }
        });

        // The IME send action and a hardware Enter key both end here; event can be null for IME
        // actions, which the null check allows for.
        inputEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // 判断是否是发送或回车键事件
                if (actionId == EditorInfo.IME_ACTION_SEND || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    chatView.sendText();
                    return true; // 返回true表示事件已处理
                }
                return false; // 返回false表示未处理事件
            }
        });
        // Initial value counts raw length, while onTextChanged trims; a field starting with only
        // spaces is therefore true here until the text changes.
        hasText = !(inputEditText.getText().length() == 0);
        emoticonPanel = findViewById(R.id.emoticonPanel);

        voicePanel = findViewById(R.id.ll_voice_panel);
        gifsPanel = findViewById(R.id.gifsPanel);
        // The emoticon panel is sized to the last stored keyboard height so it fills the same
        // space the keyboard takes.
        ViewGroup.LayoutParams layoutParams = emoticonPanel.getLayoutParams();
        layoutParams.height = SharedsOtherInfo.getInstance().getKeyboardHeight();
        emoticonPanel.setLayoutParams(layoutParams);

        // Only the keyboard-shown state is handled; hiding the keyboard does nothing here.
        keyboardLayout.setKeyboardListener(new KeyboardLayout.KeyboardStateListener() {
            @Override
            public void onKeyboardStateChanged(boolean isActive, int keyboardHeight) {
                Logger.d("onKeyboardStateChanged", "isActive=" + isActive);
                if (isActive) {
                    chatView.showKeyboard();
                    // A zero height is skipped so a missing measurement neither overwrites the
                    // stored height nor collapses the panel; a new height, e.g. 820 after 760, is
                    // stored and the panel resized to it.
                    if (keyboardHeight != 0) {
                        if (keyboardHeight != SharedsOtherInfo.getInstance().getKeyboardHeight()) {
                            SharedsOtherInfo.getInstance().setKeyboardHeight(keyboardHeight);
                            ViewGroup.LayoutParams layoutParams = emoticonPanel.getLayoutParams();
                            layoutParams.height = SharedsOtherInfo.getInstance().getKeyboardHeight();
                            emoticonPanel.setLayoutParams(layoutParams);
                        }
                    }
                    // Focus is requested 250 ms later; gaining focus runs the focus listener,
                    // which applies TEXT mode.
                    keyboardLayout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (inputEditText != null) {
                                inputEditText.requestFocus();
                            }
                        }
                    }, 250);

                }
            }
        });

        imageButton.setOnClickListener(this);
    }


    /**
     * Dispatches on the clicked view's id; most cases end with a break, some guard cases return
     * early.
     */
    @Override
    public void onClick(View v) {
        // This local Activity hides the field set by setActivity; only the voice case uses it.
        Activity activity = (Activity) getContext();
        switch (v.getId()) {
            case R.id.btn_add:
                // Each tap flips the flag, so taps alternate between showing and hiding morePanel
                // and switch its icon to match.
                addPanelOpen = !addPanelOpen;
                if (addPanelOpen) {
                    addIcon.setImageResource(R.mipmap.icon_topic_add_hide);
                    morePanel.setVisibility(View.VISIBLE);
                } else {
                    addIcon.setImageResource(R.mipmap.icon_topic_add);
                    morePanel.setVisibility(View.GONE);
                }
                break;
            case R.id.btn_call_video:
                // Checks run in this order: data loaded, video-call lock, free ticket of type 0,
                // then the can_video flag; the first that applies ends the handler.
                UmEvent.onEventObject("msg_chat_vcall", "消息详情-视频通话", "视频通话");
                if (chatBean == null) {
                    ToastUtil.showToast(R.string.msg_error_is_loading_data);
                    return;
                }
                if (videoCallLock != null && videoCallLock.getLocked() == 1) {
                    new HeartNoteDialog(context, 1, videoCallLock).show();
                    return;
                }
                // With a free ticket of type 0 the call starts only from the dialog's click, with
                // startVideoChat(true); otherwise can_video == 1 starts it with false.
                if (chatBean.getFreeTelTicket() != null && chatBean.getFreeTelTicket().getType() == 0) {
                    // 展示免费视频通话弹窗
                    new FreeTelVideoDialog(context, chatBean.getFreeTelTicket(), new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            chatView.startVideoChat(true);
                        }
                    }).show();
                    return;
                }
                if (chatBean.getCan_video() == 1) {
                    chatView.startVideoChat(false);
                } else {
                    ToastUtil.showToast("当前用户没有拨打权限哦");
                }
                break;
            case R.id.btn_gifts:
                UmEvent.onEventObject("msg_gift", "消息详情-送礼", "送礼");
                // noFastClick2 filters repeated taps before the gift flow, which runs a network
                // check first.
                if (AppUtil.noFastClick2()) {
                    showGiftDialog();
                }
                break;
            case R.id.btn_keyboard2:
                // Shows the soft keyboard on the input field, then applies TEXT mode.
                InputMethodManager inputMethodManager3 = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager3.showSoftInput(inputEditText, InputMethodManager.SHOW_IMPLICIT);
                applyInputMode(InputMode.TEXT);
                break;
            case R.id.btn_call_voice:
                // Same order as the video call, without the free-ticket step: data loaded,
                // voice-call lock, then can_call == 1.
                UmEvent.onEventObject("msg_chat_scall", "消息详情-语音通话", "语音通话");
                if (chatBean == null) {
                    ToastUtil.showToast(R.string.msg_error_is_loading_data);
                    return;
                }
                if (voiceCallLock != null && voiceCallLock.getLocked() == 1) {
                    new HeartNoteDialog(context, 0, voiceCallLock).show();
                    return;
                }
                if (chatBean.getCan_call() == 1) {
                    chatView.startVoiceChat();
                } else {
                    ToastUtil.showToast("当前用户没有拨打权限哦");
                }
                break;
            case R.id.btn_send:
                // Sending is fully delegated; reading the text and clearing the field happen in
                // the listener.
                chatView.sendText();
                break;

            case R.id.msg_more:
            case R.id.btn_topic:
                // The handler goes on only when ClickUtils.isFastClick() returns true.
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                UmEvent.onEventObject("msg_reply", "消息详情-快捷回复", "快捷回复");
                showQuickReply();
                break;
            case R.id.btn_video:
                // The listener is set before the request starts; only onFinish acts, so a denied
                // or closed request leaves the screen unchanged.
                PersissionUtils.setOnPermissionInter(new PermissionInter() {
                    @Override
                    public void onFinish() {
                        UmEvent.onEventObject("msg_video", "消息详情-发视频", "发视频");
                        // HeartNoteDialog indexes used in this view: 0 voice call, 1 video call, 2
                        // image, 3 video.
                        if (videoLock != null && videoLock.getLocked() == 1) {
                            new HeartNoteDialog(context, 3, videoLock).show();
                            return;
                        }
                        chatView.sendVideo();
                    }

                    @Override
                    public void onDeny() {

                    }

                    @Override
                    public void onGuarantee() {

                    }

                    @Override
                    public void onClose() {

                    }
                });
                // Requests the camera and storage items built in initViews, with an empty third
                // argument.
                PersissionUtils.setPermissionList(context, permissionList, "");
                break;
            case R.id.btn_image:
                // Same permission flow as the video button, but onFinish checks imageLock and
                // calls sendImage.
                PersissionUtils.setOnPermissionInter(new PermissionInter() {
                    @Override
                    public void onFinish() {
                        UmEvent.onEventObject("msg_picture", "消息详情-发图片", "发图片");
                        if (imageLock != null && imageLock.getLocked() == 1) {
                            new HeartNoteDialog(context, 2, imageLock).show();
                            return;
                        }
                        chatView.sendImage();
                    }

                    @Override
                    public void onDeny() {

                    }

                    @Override
                    public void onGuarantee() {

                    }

                    @Override
                    public void onClose() {

                    }
                });
                PersissionUtils.setPermissionList(context, permissionList, "");
                break;
            case R.id.btnEmoticon:
                // Repeated taps toggle: applyInputMode closes the panel when EMOTICON is already
                // the mode and the keyboard is down.
                applyInputMode(InputMode.EMOTICON);
                break;
            case R.id.iv_voice:
                UmEvent.onEventObject("msg_voice", "消息详情-发语音", "发语音");
                // Audio is checked first, then storage; when either is missing a request is made
                // and the handler returns, so the user taps again after granting.
                if (activity != null) {
                    if (!requestAudio(activity)) {
                        return;
                    }
                    if (!requestStorage(activity)) {
                        return;
                    }
                } else {
                    return;
                }
                // Toggles between VOICE and TEXT from the current inputMode.
                if (inputMode == InputMode.VOICE) {
                    applyInputMode(InputMode.TEXT);
                } else {
                    applyInputMode(InputMode.VOICE);
                }
                break;
            case R.id.voice_and_video:
                // After the camera and storage flow, a popup offers video or voice calling, each
                // running the same checks as the separate call buttons.
                PersissionUtils.setOnPermissionInter(new PermissionInter() {
                    @Override
                    public void onFinish() {
                        new XPopup.Builder(context)
                                .asCustom(new VoiceAndVideoPopup(context, new VoiceAndVideoPopup.VoiceAndVideoListener() {
                                    @Override
                                    public void onVideoClick() {
                                        UmEvent.onEventObject("msg_chat_vcall", "消息详情-视频通话", "视频通话");
                                        if (chatBean == null) {
                                            ToastUtil.showToast(R.string.msg_error_is_loading_data);
                                            return;
                                        }
                                        if (videoCallLock != null && videoCallLock.getLocked() == 1) {
                                            new HeartNoteDialog(context, 1, videoCallLock).show();
                                            return;
                                        }
                                        if (chatBean.getFreeTelTicket() != null && chatBean.getFreeTelTicket().getType() == 0) {
                                            // 展示免费视频通话弹窗
                                            new FreeTelVideoDialog(context, chatBean.getFreeTelTicket(), new OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    chatView.startVideoChat(true);
                                                }
                                            }).show();
                                            return;
                                        }
                                        if (chatBean.getCan_video() == 1) {
                                            chatView.startVideoChat(false);
                                        } else {
                                            ToastUtil.showToast("当前用户没有拨打权限哦");
                                        }

                                    }

                                    @Override
                                    public void onVoiceClick() {
                                        UmEvent.onEventObject("msg_chat_scall", "消息详情-语音通话", "语音通话");
                                        if (chatBean == null) {
                                            ToastUtil.showToast(R.string.msg_error_is_loading_data);
                                            return;
                                        }
                                        if (voiceCallLock != null && voiceCallLock.getLocked() == 1) {
                                            new HeartNoteDialog(context, 0, voiceCallLock).show();
                                            return;
                                        }
                                        if (chatBean.getCan_call() == 1) {
                                            chatView.startVoiceChat();
                                        } else {
                                            ToastUtil.showToast("当前用户没有拨打权限哦");
                                        }

                                    }
                                }))
                                .show();
                    }

                    @Override
                    public void onDeny() {

                    }

                    @Override
                    public void onGuarantee() {

                    }

                    @Override
                    public void onClose() {

                    }
                });
                PersissionUtils.setPermissionList(context, permissionList, "");
                break;
            default:
                break;
        }
    }

    // 录音取消
    private void cancelVoiceRecord() {
        // Restores the idle background, pauses the recorder and clears its data without calling
        // saveRecord.
        voicePanel.setBackgroundResource(R.drawable.shape_voice_panel_bg);
        recorder.pauseRecord();
        recorder.cleartDataState();
    }

    // 完成录音
    private void finishVoiceRecord() {
        // saveRecord runs only when pauseRecord returns true.
        voicePanel.setBackgroundResource(R.drawable.shape_voice_panel_bg);
        if (recorder.pauseRecord()) {
            recorder.saveRecord();
        }
    }

    // 观察是否超出view边界
    private boolean isOutOfBounds(int x, int y) {
        // Horizontal limits are the view's own width, vertical ones extend 50 px beyond each edge:
        // with height 100, y = 140 is inside and y = 151 is outside.
        return x < 0 || x > getWidth()
                || y < -50 || y > getHeight() + 50;
    }


    /**
     * Installs the hold-to-record touch handling, so the voice panel does nothing on touch until
     * this runs. callback holds two image ids: index 0 for recording and index 1 for
     * release-to-cancel; view is the overlay shown while the finger is down.
     */
    public void setVocieRecordView(View view, int[] callback) {
        recordTimeText = view.findViewById(R.id.tv_record_time);
        ImageView recordStatusIcon = view.findViewById(R.id.iv_record_status);
        TextView recordContentText = view.findViewById(R.id.tv_record_text);
        voicePanel.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // 开始录音
                    view.setVisibility(View.VISIBLE);
                    // A press shows the overlay, resets the time label and recordSeconds, takes
                    // audio focus and starts recording.
                    recordTimeText.setText("00:00");
                    recordSeconds = 0;
                    voicePanel.setBackgroundResource(R.drawable.shape_voice_panel_bg_pressed);
                    // 获取音频焦点
                    AudioFocusHelper.getInstance(MyApplication.getInstance()).startFocus();
                    recorder.startRecord(context);
                    recordStatusIcon.setImageResource(callback[0]);
                } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    // 移动检测是否取消
                    boolean inBounds = isTouchOutsideView(v, event);
                    // Despite its name, inBounds is true when the finger is outside the panel,
                    // which picks callback[1] and the red text color.
                    recordStatusIcon.setImageResource(callback[inBounds ? 1 : 0]);
                    recordTimeText.setTextColor(inBounds
                            ? ContextCompat.getColor(context, R.color.color_ff4b4b)
                            : ContextCompat.getColor(context, R.color.white));
                    recordContentText.setTextColor(inBounds
                            ? ContextCompat.getColor(context, R.color.color_ff4b4b)
                            : ContextCompat.getColor(context, R.color.white));
                } else if (event.getAction() == MotionEvent.ACTION_UP ||
                        event.getAction() == MotionEvent.ACTION_CANCEL) {
                    // Releasing outside cancels the take; releasing inside finishes it.
                    // ACTION_CANCEL is tested the same way, so an interrupted gesture inside the
                    // panel still saves. Audio focus is then released.
                    if (isTouchOutsideView(v, event)) {
                        cancelVoiceRecord();
                    } else {
                        finishVoiceRecord();
                    }
                    view.setVisibility(View.GONE);
                    AudioFocusHelper.getInstance(MyApplication.getInstance()).stopFocus();
                }
                // Consuming every event keeps the MOVE and UP events coming to this listener after
                // DOWN.
                return true;
            }
        });
    }

    /**
     * Uses screen coordinates. Only the left edge, right edge and a point more than 40 px above
     * the top count as outside; moving below the view never does. With the view's top at y = 1000,
     * raw y 950 is outside and 980 is inside.
     */
    private boolean isTouchOutsideView(View view, MotionEvent event) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int x = location[0];
        int y = location[1];
        return event.getRawX() < x || event.getRawX() > x + view.getWidth() || event.getRawY() < y - 40;
    }

    /**
     * Sends the file together with the last value reported by onMediaRecorderTime. recordSeconds
     * is reset on each press, so a take that ends before any time callback sends 0.
     */
    @Override
    public void onMediaRecorderOK(File vecoiFie) {
        // The path is kept in recordFilePath before being sent; nothing is sent while chatView is
        // null.
        recordFilePath = vecoiFie.getPath();
        if (this.chatView != null) {
            this.chatView.sendVoice(recordFilePath, recordSeconds);
        }
    }

    @Override
    public void onMediaRecorderError() {
    }

    /**
     * The update is posted to the label so it runs on the UI thread; the label shows values as
     * "Ns", replacing the "00:00" set on press.
     */
    @Override
    public void onMediaRecorderTime(int i) {
        recordSeconds = i;
        if (recordTimeText != null) {
            recordTimeText.post(new Runnable() {
                @Override
                public void run() {
                    recordTimeText.setText(i + "s");
                }
            });

        }

    }

    /**
     * The argument is ignored; the take is cancelled, but only once setVocieRecordView has set the
     * time label.
     */
    @Override
    public void onMediaRecorderLengthTime(boolean b) {
        if (recordTimeText == null) {
            return;
        }
        cancelVoiceRecord();
    }

    @Override
    public void onMediaRecorder100Time(int i) {
    }

    @Override
    public void onMediaPlayerTime(int i) {
    }

    @Override
    public void onMediaPlayerError() {

    }

    @Override
    public void onMediaPlayerOk() {

    }


    /**
     * The flag is set first; the adapter has a single page, an EmojiFragment0 bound to the input
     * field, and uses the support fragment manager of the Activity cast from getContext().
     */
    private void initEmojiPager() {
        emojiPagerLoaded = true;
        FragmentActivity fm = (FragmentActivity) getContext();
        emojiPager.setAdapter(new FragmentStatePagerAdapter(fm.getSupportFragmentManager()) {

            @Override
            public int getCount() {
                return 1;
            }

            @Override
            public Fragment getItem(int i) {
                EmojiFragment0 fragment = new EmojiFragment0();
                fragment.setEditText(inputEditText);
                return fragment;
            }
        });
        emojiPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    /**
     * Holds the camera and storage items added in initViews; all three permission-gated buttons
     * pass this same list.
     */
    private List<PermissionItem> permissionList = new ArrayList<>();

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    /**
     * Recomputes hasText on every edit, including edits made through setText.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        hasText = s != null && s.toString().trim().length() > 0;
        onInputChanged();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * Callers check emojiPagerLoaded first; calling it again would attach a new adapter.
     */
    private void ensureEmojiPager() {
        initEmojiPager();
    }

    private void onInputChanged() {

    }

    /**
     * Empty until setImAccount; read by hideCallButtonsIfNeeded and passed to the gift dialog.
     */
    private String imAccount = "";
    private int chatUserId = 0;

    public void setImAccount(String imAccount) {
        this.imAccount = imAccount;
    }

    public void setchatUserID(int chatUserID) {
        this.chatUserId = chatUserID;
    }

    /**
     * Order matters: locks are read first, the button check reads imAccount (so setImAccount must
     * come earlier), gender is set before setViewFreeTelVideo picks its label, and that call
     * writes the ticket back onto chatBean.
     */
    public void setChatBean(ChatBean chatBean) {
        this.chatBean = chatBean;
        updateLockBeans();
        hideCallButtonsIfNeeded();
        if (chatBean != null && chatBean.getUser_info() != null) {
            if (!TextUtils.isEmpty(chatBean.getUser_info().getNick_name())) {
                this.nickName = chatBean.getUser_info().getNick_name();
                this.gender = chatBean.getUser_info().getGender();
            }
        }
        setViewFreeTelVideo(chatBean != null ? chatBean.getFreeTelTicket() : null);
    }

    /**
     * Only hides the gift and voice-and-video buttons; no shown code makes them visible again.
     */
    private void hideCallButtonsIfNeeded() {
        if (!TextUtils.isEmpty(imAccount)) {
            if (imAccount.equals(ApiConfig.profileFixMaleUrl)) {
                giftsButton.setVisibility(GONE);
                voiceAndVideoButton.setVisibility(GONE);
            }
        }
    }

    /**
     * Entries that are null or have an empty type are skipped, unknown types are ignored, and a
     * later entry of the same type replaces an earlier one.
     */
    private void updateLockBeans() {
        if (chatBean == null || chatBean.getFunctions() == null) {
            return;
        }
        for (ChatLockBean functions : chatBean.getFunctions()) {
            if (functions == null || TextUtils.isEmpty(functions.getType())) {
                continue;
            }
            switch (functions.getType()) {
                case "voice_call":
                    voiceCallLock = functions;
                    break;
                case "video":
                    videoLock = functions;
                    break;
                case "image":
                    imageLock = functions;
                    break;
                case "video_call":
                    videoCallLock = functions;
                    break;
            }
        }
    }

    /**
     * Stores the ticket on chatBean so the video-call checks see it. A null ticket or one of type
     * 1 hides the label; any other type shows one of two labels chosen by gender == 1.
     */
    public void setViewFreeTelVideo(FreeTelTicket freeTelTicket) {
        if (chatBean != null) {
            chatBean.setFreeTelTicket(freeTelTicket);
        }
        if (freeTelTicket == null) {
            freeTelVideoText.setVisibility(GONE);
        } else {
            freeTelVideoText.setVisibility(VISIBLE);
            String content = gender == 1 ? "可邀约" : "免费";
            if (freeTelTicket.getType() == 1) {
                freeTelVideoText.setVisibility(GONE);
                return;
            }
            freeTelVideoText.setText(content);
            freeTelVideoText.setVisibility(VISIBLE);
        }
    }


    /**
     * Public entry point; passing the current mode can toggle it off, as in the VOICE and EMOTICON
     * branches.
     */
    public void setInputMode(InputMode mode) {
        applyInputMode(mode);
    }

    /**
     * ADJUST_NOTHING is set before hiding the keyboard so the window does not resize as it closes
     * and the panel takes its place; ADJUST_RESIZE is restored when text entry returns.
     */
    private void applyInputMode(InputMode mode) {
        switch (mode) {
            case GFTS:
                // Only forwards to the listener; inputMode keeps its previous value.
                chatView.showGifsView();
                break;
            case TEXT:
                gifsPanel.setVisibility(GONE);
                // The panel swap and the switch back to ADJUST_RESIZE run 250 ms later, while
                // inputMode is set at once, so getInputMode reports TEXT before the panels change.
                keyboardLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        textPanel.setVisibility(VISIBLE);
                        voicePanel.setVisibility(GONE);
                        voiceButton.setImageResource(R.mipmap.chat_voice_pass);
                        emoticonPanel.setVisibility(GONE);
                        voiceButton.setVisibility(VISIBLE);
                        ((Activity) keyboardLayout.getContext()).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                    }
                }, 250);
                inputMode = InputMode.TEXT;
                break;
            case VOICE:
                gifsPanel.setVisibility(GONE);
                // Keyboard up: hide it and show the voice panel in its place.
                if (keyboardLayout.isKeyboardActive()) {
                    ((Activity) keyboardLayout.getContext()).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
                    InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(inputEditText.getApplicationWindowToken(), 0);
                    voicePanel.setVisibility(VISIBLE);
                    voiceButton.setImageResource(R.mipmap.chat_voice);
                    inputMode = InputMode.VOICE;
                } else if (mode == inputMode) {
                    // Already in VOICE with the keyboard down: show the keyboard and go back to
                    // text, with the panel swap delayed by 250 ms.
                    InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.showSoftInput(inputEditText, InputMethodManager.SHOW_IMPLICIT);
                    keyboardLayout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            textPanel.setVisibility(VISIBLE);
                            voicePanel.setVisibility(GONE);
                            voiceButton.setImageResource(R.mipmap.chat_voice);
                            emoticonPanel.setVisibility(GONE);
                            voiceButton.setVisibility(VISIBLE);
                            ((Activity) keyboardLayout.getContext()).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                        }
                    }, 250);
                    inputMode = InputMode.TEXT;
                } else {
                    ((Activity) keyboardLayout.getContext()).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
                    // Otherwise show the voice panel over an unchanged window size, hide emoticons
                    // and notify the listener.
                    emoticonPanel.setVisibility(GONE);
                    voiceButton.setVisibility(VISIBLE);
                    voicePanel.setVisibility(View.VISIBLE);
                    voiceButton.setImageResource(R.mipmap.chat_voice);
                    textPanel.setVisibility(VISIBLE);
                    inputMode = InputMode.VOICE;
                    chatView.showKeyboard();
                }
                break;
            case EMOTICON:
                gifsPanel.setVisibility(GONE);
                // Keyboard up: hide it and show the emoticon panel; the pager is built 100 ms
                // later if it was never built.
                if (keyboardLayout.isKeyboardActive()) {
                    ((Activity) keyboardLayout.getContext()).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
                    InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(inputEditText.getApplicationWindowToken(), 0);
                    emoticonPanel.setVisibility(View.VISIBLE);
                    emoticonPanel.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (!emojiPagerLoaded) {
                                ensureEmojiPager();
                            }
                        }
                    }, 100);
                    inputMode = InputMode.EMOTICON;
                } else if (mode == inputMode) {
                    ((Activity) keyboardLayout.getContext()).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                    // Already in EMOTICON with the keyboard down: close the panel, restore
                    // resizing and fall back to NONE.
                    emoticonPanel.setVisibility(GONE);
                    inputMode = InputMode.NONE;
                } else {
                    ((Activity) keyboardLayout.getContext()).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
                    // Otherwise show the panel and build the pager at once if needed.
                    emoticonPanel.setVisibility(View.VISIBLE);
                    if (!emojiPagerLoaded) {
                        ensureEmojiPager();
                    }
                    chatView.showKeyboard();
                    inputMode = InputMode.EMOTICON;
                }
                break;
            case NONE:
                gifsPanel.setVisibility(GONE);
                // The keyboard is hidden only when up; either way the emoticon panel closes and
                // the text bar stays visible, while voicePanel keeps its state.
                if (keyboardLayout.isKeyboardActive()) {
                    ((Activity) keyboardLayout.getContext()).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
                    InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(inputEditText.getApplicationWindowToken(), 0);
                } else {
                    ((Activity) keyboardLayout.getContext()).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                }
                emoticonPanel.setVisibility(GONE);
                textPanel.setVisibility(VISIBLE);
                voiceButton.setVisibility(VISIBLE);
                inputMode = InputMode.NONE;
                break;
            default:
                break;
        }

    }


    public void setText(String text) {
        // Goes through the text watcher, so hasText is recomputed.
        inputEditText.setText(text);
    }

    public Editable getText() {
        return inputEditText.getText();
    }

    /**
     * Delay before the first countdown tick after addMsgRewardTimer.
     */
    private static final int REWARD_TIMER_DELAY_MS = 50;
    private int counter = 0;

    /**
     * Each tick computes the seconds left from end_time, in seconds, against the current time in
     * seconds; while positive it formats the content with that value as its one argument and
     * reposts itself after 1000 ms. At zero or below it shows the expired state, deletes the
     * stored reward by rece_userid and stops posting.
     */
    @SuppressLint("SetTextI18n")
    private Runnable rewardCountdown = new Runnable() {
        @Override
        public void run() {
            // Example: end_time 1000 and current time 997 400 ms gives 997 seconds and leaveTime
            // 3, so about three more ticks pass before expiry.
            long leaveTime = msgReward.getEnd_time() - (System.currentTimeMillis() / 1000);
            if (leaveTime > 0) {
                msgRewardIcon.setImageResource(R.mipmap.icon_girl_msgreward_redpacket);
                msgRewardText.setText(String.format(msgReward.getContent(), leaveTime));
                msgRewardText.setTextColor(Color.parseColor("#F44E65"));
                handler.postDelayed(rewardCountdown, 1000);
            } else {
                msgRewardIcon.setImageResource(R.mipmap.icon_girl_msgreward_redpacket_gray);
                msgRewardText.setText("未及时回复奖励失效");
                msgRewardText.setTextColor(Color.parseColor("#AAAAAA"));
                DbManager.getInstance().getGrilMsgRewardDataDao().deleteById(msgReward.getRece_userid());
            }
        }
    };

    /**
     * Null data is ignored. The first tick comes after REWARD_TIMER_DELAY_MS (50 ms). Each call
     * starts another posting chain, which ends when its countdown runs out or the view is detached. Tapping the
     * banner hides it and opens the keyboard on the input field.
     */
    public void addMsgRewardTimer(GirlMsgRewardBean data) {
        if (data == null) {
            return;
        }
        // Replacing msgReward means any chain already running reads the new data on its next tick.
        msgReward = data;
        handler.postDelayed(rewardCountdown, REWARD_TIMER_DELAY_MS);
        msgRewardView.setVisibility(View.VISIBLE);
        msgRewardView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                inputEditText.requestFocus();
                InputMethodManager inputMethodManager3 = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager3.showSoftInput(inputEditText, InputMethodManager.SHOW_IMPLICIT);
                msgRewardView.setVisibility(View.GONE);
            }
        });
    }

    private GiftDialog giftDialog;

    /**
     * The youth-mode check is a network request, so the dialog or limit appears only when the
     * response or error arrives.
     */
    public void showGiftDialog() {
        checkYouthMode(isYouth -> {
            showGiftDialogOrLimit(isYouth);
        });
    }

    /**
     * In youth mode only the limit dialog appears. Otherwise the gift dialog is built once with
     * the activity from setActivity and reused, and a tap while it is showing does nothing.
     */
    private void showGiftDialogOrLimit(boolean isYouth) {
        if (isYouth) {
            showYouthModeLimit();
        } else {
            if (giftDialog == null) {
                giftDialog = new GiftDialog(activity);
                giftDialog.showDialog(imAccount, chatUserId, nickName);
            } else if (!giftDialog.isShowing()) {
                giftDialog.showDialog(imAccount, chatUserId, nickName);
            }
        }
    }

    /**
     * Stops the reward countdown and detaches the player listener; the recorder is released only
     * by release().
     */
    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(rewardCountdown);
        MediaPlayerUtils.getMediaPlayerUtils().setOnMediaPlayerUtilsInterfa(null);
        super.onDetachedFromWindow();
    }

    /**
     * Releases the recorder and dismisses the gift dialog if it is showing; the dialog reference
     * is kept.
     */
    public void release() {
        Logger.d("ChatInput -- >> ", "  release -->>");
        if (recorder != null) {
            recorder.release();
        }
        if (giftDialog != null && giftDialog.isShowing()) {
            giftDialog.dismiss();
        } else {
            Logger.d("CharInput -- >> ", "  GiftDialog release -->> ");
        }
    }

    /**
     * Reports true only for a successful response whose data has status 1; errors, a null response
     * or any other status report false.
     */
    private void checkYouthMode(OpenListener listener) {
        OkGo.<LzyResponse<YouthModeBean>>post(ApiConfig.teenGetUrl).tag(this).execute(new JsonCallback<LzyResponse<YouthModeBean>>() {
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
                // When context is null a successful response reports nothing to the listener.
                if (context == null) return;
                if (response != null) {
                    if (response.body().data != null && response.body().data.getStatus() == 1) {
                        if (listener != null) {
                            listener.onOpen(true);
                        }
                    } else {
                        if (listener != null) {
                            listener.onOpen(false);
                        }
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
     * Required before most handlers run, since they call chatView without a null check.
     */
    public void setChatView(ChatActionListener chatView) {
        this.chatView = chatView;
    }

    /**
     * Picks the app-specific external music directory when external storage is mounted, else the
     * cache directory, then appends filename.
     */
    private String getVoiceFilePath(Context context, String filename) {
        String path;
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            path = context.getExternalFilesDir(Environment.DIRECTORY_MUSIC)
                    + "/" + filename;
            Log.e("获取保存路径===001==>", path);
        } else {
            path = context.getCacheDir()
                    + "/" + filename;
            Log.e("获取保存路径===002==>", path);
        }
        return path;
    }

    /**
     * Shows a toast when quickBean is null; otherwise shows the dialog only when a fragment
     * manager was set.
     */
    private void showQuickReply() {
        if (quickBean == null) {
            ToastUtil.showToast("暂时没有快捷回复哦~");
            return;
        }
        if (fragmentManager != null) {
            QuickTopicDialog.getInstance(quickBean).show(fragmentManager);
        }
    }

    /**
     * Shown in place of the gift dialog when the youth-mode check reports true.
     */
    private void showYouthModeLimit() {
        new YouthModeLimitDialog(context).show();
    }


    // 动态获取麦克风权限
    public boolean requestAudio(Activity activity) {
        // 检查录音权限
        if (isPermissionCheckEnabled()) {
            // 检测是否权限
            if (activity.checkSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                // 申请一个（或多个）权限，并提供用于回调返回的获取码（用户定义）
                activity.requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO}, requestCode);
                // The explanatory dialog appears with the system request; returning false makes
                // the caller stop, and the grant result is not observed here.
                PermissionTipDialog permissionTipDialog = new PermissionTipDialog(getContext(), "录音权限使用说明:\n获取权限用于录制语音发布语音等场景");
                permissionTipDialog.show();
                return false;
            }
        }
        return true;
    }

    /**
     * Same pattern as requestAudio for the camera, with no explanatory dialog.
     */
    public boolean requestCamera(Activity activity) {
        // 检查相机权限
        if (isPermissionCheckEnabled()) {
            // 检测是否权限
            if (activity.checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                // 申请一个（或多个）权限，并提供用于回调返回的获取码（用户定义）
                activity.requestPermissions(new String[]{Manifest.permission.CAMERA}, requestCode);
                return false;
            }
        }
        return true;
    }


    /**
     * 获取外部存储读写权限
     */
    public boolean requestStorage(Activity activity) {
        // 检查存储权限
        if (isPermissionCheckEnabled()) {
            // 检测是否权限
            if (activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                // 申请一个（或多个）权限，并提供用于回调返回的获取码（用户定义）
                activity.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, requestCode);
                // The storage tip uses the dialog's one-argument constructor, without the custom
                // message that requestAudio passes.
                PermissionTipDialog permissionTipDialog = new PermissionTipDialog(getContext());
                permissionTipDialog.show();
                return false;
            }
        }
        return true;
    }
}
