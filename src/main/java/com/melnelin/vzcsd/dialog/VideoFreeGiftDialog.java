/*
 * Shows a free gift offered during a video call and, when the user taps send, charges it through
 * the gift-send endpoint and then delivers it to the call partner as a private Rong IM message.
 * The partner's user id and IM account are read from AgoraCallManager once, in the constructor, so
 * the dialog targets whoever was the partner at that moment. Control runs from onClick to
 * sendGift, then the HTTP callback, then sendGiftMessage, and ends in the IM callback, which posts
 * an EventBus event and dismisses the dialog. The sending flag spans the HTTP step so that only
 * one request is in flight.
 */
package com.melnelin.vzcsd.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.melnelin.vzcsd.MyApplication;
import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.bean.base.MessageEventBus;
import com.melnelin.vzcsd.bean.me.CoinBean;
import com.melnelin.vzcsd.bean.message.SvgaMessage;
import com.melnelin.vzcsd.callback.JsonCallback;
import com.melnelin.vzcsd.callback.LzyResponse;
import com.melnelin.vzcsd.callback.MyServerException;
import com.melnelin.vzcsd.callhelper.AgoraCallManager;
import com.melnelin.vzcsd.event.VideoCallGiftEvent;
import com.melnelin.vzcsd.utils.ClickUtils;
import com.melnelin.vzcsd.utils.ImageLoadeUtils;
import com.melnelin.vzcsd.utils.ScreenUtils;
import com.melnelin.vzcsd.utils.Shareds;
import com.melnelin.vzcsd.utils.ToastUtil;

import app.config.ApiConfig;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;

import com.orhanobut.logger.Logger;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class VideoFreeGiftDialog extends BaseDialog {
    @BindView(R.id.iv_gift)
    ImageView ivGift;
    @BindView(R.id.tv_gift_name)
    TextView tvGiftName;
    @BindView(R.id.tv_content)
    TextView tvContent;

    /**
     * May be null; initView and the send button both return early in that case.
     */
    private VideoCallGiftEvent giftEvent;
    private int toUserId;
    private String toImAccount = "";
    /**
     * Set just before the HTTP request and cleared in onFinish, so taps made while a request is
     * pending are ignored.
     */
    private boolean sending;
    /**
     * Sent unchanged as send_from with every request.
     */
    private int sendFrom = 8;


    /**
     * The peer id and IM account are copied here, so a later change in AgoraCallManager does not
     * reach an open dialog.
     */
    public VideoFreeGiftDialog(@NonNull Context context, VideoCallGiftEvent giftEvent) {
        super(context, 0, ScreenUtils.dip2px(MyApplication.getInstance(), 270.0F));
        this.giftEvent = giftEvent;
        this.toImAccount = AgoraCallManager.getInstance().getToImAccount();
        this.toUserId = AgoraCallManager.getInstance().getToUserId();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_video_free_gift;
    }

    @Override
    protected void initView() {
        // With no gift, the bound views keep whatever the layout defines.
        if (giftEvent == null) return;
        Logger.d("  gift = " + giftEvent.getImage_host() + giftEvent.getGift_icon());
        // The URL is the host and the icon path joined with no separator added, so the two parts
        // must already fit together.
        ImageLoadeUtils.loadImage(context, giftEvent.getImage_host() + giftEvent.getGift_icon(), ivGift);
        tvGiftName.setText(giftEvent.getGift_name());
        tvContent.setText(giftEvent.getTip());
    }

    @OnClick({R.id.iv_del, R.id.tv_send})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_del:
                dismiss();
                break;
            case R.id.tv_send:
                // Sending goes on only when ClickUtils.isFastClick() returns true; otherwise the
                // tap is dropped.
                if (!ClickUtils.isFastClick()) return;
                if (giftEvent == null) return;
                // The numeric gift id becomes a string by concatenation, for example 12 becomes
                // "12".
                sendGift("" + giftEvent.getGift_id());
                break;
        }
    }

    private void sendGift(String giftId) {
        Logger.d(" sendGift ");
        // A zero peer id is treated as missing: a toast is shown and no request is made.
        if (toUserId == 0) {
            ToastUtil.showToast("对方Id为空");
            return;
        }
        // Second guard: a request already in flight makes this tap a no-op.
        if (sending) {
            return;
        }
        sending = true;

        // Always sends one gift, skips the cache so every tap reaches the server, and tags the
        // request with this dialog instance.
        OkGo.<LzyResponse<CoinBean>>post(ApiConfig.giftSendUrl)
                .params("gift_id", giftId)
                .params("chat_user_id", toUserId)
                .params("send_from", sendFrom)
                .params("gift_num", "1")
                .cacheMode(CacheMode.NO_CACHE)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<CoinBean>>() {
                    @Override
                    public void onError(Response<LzyResponse<CoinBean>> response) {
                        super.onError(response);
                        // Error text comes from the response body's res_info first, then from a
                        // MyServerException message; with neither, the error is only logged.
                        if ((response != null) && (response.body() != null) && !TextUtils.isEmpty(response.body().res_info)) {
                            ToastUtil.showToast(response.body().res_info);
                        } else if (response != null && response.getException() != null && response.getException() instanceof MyServerException) {
                            MyServerException myServerException = (MyServerException) response.getException();
                            if (myServerException != null && myServerException.getMsg() != null) {
                                ToastUtil.showToast("" + myServerException.getMsg());
                            }
                        }
                        Logger.d(" onError = ");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Runs after success or error, so the guard is released either way.
                        sending = false;
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<CoinBean>> response) {
                        ToastUtil.showToast("赠送成功");
                        // The IM gift message is sent only after the server accepted the charge.
                        if (context == null) {
                            return;
                        }
                        sendGiftMessage(giftEvent);
                    }
                });
    }

    // 发送礼物消息
    private void sendGiftMessage(VideoCallGiftEvent gift) {
        // The message goes to the partner's IM account in a private conversation, with an
        // SvgaMessage as its content.
        io.rong.imlib.model.Message message = io.rong.imlib.model.Message.obtain(toImAccount,
                Conversation.ConversationType.PRIVATE, new SvgaMessage());

        // The extra carries the whole gift as JSON, while the expansion below carries flat string
        // fields.
        message.setExtra(JSON.toJSONString(gift));
        HashMap<String, String> map = new HashMap<>();
        // Numeric fields are turned into strings by concatenation; name, show_image and image_host
        // are stored as they are and may be null.
        map.put("id", gift.getGift_id() + "");
        map.put("icon", gift.getGift_icon() + "");
        map.put("name", gift.getGift_name());
        map.put("coin", gift.getGift_coin() + "");
        map.put("show_image", gift.getShow_image());
        map.put("image_host", gift.getImage_host());
        map.put("num", "1");
        map.put("showEnd", "true");
        map.put("is_free_gift", "1");

        // The sender nickname is added only when the local profile has been loaded.
        if (Shareds.getInstance().getMyInfo() != null) {
            map.put("sendNick", Shareds.getInstance().getMyInfo().getNick_name());
        }

        message.setExpansion(map);
        // Lets the expansion map be sent together with the message.
        message.setCanIncludeExpansion(true);

        // The same label is used for both the push content and the push data.
        RongIMClient.getInstance().sendMessage(message, "礼物消息", "礼物消息", new IRongCallback.ISendMessageCallback() {
            /**
             * 消息发送前回调, 回调时消息已存储数据库
             */
            @Override
            public void onAttached(io.rong.imlib.model.Message message) {
                Logger.i("消息发送前回调, 回调时消息已存储数据库", JSON.toJSON(message));
            }

            /**
             * 消息发送失败时回调
             */
            @Override
            public void onError(io.rong.imlib.model.Message message, RongIMClient.ErrorCode code) {
                Logger.i("消息发送失败 -->> ", code.getMessage());
                // On failure only a toast is shown, and the dialog stays open.
                ToastUtil.showToast("发送失败");
            }

            @Override
            public void onSuccess(io.rong.imlib.model.Message message) {
                Logger.d("消息发送成功 onSuccess ", toImAccount, JSON.toJSON(message));
                // Listeners get the event tag together with the sent message before the dialog
                // closes.
                EventBus.getDefault().post(new MessageEventBus("PLAY_NORMAL_ZOOM_EVENT", message));
                dismiss();
            }
        });
    }
}
