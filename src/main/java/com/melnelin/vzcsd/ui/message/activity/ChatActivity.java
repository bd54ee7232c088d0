/*
 * Runs a one-to-one chat screen on the RongIM client. It loads and pages message history through
 * ChatPresenter, sends text, voice, image and video messages, and updates ChatAdapter when sends
 * succeed or fail and when messages arrive. The presenter reports back through the
 * ChatActionListener methods, such as onSendMessageSuccess, showReceiveMessage,
 * showSendMessageList and the two getUserInfoSuccess overloads. EventBus subscribers bring in menu
 * actions, gift and fly-screen events, free call tickets and quick text. OkGo server calls check
 * voice calls, video calls and coupons before handing off to AgoraCallManager. init must create
 * the presenter before initData asks it for history and for the ChatBean whose block and limit
 * flags the manual send paths check.
 */
package com.melnelin.vzcsd.ui.message.activity;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.LayoutTransition;
import android.animation.ObjectAnimator;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.IBinder;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.melnelin.vzcsd.MyApplication;
import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.base.BaseActivity;
import com.melnelin.vzcsd.bean.accost.AccostExtraBean;
import com.melnelin.vzcsd.bean.base.MessageEventBus;
import com.melnelin.vzcsd.bean.db.ConversationBean;
import com.melnelin.vzcsd.bean.db.GirlMsgRewardBean;
import com.melnelin.vzcsd.bean.guide.DialogChatMsgBean;
import com.melnelin.vzcsd.bean.guide.DialogGuideWomanCallBean;
import com.melnelin.vzcsd.bean.guide.GuideAuthorCallCacheBean;
import com.melnelin.vzcsd.bean.guide.GuideCallCacheBean;
import com.melnelin.vzcsd.bean.home.HasCallCouponBean;
import com.melnelin.vzcsd.bean.home.MoonFlyPushBean;
import com.melnelin.vzcsd.bean.login.LoginBean;
import com.melnelin.vzcsd.bean.main.MessageEvent;
import com.melnelin.vzcsd.bean.message.CallBean;
import com.melnelin.vzcsd.bean.message.ChatBean;
import com.melnelin.vzcsd.bean.message.ChatCardBean;
import com.melnelin.vzcsd.bean.message.ChatMenuBean;
import com.melnelin.vzcsd.bean.message.CustomGiftMessage;
import com.melnelin.vzcsd.bean.message.CustomGiftReceiveMessage;
import com.melnelin.vzcsd.bean.message.CustomImageMessage;
import com.melnelin.vzcsd.bean.message.CustomSVGAMessage;
import com.melnelin.vzcsd.bean.message.EventBean;
import com.melnelin.vzcsd.bean.message.FreeTelTicket;
import com.melnelin.vzcsd.bean.message.Message;
import com.melnelin.vzcsd.bean.message.MessageFactory;
import com.melnelin.vzcsd.bean.message.MsgTopBean;
import com.melnelin.vzcsd.bean.message.MsgTopEvent;
import com.melnelin.vzcsd.bean.message.QuickTextBean;
import com.melnelin.vzcsd.callback.JsonCallback;
import com.melnelin.vzcsd.callback.LzyResponse;
import com.melnelin.vzcsd.callback.MyServerException;
import com.melnelin.vzcsd.callhelper.AgoraCallManager;
import com.melnelin.vzcsd.callhelper.CallConstants;
import com.melnelin.vzcsd.db.DbManager;
import com.melnelin.vzcsd.dialog.AuchorInviteCallDialog;
import com.melnelin.vzcsd.dialog.CallNoteDialog;
import com.melnelin.vzcsd.dialog.ChatMsgDialog;
import com.melnelin.vzcsd.dialog.CommonDialog;
import com.melnelin.vzcsd.dialog.FreeTelVideoDialog;
import com.melnelin.vzcsd.dialog.GuideCompleteCallDialog;
import com.melnelin.vzcsd.dialog.TwoButtonDialog;
import com.melnelin.vzcsd.dialog.UserMoreDialog;
import com.melnelin.vzcsd.dialog.tree.TreeActionDialog;
import com.melnelin.vzcsd.event.GuideWomanCallEvent;
import com.melnelin.vzcsd.event.NextClickMsgEvent;
import com.melnelin.vzcsd.event.QuickTextEvent;
import com.melnelin.vzcsd.event.ReWardGiftEvent;
import com.melnelin.vzcsd.event.TaskActionEvent;
import com.melnelin.vzcsd.eventbean.ChatAutoBean;
import com.melnelin.vzcsd.ui.dynamic.utils.NickNameColorUtils;
import com.melnelin.vzcsd.ui.login.BindPhoneActivity;
import com.melnelin.vzcsd.ui.me.activity.TopUpMoneyActivity;
import com.melnelin.vzcsd.ui.message.adapter.ChatAdapter;
import com.melnelin.vzcsd.ui.message.presenter.ChatPresenter;
import com.melnelin.vzcsd.ui.message.topic.QuickTopicTextAdapter;
import com.melnelin.vzcsd.ui.web.CommonWebViewActivity;
import com.melnelin.vzcsd.utils.AppUtil;
import com.melnelin.vzcsd.utils.AudioUtil;
import com.melnelin.vzcsd.utils.ClickUtils;
import com.melnelin.vzcsd.utils.DownLoadUtils;
import com.melnelin.vzcsd.utils.GlideApp;
import com.melnelin.vzcsd.utils.GlideLoader;
import com.melnelin.vzcsd.utils.IMUtil;
import com.melnelin.vzcsd.utils.ImageLoadeUtils;
import com.melnelin.vzcsd.utils.LoadingDialogUtil;
import com.melnelin.vzcsd.utils.MsgHelper;
import com.melnelin.vzcsd.utils.PermissionUtils;
import com.melnelin.vzcsd.utils.PushUtil;
import com.melnelin.vzcsd.utils.RouterUtilKt;
import com.melnelin.vzcsd.utils.ScreenUtils;
import com.melnelin.vzcsd.utils.Shareds;
import com.melnelin.vzcsd.utils.SpUtils;
import com.melnelin.vzcsd.utils.StatusBarUtils;
import com.melnelin.vzcsd.utils.SvgPlayUtils;
import com.melnelin.vzcsd.utils.TaskEventUtilKt;
import com.melnelin.vzcsd.utils.ToastUtil;
import com.melnelin.vzcsd.utils.UmEvent;
import com.melnelin.vzcsd.view.ChatInput;
import com.melnelin.vzcsd.view.reward.RewardLayout;
import com.melnelin.vzcsd.view.reward.adapter.GiftAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.opensource.svgaplayer.SVGAImageView;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;
import io.rong.message.HQVoiceMessage;
import io.rong.message.TextMessage;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

import app.config.ApiConfig;
import app.config.AppConstants;
import contract.ChatActionListener;
import io.reactivex.functions.Consumer;
import app.callback.IntCallback;
import log.LogUtil;
import app.imagepicker.ImagePickerBuilder;

/**
 * 聊天界面
 */
public class ChatActivity extends BaseActivity implements ChatActionListener {

    /**
     * Request codes for the pickers, matched in onActivityResult. IMAGE_PREVIEW results carry a
     * single path and an isOri flag; the other three carry a selectItems path list.
     */
    private static final int REQUEST_CODE_CHOOSE_IMAGE = 0x45;
    private static final int REQUEST_CODE_CHOOSE_VIDEO = 0x46;
    private static final int REQUEST_CODE_CHOOSE_ALBUM = 0x47;
    private static final int IMAGE_PREVIEW = 0x190;

    @BindView(R.id.iv_back)
    ImageView iv_back;

    @BindView(R.id.tv_tell)
    TextView tv_tell;

    @BindView(R.id.tv_video)
    TextView tv_video;

    @BindView(R.id.iv_vip)
    ImageView iv_vip;

    @BindView(R.id.tv_chat_hint)
    TextView tvChatHint;

    @BindView(R.id.iv_more)
    ImageView iv_more;

    @BindView(R.id.tv_username)
    TextView tvUserName;

    @BindView(R.id.iv_online)
    View ivOnline;

    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;

    @BindView(R.id.rv_chat_list)
    RecyclerView rv_chat_list;

    @BindView(R.id.rv_topic)
    RecyclerView rvTopic;

    @BindView(R.id.input_panel)
    ChatInput input_panel;

    @BindView(R.id.view_record_float)
    View viewRecordFloat;

    @BindView(R.id.tv_msg_count)
    TextView tv_msg_count;

    @BindView(R.id.ll_next_msg_read)
    LinearLayout llNextMsgRead;

    /**
     * Plays SVGA gift animations for incoming gift messages, for the newest gift in a loaded
     * history page, and for PLAY_SVGA_G_EVENT.
     */
    @BindView(R.id.svga_image_for_chat_rview)
    SVGAImageView mSVGAImageView;
    //飞屏礼物
    @BindView(R.id.layout_reward)
    RewardLayout mRewardLayout;

    //月球动画
    @BindView(R.id.cl_moon_fly_main)
    ConstraintLayout clFlyAnim;
    @BindView(R.id.iv_moon_one_head)
    ImageView ivMoonOneHead;
    @BindView(R.id.iv_moon_two_head)
    ImageView ivMoonTwoHead;
    @BindView(R.id.tv_moon_content)
    TextView tvMoonContent;

    /**
     * Duration of the most recent voice entry read from the auto_bean list in initData.
     * autoSendMessage reads the duration from this field, not from its arguments.
     */
    private int mAutoTime;
    /**
     * Profile of the other user. init reads it from the local database, and it is replaced each
     * time getUserInfoSuccess(ConversationBean) runs. The call, reward and block paths return
     * early or show an error while it is null.
     */
    private ConversationBean mConversationBean;
    private ChatAdapter mAdapter;
    private LinearLayoutManager linearLayoutManager;
    private String im_account, nickName;
    private int chat_user_id;//对方用户id
    /**
     * Set in getUserInfoSuccess(ChatBean) to the own user id when the own gender is 1, and
     * otherwise to the partner's id. startVideoChat compares it with chat_user_id to choose the
     * wording of its toast.
     */
    private int man_user_id;//登陆的男性用户id
    /**
     * Counts non-blank texts submitted through sendText on this screen. The guide video call
     * dialog is tried only when the count equals exactly 3.
     */
    private int sendCount;
    private ChatPresenter mPresenter;
    /**
     * Guard checked at the top of showMsgTop. The method sets it to false on every exit.
     */
    private boolean isAddTop = false;
    /**
     * True while a fly-screen animation is running. playFlyActionMoonAnim returns at once while it
     * is set, so queued events play one after another.
     */
    private boolean isPlayBlindHandFly = false; //是否在播放一个盲盒等飞屏动画
    /**
     * First-in first-out queue of fly-screen events. Index 0 is the event on screen, and it is
     * removed when its animation ends.
     */
    private List<MoonFlyPushBean> flyAnimList = new ArrayList<>();
    @Override
    protected int getLayoutId() {
        return R.layout.activity_chat;
    }

    @Override
    protected void init() {
        StatusBarUtils.setWindowStatusFullWithWhiteFontBlack(mContext);
        // Registration is paired with the unregister in onDestroy, so every @Subscribe method
        // below is active for the whole life of the activity.
        EventBus.getDefault().register(this);
        im_account = getIntent().getStringExtra("im_account");
        // Runs asynchronously and can open a popup after the screen is built. It needs im_account,
        // so it must come after the intent extra is read.
        chatPopShow();
        LogUtil.d(" im_account =   " + im_account);
        // Every later send and history request goes through this presenter, so it is created
        // before the input panel is wired to this activity as its ChatActionListener.
        mPresenter = new ChatPresenter(mContext, this, im_account);
        mPresenter.start();
        input_panel.setChatView(this);
        input_panel.setImAccount(im_account);
        input_panel.setFragmentManager(getSupportFragmentManager());
        input_panel.setActivity(this);
        ((ViewGroup) findViewById(R.id.root)).getLayoutTransition()
                .enableTransitionType(LayoutTransition.CHANGE_APPEARING);
        initAdapter();
        // Marks the conversation as read when an account was passed in. onPause, finish and
        // showMsgTop repeat this call.
        if (im_account != null) {
            mPresenter.readMessages(im_account);
        }
        // Fills mConversationBean from the local database before the network chat info arrives. A
        // null result leaves the profile empty and skips the stored reward lookup.
        getUserInfoSuccess(DbManager.getInstance().getConversationDataDao().queryOne(im_account));
        initReward();
        if (!TextUtils.isEmpty(im_account)) {
            // When the partner is the account stored in ApiConfig.userCity, the more button is
            // hidden, so the block dialog cannot be opened for it.
            if (im_account.equals(ApiConfig.userCity)) {
                iv_more.setVisibility(View.GONE);
            }
        }
        //语音长按键小视图初始化
        input_panel.setVocieRecordView(viewRecordFloat, new int[]{R.mipmap.icon_chat_dialog_recording, R.mipmap.icon_chat_dialog_record_cancel});
    }

    /**
     * 消息弹窗
     */
    private void chatPopShow() {
        // Asks the server whether a chat_msg popup should appear for this partner. Only a reply
        // whose chat_pop_show equals chat_msg leads to showChatmsgDialog, using the partner id
        // from the reply. A null data body shows nothing.
        OkGo.<LzyResponse<ChatBean>>post(ApiConfig.chatInfoUrl)
                .params("chat_im_account", im_account)
                .params("chat_pop_show", "chat_msg")
                .tag(this)
                .execute(new JsonCallback<LzyResponse<ChatBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<ChatBean>> response) {
                        if (response.body().data != null) {
                            if ("chat_msg".equals(response.body().data.getChat_pop_show())) {
                                showChatmsgDialog(response.body().data.getChat_user_id());
                            }
                        }
                    }

                });
    }

    @Override
    protected void initData() {
        // Requests the first history page and the chat info. Both results come back later through
        // showSendMessageList and getUserInfoSuccess(ChatBean).
        mPresenter.getMessage(im_account);
        mPresenter.getChatInfo();
        // auto_bean holds a list of ChatAutoBean entries that are sent as soon as the screen
        // opens. Entries are started in list order. Image, voice and video entries download first,
        // so their sends can finish in another order.
        if (getIntent().hasExtra("auto_bean")) {
            List<ChatAutoBean> autoBeanList = (List<ChatAutoBean>) getIntent().getExtras().get("auto_bean");
            LogUtil.d(" initData = " + autoBeanList.size());
            for (ChatAutoBean autoBean : autoBeanList) {
                // A voice entry stores its duration in mAutoTime before autoSendMessage runs,
                // because that method takes the duration from the field.
                if (autoBean.getMsg_type().equals("voice")) {
                    //缓存语音时长
                    mAutoTime = autoBean.getDuration();
                }
                autoSendMessage(autoBean.getMsg_type(), autoBean.getContent());
            }

        } else {
            LogUtil.d(" initData = ");
        }
    }

    /**
     * Asks the server for permission to voice call the cached partner. It returns with a log line
     * if the profile has not loaded.
     */
    public void index_call() {
        if(mConversationBean==null){
            LogUtil.d("获取用户信息失败");
            return;
        }
        OkGo.<LzyResponse<CallBean>>post(ApiConfig.indexCallUrl)
                .params("host_user_id", mConversationBean.getUser_id())
                .tag(this)
                .execute(new JsonCallback<LzyResponse<CallBean>>() {
                    @Override
                    public void onError(Response<LzyResponse<CallBean>> response) {
                        // Server errors are handled by code. 100010 offers to open
                        // BindPhoneActivity. 100007, 100008 and 100009 open the fast pay dialog
                        // and show the message as a toast. 100013 and 100014 show the message in a
                        // hint dialog. Any other code, and any failure that is not a
                        // MyServerException, falls back to JsonCallback's own handling.
                        if (response.getException() instanceof MyServerException) {
                            MyServerException e = (MyServerException) response.getException();
                            if (e.getCode() == 100010) {
                                CommonDialog dialog = new CommonDialog(mContext, "温馨提示");
                                dialog.setShowHint(e.getMsg());
                                dialog.setOkText("去绑定");
                                dialog.setCancelText("取消");
                                dialog.setOnSureListener(() -> {
                                    Intent intent = new Intent(mContext, BindPhoneActivity.class);
                                    mContext.startActivity(intent);
                                });
                                dialog.show();
                            } else if (e.getCode() == 100007 || e.getCode() == 100008 || e.getCode() == 100009) {
                                RouterUtilKt.showFastPayDialog(ChatActivity.this, e, 3);
                                ToastUtil.showToast(e.getMsg());
                            } else if (e.getCode() == 100013) {
                                TwoButtonDialog buttonDialog = new TwoButtonDialog(mContext, "温馨提示");
                                buttonDialog.setShowHint(e.getMsg());
                                buttonDialog.setCancalText("确定");
                                buttonDialog.show();
                            } else if (e.getCode() == 100014) {
                                TwoButtonDialog buttonDialog = new TwoButtonDialog(mContext, "温馨提示");
                                buttonDialog.setShowHint(e.getMsg());
                                buttonDialog.show();

                            } else {
                                super.onError(response);
                            }

                        } else {
                            super.onError(response);
                        }
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<CallBean>> response) {
                        // Only data with permit equal to 1 starts the Agora voice call, with
                        // SOURCE_CHAT as the source. A null body or any other permit value ends
                        // without feedback.
                        if (response.body().data != null && response.body().data.getPermit() == 1) {
                            //状态友盟打点发布
                            UmEvent.onEventObject(UmEvent.MESSAGE_CHAT_DETI_CALL_VOICE, UmEvent.MESSAGE_FRAGMENT_NAME, UmEvent.MESSAGE_CHAT_DETI_CALL_VOICE_NAME);
                            AgoraCallManager.getInstance().sendSoundCall(response.body().data.getUser_info(), CallConstants.SOURCE_CHAT);
                        }
                    }
                });
    }

    private void initAdapter() {
        mAdapter = new ChatAdapter(mContext, rv_chat_list);
        refreshLayout.setColorSchemeColors(Color.parseColor("#F78361"), Color.parseColor("#F54B64"));
        // Pull to refresh asks for older history, using the oldest loaded message at index 0 as
        // the anchor. With an empty list it passes null.
        refreshLayout.setOnRefreshListener(() -> {
            LogUtil.d(" onRefresh getDataSize = " + mAdapter.getDatas().size());
            mPresenter.getMessage(mAdapter.getDataSize() > 0 ? mAdapter.getDatas().get(0).getMessage() : null);
        });
        linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_chat_list.setLayoutManager(linearLayoutManager);
        rv_chat_list.setAdapter(mAdapter);
        // Sets the status text of each CustomGiftMessage already in the adapter to claimed, then
        // redraws the list.
        for (Message message : mAdapter.getDatas()) {
            if (message instanceof CustomGiftMessage) {
                ((CustomGiftMessage) message).getmMyCustomBean().getExt_info().setGift_status_text("已领取");
            }
        }
        mAdapter.notifyDataSetChanged();
        // The adapter's gift entry point opens the input panel's gift dialog.
        mAdapter.setShowGift(() -> input_panel.showGiftDialog());
    }

    private void initReward() {
        mRewardLayout.setGiftAdapter(new GiftAdapter(mContext));
    }

    /**
     * 监听键盘事件
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is checked, so each tap gives one decision. State 2 closes the voice or
        // emoticon panel. State 1 hides the soft keyboard using the focused view's window token.
        // The event is then passed to super, so the tap still reaches the view under it.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            int state = isShouldHideKeyboard(v, ev);
            if (state == 2) {
                input_panel.setInputMode(ChatInput.InputMode.NONE);
            } else if (state == 1) {
                if (v != null) {
                    IBinder token = v.getWindowToken();
                    if (token != null) {
                        hideKeyboard(token);
                    }
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    private void hideKeyboard(IBinder token) {
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (im != null) {
                im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * 点击输入面板以外区域时
     * return 0:没有操作输入法
     * 1:隐藏键盘
     * 2:收起语音表情等面板
     */
    private int isShouldHideKeyboard(View v, MotionEvent event) {
        // Does its check only while the keyboard is active or the voice or emoticon panel is open.
        // In every other state it returns 0.
        if (input_panel.isKeyboardActive() || input_panel.getInputMode() == ChatInput.InputMode.VOICE || input_panel.getInputMode() == ChatInput.InputMode.EMOTICON) {
            int[] l = {0, 0};
            input_panel.getLocationInWindow(l);
            // Builds the panel's rectangle in window coordinates. For example, a panel at (0,
            // 1500) that is 1080 by 300 gives left 0, top 1500, right 1080 and bottom 1800.
            int left = l[0], top = l[1], bottom = top + input_panel.getHeight(), right = left + input_panel.getWidth();


            // The comparisons are strict, so a touch exactly on an edge counts as outside. In the
            // example, a tap at y 1400 is above top, which gives 1 if the keyboard is active and 2
            // otherwise. A tap at y 1600 inside the panel gives 0.
            if (!(event.getX() > left) || !(event.getX() < right)
                    || !(event.getY() > top) || !(event.getY() < bottom)) {
                if (input_panel.isKeyboardActive()) {
                    return 1;
                } else {
                    return 2;
                }
            } else {
                return 0;
            }
        }
        return 0;
    }


    @Override
    public void sendText() {
        // Input that is null, empty or only whitespace is rejected with a toast. The untrimmed
        // text is what gets sent.
        if (input_panel != null && input_panel.getText() != null) {
            if (!TextUtils.isEmpty(input_panel.getText().toString().trim())) {
                sendTextMessage(input_panel.getText().toString());
                input_panel.setText("");
                // The counter goes up after every non-blank submit, whatever sendTextMessage
                // decides. The guide dialog is tried on the third submit only.
                sendCount++;
                if (sendCount == 3) {
                    showGuideVideoCallDialog();
                }
            } else {
                ToastUtil.showToast("不能发送空白消息");
            }
        } else {
            ToastUtil.showToast("不能发送空白消息");
        }

    }

    /**
     * Shared text send path used by typed input, quick-text events and topic chips. The checks run
     * in this order: presenter present; chat info loaded (if not, it is requested again and the
     * user is asked to retry); tip code 300001, which offers recharge; blocked by the partner;
     * message limit; empty text; own profile cached. The first check that fails shows its message
     * and stops the send.
     */
    private void sendTextMessage(String text) {
        if (mPresenter == null) {
            ToastUtil.showToast(R.string.msg_error_is_loading_data);
            return;
        }
        if (mPresenter.getChatBean() == null) {
            ToastUtil.showToast("正在获取数据,请重试~");
            mPresenter.getChatInfo();
            return;
        }
        if (!TextUtils.isEmpty(mPresenter.getChatBean().getTip_code()) && mPresenter.getChatBean().getTip_code().equals("300001")) {
            CommonDialog dialog = new CommonDialog(mContext, "温馨提示");
            dialog.setShowHint(mPresenter.getChatBean().getMsg_limit_tip());
            dialog.setOkText("去充值");
            dialog.setCancelText("取消");
            dialog.setOnSureListener(() -> {
                Intent intent = new Intent(mContext, TopUpMoneyActivity.class);
                mContext.startActivity(intent);
            });
            dialog.show();
            return;
        }
        if (mPresenter.getChatBean() != null && mPresenter.getChatBean().getIs_blocked() == 1) {
            ToastUtil.showToast("对方已把你拉黑，暂无法互动！");
            return;
        }
        if (mPresenter.getChatBean() != null && mPresenter.getChatBean().getMsg_limit() == 1) {
            TwoButtonDialog buttonDialog = new TwoButtonDialog(mContext, "温馨提示");
            buttonDialog.setShowHint(mPresenter.getChatBean().getMsg_limit_tip());
            buttonDialog.setCancalText("确定");
            buttonDialog.show();
            return;
        }
        if (TextUtils.isEmpty(text)) {
            ToastUtil.showToast("输入为空");
            return;
        }
        LoginBean.UserInfoBean myInfo = Shareds.getInstance().getMyInfo();
        if (myInfo == null) {
            ToastUtil.showToast(R.string.msg_error_is_loading_data);
            return;
        }
        // Attaches the own id, nickname and avatar as RongIM UserInfo. An empty avatar gives a
        // null portrait Uri rather than parsing an empty string.
        TextMessage txtMsg = TextMessage.obtain(text);
        UserInfo userInfo = new UserInfo(String.valueOf(myInfo.getUser_id()),
                myInfo.getNick_name(), !TextUtils.isEmpty(myInfo.getAvatar())? Uri.parse(myInfo.getAvatar()):null);
        txtMsg.setUserInfo(userInfo);
        // Builds a private-conversation message addressed to im_account. Typed sends pass true as
        // the second sendMessage argument, while autoSendMessage passes false.
        io.rong.imlib.model.Message message = io.rong.imlib.model.Message.obtain(im_account, Conversation.ConversationType.PRIVATE, txtMsg);
        mPresenter.sendMessage(message, true);
    }

    @Override
    public void onSendMessageSuccess(io.rong.imlib.model.Message message) {
        // Looks for the sent message by id, starting from the newest item, and stops at the first
        // match. The match is replaced with a fresh view model built by MessageFactory.
        int size = mAdapter.getDataSize();
        String his = "";
        for (int i = size - 1; i >= 0; i--) {
            if (message.getMessageId() == mAdapter.getDatas().get(i).getMessage().getMessageId()) {
                Message msg = MessageFactory.getMessage(message);
                // The time flag stored in extra is computed against the item at size - 2, the
                // second-to-last item in the list. When the list holds only one item, extra is set
                // to 1, the same value the first message of an empty list gets.
                if ((size - 2) >= 0) {
                    his = IMUtil.isHasTime(msg.getMessage(), mAdapter.getDatas().get(size - 2).getMessage());
                    msg.getMessage().setExtra(his);
                } else {
                    msg.getMessage().setExtra("1");
                }
                mAdapter.replaceItem(msg, i);
                break;
            }

        }

        // A successful send deletes the stored message reward record for this partner from the
        // local database.
        if (mConversationBean != null) {
            DbManager.getInstance().getGrilMsgRewardDataDao().deleteById(String.valueOf(mConversationBean.getUser_id()));
        }
        mAdapter.scrollToBottom();
    }

    @Override
    public void onSendMessageFail(RongIMClient.ErrorCode errorCode, int messageID) {
        // Each item whose id matches is marked FAILED and rebuilt, so the adapter can show it as
        // failed. A null error code stops there without a toast. Network-down and recall-parameter
        // codes show no toast. Codes not listed show a generic failure message.
        for (int i = mAdapter.getDataSize() - 1; i >= 0; i--) {
            if (mAdapter.getDatas().get(i).getMessage().getMessageId() == messageID) {
                io.rong.imlib.model.Message msg = mAdapter.getDatas().get(i).getMessage();
                msg.setSentStatus(io.rong.imlib.model.Message.SentStatus.FAILED);
                mAdapter.replaceItem(MessageFactory.getMessage(msg), i);
                if (errorCode == null) {
                    return;
                }
                switch (errorCode) {
                    case RC_MSG_SIZE_OUT_OF_LIMIT:
                        ToastUtil.showToast("消息超过最大长度");
                        break;
                    case RC_NETWORK_IS_DOWN_OR_UNREACHABLE:
                        break;
                    case RC_CONN_OTHER_DEVICE_LOGIN:
                        ToastUtil.showToast(getString(R.string.kick_logout));
                        break;
                    case RC_MSG_BLOCKED_SENSITIVE_WORD:
                        ToastUtil.showToast(getString(R.string.chat_content_bad));
                        break;
                    case REJECTED_BY_BLACKLIST:
                        ToastUtil.showToast("对方已把你拉黑，消息发送失败");
                        break;
                    case MSG_SEND_OVERFREQUENCY:
                        ToastUtil.showToast("发消息的频率过高");
                        break;
                    case RC_RECALL_PARAMETER_INVALID:
                        break;
                    case RC_NET_UNAVAILABLE:
                    case RC_NET_CHANNEL_INVALID:
                        ToastUtil.showToast("呀！掉网了！请等一等！");
                        break;
                    case RC_SIGHT_MSG_DURATION_LIMIT_EXCEED:
                        ToastUtil.showToast("发送的视频时长超出限制");
                        break;
                    default:
                        ToastUtil.showToast("消息发送失败");
                        break;
                }
            }
        }

    }

    @Override
    public void showReceiveMessage(io.rong.imlib.model.Message message) {
        // MessageFactory turns the RongIM message into a view model. If it returns null, the list
        // is not changed, but the expansion block below still runs.
        Message msg = null;
        String his = "";
        if (message != null) {
            msg = MessageFactory.getMessage(message);
            if (msg != null) {
                // A sent CustomImageMessage from the current user replaces the placeholder item
                // whose id equals the oldMessageId in its ext info. If no item matches, nothing is
                // added. Images from other users, and every other message type, are appended at
                // the end with a time flag computed against the last item.
                if (msg instanceof CustomImageMessage && message.getSentStatus().getValue() == io.rong.imlib.model.Message.SentStatus.SENT.getValue()) {
                    if (message.getSenderUserId().equals(RongIMClient.getInstance().getCurrentUserId())) {
                        for (int i = mAdapter.getDataSize() - 1; i >= 0; i--) {
                            if (mAdapter.getDatas().get(i).getMessage().getMessageId() == ((CustomImageMessage) msg).getmMyCustomBean().getExt_info().getOldMessageId()) {
                                mAdapter.replaceItem(msg, i);
                                break;
                            }
                        }

                    } else {
                        if (mAdapter.getDataSize() == 0) {
                            msg.getMessage().setExtra("1");
                        } else {
                            his = IMUtil.isHasTime(msg.getMessage(), mAdapter.getDatas().get(mAdapter.getDataSize() - 1).getMessage());
                            msg.getMessage().setExtra(his);
                        }
                        mAdapter.addEndItem(msg);
                    }
                } else {
                    if (mAdapter.getDataSize() == 0) {
                        msg.getMessage().setExtra("1");
                    } else {
                        his = IMUtil.isHasTime(msg.getMessage(), mAdapter.getDatas().get(mAdapter.getDataSize() - 1).getMessage());
                        msg.getMessage().setExtra(his);
                    }
                    mAdapter.addEndItem(msg);
                }
            }
            // The expansion keys image_host and show_image are joined as host plus path to form
            // the SVGA source. Playback happens only when at least one key is non-empty and the
            // sender is not this account. Any exception while reading or playing is caught and
            // logged, so it cannot stop message display.
            if (message.getExpansion() != null) {
                String imageHost = null;
                String svag_url = null;
                try {
                    svag_url = message.getExpansion().get("show_image");
                    imageHost = message.getExpansion().get("image_host");
                    String showEnd = message.getExpansion().get("showEnd");
                    if ((!TextUtils.isEmpty(imageHost) || !TextUtils.isEmpty(svag_url)) && !Shareds.getInstance().getImAccount().equals(message.getSenderUserId())) {
                        // Plays each message once per user. The sent time is stored in preferences
                        // under IM_USER_ID followed by the message id and the own user id. When
                        // that stored value already equals this message's sent time, playback is
                        // skipped.
                        if (!(message.getSentTime() + "").equals(SpUtils.getString("IM_USER_ID" + message.getMessageId() + Shareds.getInstance().getUserId(), ""))) {
                            SvgPlayUtils.INSTANCE.playAnimation(imageHost + svag_url, mSVGAImageView, "0",
                                    ActivityUtils.getTopActivity());
                            SpUtils.put("IM_USER_ID" + message.getMessageId() +
                                    Shareds.getInstance().getUserId(), message.getSentTime());
                        }
                        // Writes showEnd=true into the message's RongIM expansion. This runs
                        // whether or not playback was skipped above.
                        updateExpansion(message.getUId());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                LogUtil.i("svga礼物播放", imageHost + svag_url);
            }
        }
    }

    /**
     * Appends a message that was just sent locally, with its time flag, and scrolls to it.
     * SEND_G_EVENT also reaches this method. Nothing happens while the adapter or list view is not
     * bound.
     */
    @Override
    public void showSendMessage(io.rong.imlib.model.Message message) {
        String his = "";
        if (message != null) {
            Message msg = MessageFactory.getMessage(message);
            if (msg != null) {
                if (mAdapter != null && rv_chat_list != null) {
                    if (mAdapter.getDataSize() == 0) {
                        msg.getMessage().setExtra("1");
                    } else {
                        his = IMUtil.isHasTime(msg.getMessage(), mAdapter.getDatas().get(mAdapter.getDataSize() - 1).getMessage());
                        msg.getMessage().setExtra(his);
                    }
                    mAdapter.addEndItem(msg);
                    rv_chat_list.scrollToPosition(mAdapter.getItemCount() - 1);
                }
            }
        }
    }

    @Override
    public void showSendMessageList(List<Message> list) {
        // Presenter results can arrive after the user has left, so the method returns at once when
        // the activity is finishing or destroyed.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        int size = mAdapter.getDatas().size();
        refreshLayout.setRefreshing(false);
        // A non-empty list means this page is older history from pull to refresh, so it is
        // inserted at the top. The first page replaces the empty list and scrolls to the bottom.
        if (size != 0) {
            mAdapter.addTopItems(list);
            refreshLayout.setRefreshing(false);
        } else {
            mAdapter.updateItems(list);
            mAdapter.scrollToBottom();
        }
        // Checks the new page for an unplayed gift animation.
        playAnima(list);
    }

    private void playAnima(List<Message> list) {
        if (Shareds.getInstance().getImAccount() == null) {
            return;
        }
        // Walks the page from newest to oldest and handles only the first CustomSVGAMessage not
        // sent by this account, then breaks. Older gift messages in the same page are not played.
        // The same once-per-message preference key as in showReceiveMessage decides whether it
        // plays.
        for (int i = list.size() - 1; i >= 0; i--) {
            CustomSVGAMessage message = null;
            if (list.get(i) instanceof CustomSVGAMessage &&
                    !Shareds.getInstance().getImAccount().equals(list.get(i).getMessage().getSenderUserId())) {
                message = (CustomSVGAMessage) list.get(i);
                LogUtil.i("svga礼物播放", JSON.toJSON(message),
                        Shareds.getInstance().getImAccount(), list.get(i).getMessage().getTargetId());
                if (message != null) {
                    String svag_url = message.getMessage().getExpansion().get("show_image");
                    String imageHost = message.getMessage().getExpansion().get("image_host");
                    String show_end = message.getMessage().getExpansion().get("showEnd");
                    //同一条消息只播放一次
                    if (!TextUtils.isEmpty(imageHost) || !TextUtils.isEmpty(svag_url)) {
                        if (!(list.get(i).getMessage().getSentTime() + "").equals(SpUtils.getString("IM_USER_ID" + list.get(i).getMessage().getMessageId() + Shareds.getInstance().getUserId(), ""))) {
                            SvgPlayUtils.INSTANCE.playAnimation(imageHost + svag_url, mSVGAImageView, "0",
                                    ActivityUtils.getTopActivity());
                            SpUtils.put("IM_USER_ID" + list.get(i).getMessage().getMessageId() +
                                    Shareds.getInstance().getUserId(), list.get(i).getMessage().getSentTime() + "");
                            LogUtil.i("ChatActivity", Shareds.getInstance().getImAccount(),
                                    SpUtils.getString("IM_USER_ID" + list.get(i).getMessage().getMessageId() + Shareds.getInstance().getUserId(), ""),
                                    list.get(i).getMessage().getSentTime());
                        }
                    }
                    LogUtil.i("svga礼物播放", imageHost + svag_url);
                }
                break;
            }
        }
    }

    @Override
    public void showKeyboard() {
        if (rv_chat_list != null) {
            // Keeps the newest message in view when the keyboard opens.
            rv_chat_list.scrollToPosition(mAdapter.getItemCount() - 1);
        }
    }

    @Override
    public void sendVoice(String path, int time) {
        if (mPresenter == null) {
            return;
        }
        if (TextUtils.isEmpty(path)) {
            return;
        }
        if (mPresenter.getChatBean() != null && mPresenter.getChatBean().getIs_blocked() == 1) {
            ToastUtil.showToast("对方已把你拉黑，暂无法互动！");
            return;
        }
        if (mPresenter.getChatBean() != null && mPresenter.getChatBean().getMsg_limit() == 1) {
            TwoButtonDialog buttonDialog = new TwoButtonDialog(mContext, "温馨提示");
            buttonDialog.setShowHint(mPresenter.getChatBean().getMsg_limit_tip());
            buttonDialog.setCancalText("确定");
            buttonDialog.show();
        } else {
            Uri uri = Uri.fromFile(new File(path));
            HQVoiceMessage voiceMessage = HQVoiceMessage.obtain(uri, time);
            LoginBean.UserInfoBean myInfo = Shareds.getInstance().getMyInfo();
            if (myInfo != null) {
                UserInfo autoUserInfo = new UserInfo(String.valueOf(myInfo.getUser_id()), myInfo.getNick_name(), Uri.parse(myInfo.getAvatar()));
                AccostExtraBean bean = new AccostExtraBean();
                // auto_msg in the serialized AccostExtraBean is 1 when the own gender is 0 and 2
                // for any other value. The extra is attached only when the own profile is cached.
                if (Shareds.getInstance().getMyInfo() != null && Shareds.getInstance().getMyInfo().getGender() == 0) {
                    bean.setAuto_msg(1);
                } else {
                    bean.setAuto_msg(2);
                }
                autoUserInfo.setExtra(new Gson().toJson(bean));
                voiceMessage.setUserInfo(autoUserInfo);
            }
            mPresenter.sendMessage(io.rong.imlib.model.Message.obtain(im_account, Conversation.ConversationType.PRIVATE, voiceMessage), true);
        }
    }

    @Override
    public void sendImage() {
        // The block check comes first. The picture limit, which offers the recharge screen, is
        // checked before the message limit. With both clear, AppConstants.USE_IMAGE_PICKER picks
        // the picker: the image picker (no camera, up to 3 images) returns
        // REQUEST_CODE_CHOOSE_IMAGE, and the album screen returns REQUEST_CODE_CHOOSE_ALBUM.
        if (mPresenter.getChatBean() != null && mPresenter.getChatBean().getIs_blocked() == 1) {
            ToastUtil.showToast("对方已把你拉黑，暂无法互动！");
            return;
        }
        if (mPresenter.getChatBean() != null && mPresenter.getChatBean().getPic_limit() == 1) {
            CommonDialog dialog = new CommonDialog(mContext, "温馨提示");
            dialog.setShowHint(mPresenter.getChatBean().getPic_limit_tip());
            dialog.setOkText("去充值");
            dialog.setCancelText("取消");
            dialog.setOnSureListener(() -> {
                Intent intent = new Intent(mContext, TopUpMoneyActivity.class);
                startActivity(intent);
            });
            dialog.show();
        } else if (mPresenter.getChatBean() != null && mPresenter.getChatBean().getMsg_limit() == 1) {
            TwoButtonDialog buttonDialog = new TwoButtonDialog(mContext, "温馨提示");
            buttonDialog.setShowHint(mPresenter.getChatBean().getMsg_limit_tip());
            buttonDialog.setCancalText("确定");
            buttonDialog.show();
        } else {
            if (AppConstants.USE_IMAGE_PICKER) {
                ImagePickerBuilder.getInstance()
                        .setTitle("图片")
                        .showCamera(false)
                        .showImage(true)
                        .showVideo(false)
                        .setSingleType(true)
                        .setShowOriginal(true)
                        .setMaxCount(3)
                        .setImageLoader(new GlideLoader())
                        .start(this, REQUEST_CODE_CHOOSE_IMAGE);
            } else {
                UserAlbumsPickerActivity.start(this, REQUEST_CODE_CHOOSE_ALBUM);
            }
        }
    }

    @Override
    public void sendVideo() {
        // Uses the same checks as sendImage, so the picture limit flag and its recharge dialog
        // also govern video sends.
        if (mPresenter.getChatBean() != null && mPresenter.getChatBean().getIs_blocked() == 1) {
            ToastUtil.showToast("对方已把你拉黑，暂无法互动！");
            return;
        }
        if (mPresenter.getChatBean() != null && mPresenter.getChatBean().getPic_limit() == 1) {
            CommonDialog dialog = new CommonDialog(mContext, "温馨提示");
            dialog.setShowHint(mPresenter.getChatBean().getPic_limit_tip());
            dialog.setOkText("去充值");
            dialog.setCancelText("取消");
            dialog.setOnSureListener(() -> {
                Intent intent = new Intent(mContext, TopUpMoneyActivity.class);
                startActivity(intent);
            });
            dialog.show();
        } else if (mPresenter.getChatBean() != null && mPresenter.getChatBean().getMsg_limit() == 1) {
            TwoButtonDialog buttonDialog = new TwoButtonDialog(mContext, "温馨提示");
            buttonDialog.setShowHint(mPresenter.getChatBean().getMsg_limit_tip());
            buttonDialog.setCancalText("确定");
            buttonDialog.show();
        } else {
            choiceVideo();
        }
    }

    @Override
    public void showDraft(String text) {
        if (input_panel != null) {
            // Appends the saved draft to whatever text the input already holds, rather than
            // replacing it.
            input_panel.getText().append(text);
        }
    }

    @Override
    public void showBackMessage(io.rong.imlib.model.Message message) {
        // Searches from the oldest item and replaces the first item whose id matches with the
        // returned message.
        int size = mAdapter.getDataSize();
        for (int i = 0; i < size; i++) {
            if (mAdapter.getDatas().get(i).getMessage().getMessageId() == message.getMessageId()) {
                mAdapter.replaceItem(message, i);
                break;
            }
        }
    }

    @Override
    public void noHistoryMessage(boolean beginning) {
        // Turns off pull to refresh once the presenter reports that no older messages remain. The
        // beginning flag is not read.
        if (refreshLayout != null) {
            refreshLayout.setEnabled(false);
        }
    }

    @Override
    public void showGifsView() {

    }

    @Override
    public void delErrorImage(io.rong.imlib.model.Message message) {
        // Builds a view model from the message so the adapter can find the item and remove it.
        Message msg = MessageFactory.getMessage(message);
        mAdapter.removeItem(msg);
    }

    @Override
    public void getUserInfoSuccess(ConversationBean bean) {
        // Stores the bean and sets its im_account to this chat's account, then writes it back to
        // the local database. It then looks up any stored reward for that user and passes it to
        // handlerGirlMsgReward. A null bean simply clears the cached profile.
        this.mConversationBean = bean;
        if (mConversationBean != null) {
            mConversationBean.setIm_account(im_account);
            DbManager.getInstance().getConversationDataDao().update(mConversationBean);
            handlerGirlMsgReward(DbManager.getInstance().getGrilMsgRewardDataDao().queryOne(mConversationBean.getUser_id()));
        }


    }

    /**
     * 未读消息数
     */
    @Override
    public void getMessageCount(int count) {
        if (tv_msg_count == null) {
            return;
        }
        // Shows the unread bar when count is positive. Counts from 1 to 99 are shown as they are,
        // and 100 or more is shown as 99+ (150 becomes 99+). Zero or a negative count hides both
        // views.
        if (count > 0) {
            llNextMsgRead.setVisibility(View.VISIBLE);
            tv_msg_count.setVisibility(View.VISIBLE);
            if (count < 100) {
                tv_msg_count.setText("" + count);
            } else {
                tv_msg_count.setText("99+");
            }
        } else {
            llNextMsgRead.setVisibility(View.GONE);
            tv_msg_count.setVisibility(View.GONE);
        }
    }

    private void choiceVideo() {
        // Opens the picker for a single video between 3 seconds and 3 minutes, which is 3000 to
        // 180000 ms. The result comes back as REQUEST_CODE_CHOOSE_VIDEO.
        ImagePickerBuilder.getInstance().setTitle("视频")
                .showCamera(false)
                .showImage(false)
                .showVideo(true)
                .setVideoMinDuration(3 * 1000)
                .setVideoMaxDuration(3 * 60 * 1000)
                .setSingleType(true)
                .setMaxCount(0)
                .setImageLoader(new GlideLoader())
                .start(mContext, REQUEST_CODE_CHOOSE_VIDEO);
    }

    @Override
    public void startVideoChat(boolean useFreeTicket) {
        // With permission granted and useFreeTicket set, the coupon count is checked again on the
        // server. A positive count starts a free call. Zero clears the free ticket view and shows
        // a toast. A failed coupon check does nothing. Without useFreeTicket, a paid call starts
        // directly.
        PermissionUtils.checkVideoPermission(this, new Consumer<Boolean>() {
            @Override
            public void accept(Boolean result) throws Exception {
                if (result) {
                    if (useFreeTicket) {
                        getCouponNum(new IntCallback() {
                            @Override
                            public void onSuccess(int couponNum) {
                                if (couponNum > 0) {
                                    callVideo(true);
                                } else {
                                    // man_user_id equals chat_user_id when the own gender is not 1
                                    // or the own profile is missing, and the toast wording follows
                                    // that comparison.
                                    ToastUtil.showToast(man_user_id == chat_user_id ? "对方已无福利时长~" : "您已无福利时长~");
                                    input_panel.setViewFreeTelVideo(null);
                                }
                            }

                            @Override
                            public void onError() {

                            }
                        });

                    } else {
                        callVideo(false);
                    }
                } else {
                    ToastUtil.showToast(CallConstants.VIDEO_PERMISSION_DENIED_TIP);
                }
            }
        });
    }

    @Override
    public void startVoiceChat() {
        // Asks for microphone permission and then runs the server check in index_call. The voice
        // button in onClick uses the same flow.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.RECORD_AUDIO).subscribe(aBoolean -> {
            if (aBoolean) {
                index_call();
            } else {
                ToastUtil.showToast(CallConstants.AUDIO_PERMISSION_DENIED_TIP);
            }
        });
    }

    /**
     * 通话
     */
    private void callVideo(boolean use_free) {
        // Returns with no feedback while the profile is missing. The loading dialog opened here is
        // closed in both onError and onSuccess. use_free is sent as 1 or 0.
        if (mConversationBean == null) {
            return;
        }
        LoadingDialogUtil.getInstance().showLoadingDialog(this, "加载中");
        OkGo.<LzyResponse<CallBean>>post(ApiConfig.callVideoUrl)
                .params("host_user_id", String.valueOf(mConversationBean.getUser_id()))
                .params("use_free", use_free ? 1 : 0)
                .tag(MyApplication.getInstance())
                .execute(new JsonCallback<LzyResponse<CallBean>>() {
                    @Override
                    public void onError(Response<LzyResponse<CallBean>> response) {
                        LoadingDialogUtil.getInstance().closeLoadingDialog();
                        // Error codes are handled as in index_call, except that the fast pay codes
                        // show no extra toast.
                        if (response.getException() instanceof MyServerException) {
                            MyServerException e = (MyServerException) response.getException();
                            if (e.getCode() == 100010) {
                                CommonDialog dialog = new CommonDialog(mContext, "温馨提示");
                                dialog.setShowHint(e.getMsg());
                                dialog.setOkText("去绑定");
                                dialog.setCancelText("取消");
                                dialog.setOnSureListener(() -> {
                                    Intent intent = new Intent(mContext, BindPhoneActivity.class);
                                    mContext.startActivity(intent);
                                });
                                dialog.show();
                            } else if (e.getCode() == 100007 || e.getCode() == 100008 || e.getCode() == 100009) {
                                RouterUtilKt.showFastPayDialog(ChatActivity.this, e, 3);
                            } else if (e.getCode() == 100013) {
                                TwoButtonDialog buttonDialog = new TwoButtonDialog(mContext, "温馨提示");
                                buttonDialog.setShowHint(e.getMsg());
                                buttonDialog.setCancalText("确定");
                                buttonDialog.show();
                            } else if (e.getCode() == 100014) {
                                TwoButtonDialog buttonDialog = new TwoButtonDialog(mContext, "温馨提示");
                                buttonDialog.setShowHint(e.getMsg());
                                buttonDialog.show();
                            } else {
                                super.onError(response);
                            }

                        } else {
                            super.onError(response);
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<CallBean>> response) {
                        if (mContext == null) {
                            return;
                        }
                        // Sets AgoraCallManager's face support when support_face is 1. It then
                        // starts the video call with the coin value and user info from the reply
                        // and SOURCE_CHAT as the source.
                        CallBean callBean = response.body().data;
                        LoadingDialogUtil.getInstance().closeLoadingDialog();
                        LogUtil.d("  support_face = " + callBean.getSupport_face());
                        AgoraCallManager.getInstance().setSupportFace(callBean.getSupport_face() == 1);
                        AgoraCallManager.getInstance().sendVideoCall(use_free, callBean.getCoin(), callBean.getUser_info(), CallConstants.SOURCE_CHAT);
                        UmEvent.onEventObject(UmEvent.MESSAGE_CHAT_DETI_CALL_VIDEO, UmEvent.MESSAGE_FRAGMENT_NAME, UmEvent.MESSAGE_CHAT_DETI_CALL_VIDEO_NAME);
                    }
                });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK is ignored, so a cancelled pick sends nothing.
        if (resultCode != RESULT_OK) {
            return;
        }
        //图片预览返回，isOri是否发送原图
        if (requestCode == IMAGE_PREVIEW) {
            // Preview result. A missing file and an empty file each show the file-not-exist toast.
            // When isOri is false, the image goes through Luban first: it skips files under 100
            // KB, and the filter keeps empty paths and .gif files out of compression. The
            // compressed file is sent from onSuccess. When isOri is true, the file is sent as it
            // is.
            boolean isOri = data.getBooleanExtra("isOri", false);
            String imagePath = data.getStringExtra("path");
            File file = new File(imagePath);
            if (file.exists()) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                // With inJustDecodeBounds set, the later decodeFile call reads only the image size
                // into options and allocates no pixels.
                options.inJustDecodeBounds = true;
                if (file.length() == 0) {//防止挂载破裂的情况下导致的假象
                    Toast.makeText(this, getString(R.string.chat_file_not_exist), Toast.LENGTH_SHORT).show();
                } else {
                    if (!isOri) {
                        Luban.with(this)
                                .load(imagePath)
                                .ignoreBy(100)
                                .filter(new CompressionPredicate() {
                                    @Override
                                    public boolean apply(String path) {
                                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                                    }
                                })
                                .setCompressListener(new OnCompressListener() {
                                    @Override
                                    public void onStart() {
                                    }

                                    @Override
                                    public void onSuccess(File file) {
                                        BitmapFactory.decodeFile(file.getPath(), options);
                                        LogUtil.i("一键搭讪", file.getPath());
                                        if (mPresenter != null) {
                                            mPresenter.startSendImage(file.getPath(), "", true, false);
                                        }
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        Log.e("info", "压缩出错" + e.getMessage());
                                    }
                                })
                                .launch();
                    } else {
                        if (mPresenter != null) {
                            mPresenter.startSendImage(file.getPath(), "", true, false);
                        }
                    }

                }
            } else {
                Toast.makeText(this, getString(R.string.chat_file_not_exist), Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == REQUEST_CODE_CHOOSE_ALBUM) {
            // Album result. Each selected path is fetched through Glide downloadOnly into a local
            // file, skipping the memory cache, and sent with the name taken from the original
            // path. Each send starts when its download finishes, so the send order follows
            // completion order. A failed download sends nothing.
            ArrayList<String> imgPaths = (ArrayList<String>) data.getStringArrayListExtra("selectItems");
            if(imgPaths==null||imgPaths.size()<=0){
                return;
            }
            for (int i = 0; i < imgPaths.size(); i++) {
                String imgpath = imgPaths.get(i);
                String fileName = getFileName(imgpath);
                GlideApp.with(MyApplication.getInstance())
                        .downloadOnly()
                        .skipMemoryCache(true)
                        .load(imgpath)
                        .listener(new RequestListener<File>() {

                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                                return false;
                            }
                            @Override
                            public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                                if (mPresenter != null) {
                                    mPresenter.startSendImage(resource.getAbsolutePath(), fileName, false, false);
                                }
                                return false;
                            }
                        }).preload();


            }
        } else if (requestCode == REQUEST_CODE_CHOOSE_VIDEO) {
            // Video result. A null intent or an empty list ends here. Only the first path is sent.
            if (data == null) {
                return;
            }
            List<String> videoPaths = data.getStringArrayListExtra("selectItems");
            if (videoPaths == null || videoPaths.size() <= 0) {
                return;
            }
            if (videoPaths.get(0) != null) {
                if (mPresenter != null) {
                    mPresenter.startSendVideo(videoPaths.get(0), "", true, false);
                }
            }
            LogUtil.i("onImagePickComplete", videoPaths.get(0));
        } else if (requestCode == REQUEST_CODE_CHOOSE_IMAGE) {
            // Picker image result. The first selected path decides the empty-file and existence
            // checks, but the branches below work on the whole list.
            File file = new File(data.getStringArrayListExtra("selectItems").get(0));
            if (file.length() == 0) {//防止挂载破裂的情况下导致的假象
                Toast.makeText(this, getString(R.string.chat_file_not_exist), Toast.LENGTH_SHORT).show();
                return;
            }
            // When is_ori is true, every selected path is sent uncompressed. When it is false, the
            // whole list goes through Luban with the same size and GIF rules, and each compressed
            // file is sent as it completes. An exception thrown while setting up compression shows
            // an unusable-image toast.
            boolean isProgress = data.getBooleanExtra("is_ori", false);

            if (file.exists()) {
                final BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                if (!isProgress) {
                    try {
                        //大图的话还是要压缩的
                        Luban.with(this)
                                .load(data.getStringArrayListExtra("selectItems"))
                                .ignoreBy(100)
                                .filter(new CompressionPredicate() {
                                    @Override
                                    public boolean apply(String path) {
                                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                                    }
                                })
                                .setCompressListener(new OnCompressListener() {
                                    @Override
                                    public void onStart() {
                                    }

                                    @Override
                                    public void onSuccess(File file) {
                                        BitmapFactory.decodeFile(file.getPath(), options);
                                        if (mPresenter != null) {
                                            mPresenter.startSendImage(file.getPath(), "", true, false);
                                        }
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        Log.e("info", "压缩出错" + e.getMessage());
                                    }
                                })
                                .launch();
                    } catch (Exception e) {
                        ToastUtil.showToast("您选择的图片不可用");
                    }
                } else {
                    String imagePath = "";
                    for (int i = 0; i < data.getStringArrayListExtra("selectItems").size(); i++) {
                        imagePath = data.getStringArrayListExtra("selectItems").get(i);
                        if (mPresenter != null) {
                            mPresenter.startSendImage(imagePath, "", true, false);
                        }
                    }
                }
            } else {
                Toast.makeText(this, getString(R.string.chat_file_not_exist), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * 获取文件名
     */
    public String getFileName(String pathandname) {
        // Removes a query part that starts after index 0, then returns the text after the last
        // slash. For example, dir/photo.jpg?w=100 gives photo.jpg. A path with no slash gives
        // null, and a leading question mark at index 0 is kept.
        int start = pathandname.indexOf("?");
        if (start > 0) {
            pathandname = pathandname.substring(0, start);
        }
        int end = pathandname.length();
        int start1 = pathandname.lastIndexOf("/");
        if (start1 != -1 && end != -1) {
            return pathandname.substring(start1 + 1, end);
        } else {
            return null;
        }
    }

    @Override
    public void onBackPressed() {
        if (mPresenter != null) {
            // Saves the current input as the draft, or null when the input is empty. It then
            // writes the profile back, signals a conversation update, and finishes. Without a
            // presenter it only finishes.
            if (input_panel.getText().length() > 0) {
                mPresenter.saveDraft(im_account, input_panel.getText().toString());
            } else {
                mPresenter.saveDraft(im_account, null);
            }
            if (mConversationBean != null) {
                DbManager.getInstance().getConversationDataDao().update(mConversationBean);
            }

            MessageEvent.getInstance().handUpdateConversation();

        }
        finish();
    }

    @OnClick({2131362680, 2131363001, 2131362557, 2131364264, 2131362817})
    public void onClick(View view) {
        // Dispatches on the clicked view's id. The throttled buttons go on only when
        // ClickUtils.isFastClick returns true.
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_tell:
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                RxPermissions rxPermission = new RxPermissions(ChatActivity.this);
                rxPermission.request(Manifest.permission.RECORD_AUDIO)
                        .subscribe(aBoolean -> {
                            if (aBoolean) {
                                index_call();
                            } else {
                                ToastUtil.showToast(CallConstants.AUDIO_PERMISSION_DENIED_TIP);
                            }
                        });
                break;
            case R.id.tv_video:
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                RxPermissions rxPermission2 = new RxPermissions(ChatActivity.this);
                rxPermission2.request(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
                        .subscribe(aBoolean -> {
                            if (aBoolean) {
                                // Video button. With camera and microphone granted, a positive
                                // coupon count opens CallNoteDialog so the user can choose a free
                                // or paid call. Zero coupons, or a failed coupon check, go
                                // straight to a paid call.
                                getCouponNum(new IntCallback() {
                                    @Override
                                    public void onSuccess(int couponNum) {
                                        if (couponNum > 0) {
                                            showCallNoteDialog(true);
                                        } else {
                                            callVideo(false);

                                        }
                                    }

                                    @Override
                                    public void onError() {
                                        callVideo(false);
                                    }
                                });
                            } else {
                                ToastUtil.showToast(CallConstants.VIDEO_PERMISSION_DENIED_TIP);
                            }
                        });


                break;
            case R.id.iv_more:
                if (mConversationBean == null) {
                    ToastUtil.showToast("获取用户信息失败~");
                    return;
                }
                // Block status comes from chat info and defaults to 0 when chat info has not
                // loaded. A callback value of 0 opens a confirmation, and the block request runs
                // from that dialog's cancel button, labelled with the block text. Any other value
                // removes the block.
                int status = mPresenter.getChatBean() != null ? mPresenter.getChatBean().getIs_blocking() : 0;
                UserMoreDialog userMoreDialog = new UserMoreDialog(mContext, status, status1 -> {
                    if (status1 == 0) {
                        CommonDialog dialog = new CommonDialog(mContext, "确定拉黑对方么？");
                        dialog.setShowHint("拉黑后，你们将无法发消息、互相看不\n到动态、互相无法拨打语音、亲密度值将清空且无法恢复");
                        dialog.setOkText("放过他");
                        dialog.setCancelText("拉黑");
                        dialog.setOnCancelListener(() -> {
                            if (mPresenter == null) {
                                return;
                            }
                            mPresenter.user_black_add(mConversationBean.getUser_id());
                        });
                        dialog.show();
                    } else {
                        mPresenter.user_black_remove(mConversationBean.getUser_id());
                    }
                },mConversationBean.getUser_id());
                userMoreDialog.show();
                break;
            case R.id.ll_next_msg_read:
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                LogUtil.d(" ll_next_msg_read ");
                // Hides the unread bar and posts NextClickMsgEvent with this chat's account for
                // other subscribers.
                llNextMsgRead.setVisibility(View.GONE);
                EventBus.getDefault().post(new NextClickMsgEvent(im_account));
                break;
            case R.id.iv_tree_entry:
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                showTreeActionDialog();
                break;
            default:
                break;
        }

    }

    private void showTreeActionDialog() {
        // Passes the account, the partner id and the nickname, or an empty nickname when no
        // profile is cached.
        TreeActionDialog dialog = new TreeActionDialog(this);
        dialog.setToUserInfo(im_account, chat_user_id, mConversationBean == null ? "" : mConversationBean.getNick_name());
        dialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LogUtil.d(" onDestroy -->> ");
        // Unregisters from EventBus, stops the reward layout and the presenter, and stops audio
        // playback so nothing keeps running after the screen is gone.
        EventBus.getDefault().unregister(this);
        if (mRewardLayout != null) {
            mRewardLayout.onDestroy();
        }
        if (mPresenter != null) {
            mPresenter.stop();
        }
        AudioUtil.getInstance().stop();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgEvent(MsgTopEvent event) {
        if (mContext == null || mContext.isFinishing()) {
            return;
        }
        // Ignored once the activity is finishing. Otherwise it rebuilds the top unread list.
        showMsgTop();

    }

    private List<MsgTopBean> beanList = new ArrayList<>();

    /**
     * Removes the first entry for this conversation from the shared MsgHelper.mList, marks this
     * conversation read, and copies up to 6 of the remaining entries into beanList. A null or
     * empty shared list hides the unread bar instead.
     */
    private void showMsgTop() {
        if (isAddTop) {
            return;
        }
        if (MsgHelper.mList == null || MsgHelper.mList.size() == 0) {
            llNextMsgRead.setVisibility(View.GONE);
            isAddTop = false;
            return;
        }
        beanList.clear();
        int index = -1;
        for (int i = 0; i < MsgHelper.mList.size(); i++) {
            MsgTopBean bean = MsgHelper.mList.get(i);
            if (bean != null
                    && !TextUtils.isEmpty(im_account)
                    && im_account.equals(bean.getTargetId())) {
                index = i;
                break;
            }
        }
        if (index >= 0 && index < MsgHelper.mList.size()) {
            MsgHelper.mList.remove(index);
        }
        if (im_account != null) {
            if (mPresenter != null) {
                mPresenter.readMessages(im_account);
            }
        }
        for (MsgTopBean bean : MsgHelper.mList) {
            beanList.add(bean);
            // Stops copying once six entries are collected. For example, with nine remaining
            // entries, the first six are kept.
            if (beanList.size() == 6) {
                break;
            }

        }
        isAddTop = false;
    }

    /**
     * Shared by text auto-sends. Its auto_msg value is overwritten on each call, so one text send
     * does not carry over into the next.
     */
    private AccostExtraBean msgExtra = new AccostExtraBean();

    /**
     * 自动发送消息
     *
     * @param msgType   消息类型
     * @param msgContent 消息内容
     */
    public void autoSendMessage(String msgType, String msgContent) {
        // Sends one queued message by type. Text is sent at once. For image, voice and video, the
        // URL in msgContent is downloaded first and the message is sent when the download
        // completes. Any other type does nothing. A failed download sends nothing.
        LogUtil.i("立即撩他 -->> ", msgType);
        if (msgType.equals("text")) {
            TextMessage txtMsg = TextMessage.obtain(msgContent);
            LoginBean.UserInfoBean myInfo = Shareds.getInstance().getMyInfo();
            if (myInfo != null) {
                UserInfo autoUserInfo = new UserInfo(String.valueOf(myInfo.getUser_id()), myInfo.getNick_name(), Uri.parse(myInfo.getAvatar()));
                if (msgExtra == null) {
                    msgExtra = new AccostExtraBean();
                }
                if (Shareds.getInstance().getMyInfo() != null && Shareds.getInstance().getMyInfo().getGender() == 0) {
                    msgExtra.setAuto_msg(1);
                } else {
                    msgExtra.setAuto_msg(2);
                }
                autoUserInfo.setExtra(new Gson().toJson(msgExtra));
                txtMsg.setUserInfo(autoUserInfo);
            }
            io.rong.imlib.model.Message message = io.rong.imlib.model.Message.obtain(im_account, Conversation.ConversationType.PRIVATE, txtMsg);
            LogUtil.d(" txtMsg = " + new Gson().toJson(txtMsg));
            if (mPresenter != null) {
                mPresenter.sendMessage(message, false);
            }
        } else if (msgType.equals("image")) {
            // Image entry: the downloaded file is sent with its own name, and the last flag is set
            // to true.
            DownLoadUtils.downFile(msgContent, new DownLoadUtils.onCallBack() {
                @Override
                public void onSuccess(File file) {
                    LogUtil.d(" onSuccess  ");

                    LogUtil.d(" file.url = " + msgContent);
                    LogUtil.d(" file.name = " + file.getName());
                    if (mPresenter != null) {
                        mPresenter.startSendImage(file.getPath(), file.getName(), false, true);
                    }
                }

                @Override
                public void onError(Response<File> response) {
                    LogUtil.i("一键搭讪-onError");
                }

            });
        } else if (msgType.equals("voice")) {
            LogUtil.d("一键搭讪 语音 = ", msgContent, mAutoTime);
            // Copies the duration now because the download finishes later, when initData may
            // already have set mAutoTime for another voice entry in the same list.
            final int autoTime = mAutoTime;
            DownLoadUtils.downFile(msgContent, new DownLoadUtils.onCallBack() {
                @Override
                public void onSuccess(File file) {
                    LogUtil.d(" onSuccess  ");
                    Uri uri = Uri.fromFile(file);
                    // The duration is the value of mAutoTime set by initData, captured when this
                    // send was started.
                    HQVoiceMessage voiceMessage = HQVoiceMessage.obtain(uri, autoTime);
                    LoginBean.UserInfoBean myInfo = Shareds.getInstance().getMyInfo();
                    if (myInfo != null) {
                        UserInfo autoUserInfo = new UserInfo(String.valueOf(myInfo.getUser_id()), myInfo.getNick_name(), Uri.parse(myInfo.getAvatar()));
                        AccostExtraBean bean = new AccostExtraBean();
                        if (Shareds.getInstance().getMyInfo() != null && Shareds.getInstance().getMyInfo().getGender() == 0) {
                            bean.setAuto_msg(1);
                        } else {
                            bean.setAuto_msg(2);
                        }
                        autoUserInfo.setExtra(new Gson().toJson(bean));
                        voiceMessage.setUserInfo(autoUserInfo);
                    }
                    mPresenter.sendMessage(io.rong.imlib.model.Message.obtain(im_account, Conversation.ConversationType.PRIVATE, voiceMessage), false);

                }

                @Override
                public void onError(Response<File> response) {
                    LogUtil.i("一键搭讪-onError");
                }
            });
        } else if (msgType.equals("video")) {
            LogUtil.d(" 一键搭讪 视频 = ", msgContent, mAutoTime);
            // Video entry: the downloaded file is sent with its own name, and the last flag is set
            // to true, as for images.
            DownLoadUtils.downFile(msgContent, new DownLoadUtils.onCallBack() {
                @Override
                public void onSuccess(File file) {
                    LogUtil.d("file Name =  " + file.getName());
                    LogUtil.d("file url =  " + msgContent);
                    if (mPresenter != null) {
                        mPresenter.startSendVideo(file.getPath(), file.getName(), false, true);
                    }
                }

                @Override
                public void onError(Response<File> response) {

                }


            });
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBean bean) {
        // refresh_out_time sets the status of every received gift to expired. refresh_message sets
        // the status of every sent gift to claimed. Both then redraw the whole list.
        switch (bean.getCode()) {
            case "refresh_out_time":
                for (Message message : mAdapter.getDatas()) {
                    if (message instanceof CustomGiftReceiveMessage) {
                        ((CustomGiftReceiveMessage) message).getmMyCustomBean().getExt_info().setGift_status_text("已过期");
                    }
                }
                mAdapter.notifyDataSetChanged();
                break;
            case "refresh_message":
                for (Message message : mAdapter.getDatas()) {
                    if (message instanceof CustomGiftMessage) {
                        ((CustomGiftMessage) message).getmMyCustomBean().getExt_info().setGift_status_text("已领取");
                    }
                }
                mAdapter.notifyDataSetChanged();
                break;
            default:
                break;
        }

    }

    /**
     * 消息长按菜单：0 复制，1 删除，2 撤回，3 重发
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMenuClickEvent(ChatMenuBean bean) {
        // Ignored once the activity is going away or when no bean is given.
        if (mContext == null || mContext.isFinishing() || mContext.isDestroyed()) {
            return;
        }
        if (bean == null) {
            return;
        }
        Message message = bean.getMessage();
        switch (bean.getType()) {
            // Copy puts the text content of the message on the clipboard. The content is cast to
            // TextMessage.
            case 0:
                ((ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE))
                        .setText(((TextMessage) message.getMessage().getContent()).getContent());
                ToastUtil.showToast("复制成功");
                break;
            case 1:
                // Delete removes the message from local RongIM storage. The item leaves the
                // adapter only after the delete succeeds.
                RongIMClient.getInstance().deleteMessages(new int[]{message.getMessage().getMessageId()},
                        new RongIMClient.ResultCallback<Boolean>() {
                            @Override
                            public void onSuccess(Boolean aBoolean) {
                                mAdapter.removeItem(message);
                            }

                            @Override
                            public void onError(RongIMClient.ErrorCode errorCode) {
                                ToastUtil.showToast("删除失败");
                            }
                        });
                break;
            case 2:
                mPresenter.revokeMessage(message.getMessage());
                break;
            case 3:
                // Resend. An image message whose ext info already holds an image URL is resent as
                // it is. Without one, the stored message is deleted first, and the same message
                // object is resent once the delete succeeds.
                if (message instanceof CustomImageMessage) {
                    CustomImageMessage imageMessage = (CustomImageMessage) message;
                    if (!TextUtils.isEmpty(imageMessage.getmMyCustomBean().getExt_info().getImage())) {
                        mPresenter.sendMessage(message.getMessage(), true);
                    } else {
                        RongIMClient.getInstance().deleteMessages(new int[]{message.getMessage().getMessageId()},
                                new RongIMClient.ResultCallback<Boolean>() {
                                    @Override
                                    public void onSuccess(Boolean aBoolean) {
                                        mPresenter.sendMessage(imageMessage.getMessage(), true);
                                    }

                                    @Override
                                    public void onError(RongIMClient.ErrorCode errorCode) {
                                        ToastUtil.showToast("删除失败");
                                    }
                                });
                    }
                } else {
                    mPresenter.sendMessage(message.getMessage(), true);
                }
                break;
            default:
                break;
        }
    }


    @Override
    protected void onResume() {
        // Resumes the reward animations, resets PushUtil and rebuilds the top unread list each
        // time the screen comes back.
        super.onResume();
        if (mRewardLayout != null) {
            mRewardLayout.onResume();
        }
        PushUtil.getInstance().reset();
        showMsgTop();

    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mRewardLayout != null) {
            mRewardLayout.onPause();
        }
        // Marks the conversation read when leaving, so messages that arrived while it was open
        // count as read.
        if (im_account != null) {
            if (mPresenter != null) {
                mPresenter.readMessages(im_account);
            }
        }
    }

    @Override
    public void finish() {
        super.finish();
        LogUtil.d(" finish ");
        if (im_account != null) {
            if (mPresenter != null) {
                mPresenter.readMessages(im_account);
            }
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads chat info on return, so block, limit and tip flags are fresh before the next
        // send.
        if (mPresenter != null && !TextUtils.isEmpty(im_account)) {
            mPresenter.getChatInfo();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonFlyEvent(MoonFlyPushBean moonFlyPushBean) {
        if (mContext==null||mContext.isFinishing()){
            return;
        }
        if (moonFlyPushBean == null) {
            return;
        }
        // Queues only events that have both a sender and a receiver, then tries to start playback.
        // Playback returns at once if an animation is already running.
        if (moonFlyPushBean.getSend() != null && moonFlyPushBean.getReceive() != null) {
            flyAnimList.add(moonFlyPushBean);
            playFlyActionMoonAnim();
            LogUtil.d("  onMoonFlyEvent  -->>  ");
        }
    }

    /**
     * 执行飞屏动画
     */
    private void playFlyActionMoonAnim() {
        LogUtil.d(" -- handAnimList -- "+flyAnimList.size());
        if (isPlayBlindHandFly) {
            return;
        }
        if (mContext == null || mContext.isDestroyed() || mContext.isFinishing()) {
            return;
        }
        if (flyAnimList == null || flyAnimList.size() <= 0) {
            return;
        }
        // Plays the head of the queue. The head is removed only in onAnimationEnd.
        MoonFlyPushBean messageBean = flyAnimList.get(0);
        if (messageBean == null) {
            LogUtil.d(" --飞屏 = null -- ");
            isPlayBlindHandFly = false;
            return;
        }
        isPlayBlindHandFly = true;
        String sendName = "", receiveName = "";
        if (messageBean.getSend() != null) {
            sendName = messageBean.getSend().getNick_name();
            ImageLoadeUtils.loadOvalImage(mContext, messageBean.getSend().getAvatar(), ivMoonOneHead);
        }
        if (messageBean.getReceive() != null) {
            receiveName = messageBean.getReceive().getNick_name();
            ImageLoadeUtils.loadOvalImage(mContext, messageBean.getReceive().getAvatar(), ivMoonTwoHead);
        }

        // Both nicknames are wrapped in colored font tags and followed by the event text.
        // Html.fromHtml turns the tags into styled spans.
        String content ="<font color= \"#F1FF4E\">"+sendName+"</font>"+"  给  "+"<font color= \"#F1FF4E\">"+ receiveName+"</font> " + messageBean.getTxt();
        tvMoonContent.setText(Html.fromHtml(content));
        // 350 dp in pixels. On a screen 1080 px wide at density 3 this is 1050 px. The panel then
        // slides in from translationX 1080 to (1080 - 1050) / 2 = 15, and later out to -(1080 +
        // 540 + 1050) = -2670.
        int em300 = ScreenUtils.dip2px(mContext, 350);
        //用x轴方向来移动就不存在top/bottom，左/右占位的计算了。适应各种手机大小
        ObjectAnimator translationLeft = ObjectAnimator.ofFloat(clFlyAnim, "translationX", ScreenUtils.getScreenWidth(mContext), (ScreenUtils.getScreenWidth(mContext) - em300) / 2);
        translationLeft.setDuration(2000);
        ObjectAnimator translationRight = ObjectAnimator.ofFloat(clFlyAnim, "translationX", (ScreenUtils.getScreenWidth(mContext) - em300) / 2, -(ScreenUtils.getScreenWidth(mContext) + (ScreenUtils.getScreenWidth(mContext) / 2 + em300)));
        translationRight.setDuration(1200);
        AnimatorSet set = new AnimatorSet();
        set.setInterpolator(new LinearInterpolator());
        // after(3000) adds a 3000 ms delay, and after(translationLeft) makes the slide-out also
        // wait for the 2000 ms slide-in. The delay and the slide-in start together, so the
        // slide-out begins at 3000 ms, the panel rests in the middle for about 1 s, and the set
        // ends near 4200 ms.
        set.play(translationRight).after(3000).after(translationLeft);
        if (clFlyAnim != null) {
            // Made visible before start(), so the panel shows no matter when the listener below is
            // attached.
            clFlyAnim.setVisibility(View.VISIBLE);
        }
        set.start();
        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                LogUtil.d(" onAnimationStart ");
                if (clFlyAnim != null) {
                    clFlyAnim.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                LogUtil.d(" onAnimationEnd ");
                if (clFlyAnim != null) {
                    clFlyAnim.setVisibility(View.GONE);
                }
                // On end, removes the event that just played, clears the running flag and plays
                // the next one if any is queued. On cancel, the flag is cleared but the head
                // stays, so the same event plays again the next time playback is triggered.
                if (!flyAnimList.isEmpty()) {
                    //上一次播放的值
                    flyAnimList.remove(0);
                }
                isPlayBlindHandFly = false;
                if (flyAnimList.size() > 0) {
                    playFlyActionMoonAnim();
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

    @Override
    protected void onStop() {
        super.onStop();
        // Releases the input panel's resources whenever the screen stops being visible.
        if (input_panel != null) {
            input_panel.release();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setOneTab(MessageEventBus messageEventBus) {
        // SEND_G_EVENT carries a RongIM message, which is appended through showSendMessage.
        // PLAY_SVGA_G_EVENT carries the animation source as its toString. It is played directly,
        // without the once-per-message check.
        if ("SEND_G_EVENT".equals(messageEventBus.getTag())) {
            //发送成功的消息刷新
            showSendMessage((io.rong.imlib.model.Message) messageEventBus.getMessage());
        }
        if("PLAY_SVGA_G_EVENT".equals(messageEventBus.getTag())){
            SvgPlayUtils.INSTANCE.playAnimation(messageEventBus.getMessage().toString(), mSVGAImageView, "0",
                    ActivityUtils.getTopActivity());
        }
    }

    /**
     * 标记svga礼物已播放完
     */
    private void updateExpansion(String msgId) {
        // Writes showEnd=true into the message's RongIM expansion, keyed by its UId. The result is
        // only logged.
        HashMap<String, String> maps = new HashMap<String, String>();
        maps.put("showEnd", "true");
        RongIMClient.getInstance().updateMessageExpansion(maps, msgId, new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
                LogUtil.i("svga礼物播放 onSuccess");
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                LogUtil.i("svga礼物播放 errorCode", errorCode);
            }
        });
    }

    @Override
    public void showGuideCallEvent(DialogGuideWomanCallBean bean) {
        if (mContext == null || mContext.isFinishing() || mContext.isDestroyed()) {
            return;
        }
        if (bean == null) {
            return;
        }
        //判断是否已经弹出过
        String str = SPUtils.getInstance().getString("guide_author_video_call", "");
        if (!TextUtils.isEmpty(str)) {
            GuideAuthorCallCacheBean callCacheBean = new Gson().fromJson(str, GuideAuthorCallCacheBean.class);
            if (callCacheBean != null && callCacheBean.getToUserId() != null) {
                return;
            }
        }

        new AuchorInviteCallDialog(this, bean).show();
        SPUtils.getInstance().put("guide_author_video_call", new Gson().toJson(new GuideAuthorCallCacheBean(String.valueOf(chat_user_id))));
    }

    /**
     * 引导发起视频通话
     */
    private void showGuideVideoCallDialog() {
        // Skipped when the own gender is 0. The stored cache blocks the dialog only when its
        // target equals chat_user_id and its isShow is true. An empty account resets sendCount.
        // This method does not write the cache.
        if (Shareds.getInstance().getMyInfo() != null && Shareds.getInstance().getMyInfo().getGender() == 0) {
            return;
        }
        if (TextUtils.isEmpty(im_account)) {
            sendCount = 0;
            return;
        }
        String str = SpUtils.getString("guide_chat_video_call", "");
        LogUtil.d(" showGuideVideoCallDialog str = " + str);
        if (!TextUtils.isEmpty(str)) {
            GuideCallCacheBean callCacheBean = new Gson().fromJson(str, GuideCallCacheBean.class);
            if (callCacheBean != null && callCacheBean.getToUserId() != 0) {
                if (callCacheBean.getToUserId() == chat_user_id) {
                    if (callCacheBean.isShow()) {
                        LogUtil.d("  chat_user_id = " + chat_user_id);
                        return;
                    }
                }
            }
        }
        GuideCompleteCallDialog callDialog = new GuideCompleteCallDialog(this, chat_user_id);
        callDialog.show();
    }


    @Override
    public void getUserInfoSuccess(ChatBean chatBean) {
        if (mContext == null || isDestroyed() || isFinishing()) {
            return;
        }
        if (chatBean == null) {
            return;
        }
        // Example: own gender 1 with id 10 and partner 20 gives man_user_id 10 and chat_user_id
        // 20. Own gender 0, or no cached profile, gives 20 for both.
        LoginBean.UserInfoBean userInfoBean = Shareds.getInstance().getMyInfo();
        if (userInfoBean != null) {
            if (userInfoBean.getGender() == 1) {
                man_user_id = userInfoBean.getUser_id();
            } else {
                man_user_id = chatBean.chat_user_id;
            }
        } else {
            man_user_id = chatBean.chat_user_id;
        }
        chat_user_id = chatBean.chat_user_id;
        // The input panel gets the partner id and the full chat bean before the hint, title and
        // card are refreshed.
        input_panel.setchatUserID(chat_user_id);
        input_panel.setChatBean(chatBean);
        if (chatBean.getUser_info() != null) {
            if (!TextUtils.isEmpty(chatBean.getUser_info().getNick_name())) {
                nickName = chatBean.getUser_info().getNick_name();
            }
        }
        showSaveTipInfo(chatBean);
        initTitleView(chatBean);
        initCardView(chatBean);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sendQuickEvent(QuickTextEvent quickTextEvent) {
        if (mContext == null || isFinishing() || isDestroyed()) {
            return;
        }
        // Blank quick text is ignored. Anything else goes through the same checks as typed text,
        // but does not count toward sendCount.
        if (TextUtils.isEmpty(quickTextEvent.getText())) {
            return;
        }
        sendTextMessage(quickTextEvent.getText());
    }
    /**
     * 获取 将要拨通的电话的福利时长
     */
    private void getCouponNum(IntCallback callback) {
        // Fetches the number of free call coupons left. A null response or null data goes to
        // callback.onError. When the activity is finishing, a valid reply reaches neither
        // callback.
        OkGo.<LzyResponse<HasCallCouponBean>>post(ApiConfig.freecallCheckNumUrl)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<HasCallCouponBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<HasCallCouponBean>> response) {
                        if (response == null || response.body().data == null) {
                            LogUtil.d("  onError -->> null ");
                            if (callback != null) {
                                callback.onError();
                            }
                            return;
                        }
                        if (mContext == null || mContext.isFinishing()) {
                            return;
                        }
                        int couponNum = response.body().data.getFree_call_coupon();
                        LogUtil.d(" free_call_coupon = " + couponNum);
                        if (callback != null) {
                            callback.onSuccess(couponNum);
                        }


                    }
                    @Override
                    public void onError(Response<LzyResponse<HasCallCouponBean>> response) {
                        super.onError(response);
                        if (mContext == null || mContext.isFinishing()) {
                            return;
                        }
                        LogUtil.d("  onError -->> ");
                        if (callback != null) {
                            callback.onError();
                        }
                    }
                });
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void freeTelTicket(FreeTelTicket ticket) {
        if (mContext == null || isFinishing() || isDestroyed()) {
            return;
        }
        if (ticket == null) {
            return;
        }
        // Tickets for other partners are ignored. A matching ticket is shown in the input panel,
        // together with a dialog whose button starts a free video call.
        if (chat_user_id != ticket.getChat_user_id()) {
            return;
        }
        input_panel.setViewFreeTelVideo(ticket);
        new FreeTelVideoDialog(mContext, ticket, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startVideoChat(true);
            }
        }).show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGuideWomanCallEvent(GuideWomanCallEvent event) {
        if (mContext == null || isDestroyed() || isFinishing()) {
            return;
        }
        if (event == null || event.getBean() == null) {
            return;
        }
        // Unlike showGuideCallEvent, this path has no once-only cache and shows the dialog for
        // every event.
        new AuchorInviteCallDialog(this, event.getBean()).show();
    }

    /**
     * 选择是否使用福利时长拨打视频
     */
    private void showCallNoteDialog(boolean canTry) {
        CallNoteDialog dialog = new CallNoteDialog(mContext);
        dialog.show();
        dialog.setOnChoiceListener(new CallNoteDialog.OnSelectListener() {
            @Override
            public void onSelect(int pos) {
                LogUtil.d("  pos = " + pos);
                // Choice 0 calls with canTry as the free flag. From the video button canTry is
                // true, so choice 0 uses a coupon. Any other choice places a paid call.
                if (pos == 0) {
                    callVideo(canTry);
                } else {
                    callVideo(false);
                }

            }
        });
    }

    private void initTitleView(ChatBean chatBean) {
        if (chatBean == null) {
            return;
        }

        // The online dot shows only when is_online is "1" and the partner is not the
        // ApiConfig.userCity account.
        boolean isOnline = "1".equals(chatBean.getIs_online());

        if (isOnline) {
            isOnline = !ApiConfig.userCity.equals(im_account);
        }
        ivOnline.setVisibility(isOnline ? View.VISIBLE : View.GONE);
        if (chatBean.getUser_info() != null) {
            ConversationBean user_info = chatBean.getUser_info();
            tvUserName.setText(user_info.getNick_name());
        }
        // VIP styling follows the cached mConversationBean, not chatBean. Without a cached
        // profile, the name color and the VIP badge stay as they were.
        if (null != mConversationBean) {
            if (mConversationBean.getIs_vip() == 1) {
                NickNameColorUtils.setNickNameColor(tvUserName);
                iv_vip.setVisibility(View.VISIBLE);
            } else {
                tvUserName.setTextColor(Color.parseColor("#333333"));
                tvUserName.getPaint().setShader(null);
                iv_vip.setVisibility(View.GONE);
            }
        }

    }

    private void showSaveTipInfo(ChatBean chatBean) {
        // Shows the top tip only when it has non-empty text. Tapping it opens
        // CommonWebViewActivity with an empty title when a link exists, and does nothing
        // otherwise.
        if (chatBean != null && chatBean.getTop_tip() != null && !TextUtils.isEmpty(chatBean.getTop_tip().getText())) {
            tvChatHint.setVisibility(View.VISIBLE);
            tvChatHint.requestFocus();
            tvChatHint.setText(chatBean.getTop_tip().getText());
            tvChatHint.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!TextUtils.isEmpty(chatBean.getTop_tip().getLink())) {

                        Intent intent = new Intent(mContext, CommonWebViewActivity.class);
                        intent.putExtra("url", chatBean.getTop_tip().getLink());
                        intent.putExtra("title", "");
                        startActivity(intent);
                    }
                }
            });

        } else {
            tvChatHint.setVisibility(View.GONE);
        }
    }

    private void initCardView(ChatBean chatBean) {
        // No card is shown when profile_card_show is 0 or the card is missing. Otherwise
        // close_value is copied onto the card before the adapter receives it.
        if (chatBean.getProfile_card_show() == 0) {
            return;
        }
        if (chatBean.getProfile_card() == null) {
            return;
        }
        ChatCardBean cardBean = chatBean.getProfile_card();
        if (mAdapter != null && cardBean != null) {
            cardBean.setClose_value(chatBean.getClose_value());
            mAdapter.setChatCardBean(cardBean);
        }
    }

    /**
     * 功能描述: im消息pop推送
     */
    private void showChatmsgDialog(int chat_user_id) {
        // Fetches the popup content for this partner. The dialog's title button confirms through
        // popConfine, which dismisses the dialog only after the server succeeds. The other button
        // dismisses it at once.
        OkGo.<LzyResponse<DialogChatMsgBean>>post(ApiConfig.popDetailV130Url)
                .params("pop_type", "chat_msg")
                .params("chat_user_id", String.valueOf(chat_user_id))
                .execute(new JsonCallback<LzyResponse<DialogChatMsgBean>>() {

                    @Override
                    public void onSuccess(Response<LzyResponse<DialogChatMsgBean>> response) {
                        if (response != null && response.body().data != null) {
                            DialogChatMsgBean dialogChatMsgBean = response.body().data;
                            ChatMsgDialog chatMsgDialog = new ChatMsgDialog(ChatActivity.this, dialogChatMsgBean);
                            Log.e("data====>", new Gson().toJson(dialogChatMsgBean));
                            chatMsgDialog.show();
                            chatMsgDialog.setListener(new ChatMsgDialog.OnConfirmListener() {
                                @Override
                                public void onClick(Boolean isClickBtnTitle) {
                                    if (isClickBtnTitle) {
                                        popConfine(chatMsgDialog);
                                    } else {
                                        chatMsgDialog.dismiss();
                                    }

                                }
                            });
                        }
                    }

                    @Override
                    public void onError(Response<LzyResponse<DialogChatMsgBean>> response) {
                        super.onError(response);
                    }
                });


    }

    @Override
    public void getChatTopicSuccess(QuickTextBean quickTextBean) {
        if (quickTextBean == null) {
            return;
        }
        if (mContext == null || isDestroyed() || isFinishing()) {
            return;
        }
        if (input_panel != null) {
            input_panel.setQuickBean(quickTextBean);
        }
        List<String> topic = quickTextBean.getAuto_list();
        if (topic != null && topic.size() > 0) {
            initTopic(topic);
        }

    }

    private void initTopic(final List<String> list) {
        if (mContext == null || mContext.isFinishing() || mContext.isDestroyed()) {
            return;
        }
        QuickTopicTextAdapter adapter = new QuickTopicTextAdapter(mContext);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvTopic.setLayoutManager(linearLayoutManager);
        rvTopic.setAdapter(adapter);
        adapter.addItems(list);
        // Tapping a topic removes it from the list, refreshes the row and sends it as text, so
        // each topic can be sent once per list. A position past the end, or an empty topic, is
        // ignored.
        adapter.setOnClickItemListener(position -> {
            if (position < list.size()) {
                String msgContent = list.get(position);
                if (TextUtils.isEmpty(msgContent)) {
                    return;
                }
                list.remove(position);
                adapter.updateItems(list);
                sendTextMessage(msgContent);
            }
        });
    }

    public String getIm_account() {
        return im_account;
    }


    /**
     * 功能描述: im消息pop确认后的关闭接口
     */

    private void popConfine(ChatMsgDialog chatMsgDialog) {

        // Tells the server the chat_msg popup was confirmed for this account, and closes the
        // dialog only on success.
        OkGo.<LzyResponse>post(ApiConfig.popConfineUrl)
                .params("pop_type", "chat_msg")
                .params("chat_im_account", im_account)
                .tag(this)
                .execute(new JsonCallback<LzyResponse>() {

                    @Override
                    public void onSuccess(Response<LzyResponse> response) {
                        chatMsgDialog.dismiss();
                    }

                    @Override
                    public void onError(Response<LzyResponse> response) {
                        super.onError(response);
                    }
                });
    }
    /**
     * 功能描述: 打赏礼物
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlerGirlMsgReward(GirlMsgRewardBean b) {
        if (b == null) {
            return;
        }
        // Also called directly from getUserInfoSuccess(ConversationBean). The timer is added only
        // when the reward's receiver id equals the partner's user id as a string, so partner 20
        // matches a rece_userid of "20".
        if (mConversationBean != null && TextUtils.equals(mConversationBean.getUser_id() + "", b.getRece_userid())) {
           input_panel.addMsgRewardTimer(b);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRewardGiftEvent(ReWardGiftEvent event) {
        if (mContext == null || isDestroyed() || isFinishing()) {
            return;
        }
        LogUtil.d("  onRewardGiftEvent ");
        if (event.getReWardBean() == null) {
            return;
        }
        //不在顶部
        if (!AppUtil.isActivityTop(mContext, ChatActivity.class)) {
            LogUtil.d(" 不在顶部 -->> ");
            return;
        }
        if (mRewardLayout != null) {
            mRewardLayout.put(event.getReWardBean());
        }
    }

    /**
     * 任务事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTaskEvent(TaskActionEvent event) {
        // Forwards the action to the shared task event handler with this activity as the context.
        TaskEventUtilKt.taskEvent(this, event.getAction());
    }

}
