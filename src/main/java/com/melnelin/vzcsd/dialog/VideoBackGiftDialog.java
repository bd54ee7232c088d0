/*
 * Fills the dialog from the expansion map of a received gift message, then runs a two-step send
 * when the send button is tapped. First it posts a gift-send request to the server. Only after
 * that succeeds does it send a new gift message to the call peer over the IM client. The sending
 * field is shared by the click handler and the request callbacks: it drops extra taps while a
 * request is in flight and is cleared when the request finishes. When the IM send succeeds, an
 * EventBus event is posted and the dialog closes; when it fails, a toast is shown and the dialog
 * stays open.
 */
package com.melnelin.vzcsd.dialog;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.melnelin.vzcsd.MyApplication;
import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.bean.base.MessageEventBus;
import com.melnelin.vzcsd.bean.me.CoinBean;
import com.melnelin.vzcsd.bean.message.SvgaMessage;
import com.melnelin.vzcsd.callback.JsonCallback;
import com.melnelin.vzcsd.callback.LzyResponse;
import com.melnelin.vzcsd.callhelper.AgoraCallManager;
import com.melnelin.vzcsd.databinding.DialogVideoBackGiftBinding;
import com.melnelin.vzcsd.utils.ClickUtils;
import com.melnelin.vzcsd.utils.ImageLoadeUtils;
import com.melnelin.vzcsd.utils.ScreenUtils;
import com.melnelin.vzcsd.utils.Shareds;
import com.melnelin.vzcsd.utils.ToastUtil;

import app.config.ApiConfig;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 回礼: offers to send the gift carried by a received gift message back to the call peer.
 */
public class VideoBackGiftDialog extends BaseDialog {

    /**
     * The expansion map of this message supplies every gift field the dialog reads: id, name,
     * icon, image_host, coin and sendNick.
     */
    private Message giftMessage;
    /**
     * True from the start of the server request until its onFinish callback, so a second tap
     * cannot start a parallel send.
     */
    private boolean sending;

    public VideoBackGiftDialog(@NonNull Context context, Message giftMessage) {
        // The width is 270dp converted to pixels with the application's display metrics; for
        // example, at density 3 that is 810 px.
        super(context, 0, ScreenUtils.dip2px(MyApplication.getInstance(), 270.0F));
        this.giftMessage = giftMessage;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_video_back_gift;
    }

    @Override
    protected void initView() {
        // Binds to the first child of the window's content frame, which is the inflated layout
        // root, so the binding depends on the layout being that first child.
        DialogVideoBackGiftBinding binding = DialogVideoBackGiftBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        // The map may be null; the views then keep their layout defaults, and the send handler
        // below returns without doing anything.
        Map<String, String> gift = giftMessage.getExpansion();
        if (gift != null) {
            // The URL is the plain concatenation of the host and the icon path; a missing key
            // becomes the text "null" inside the URL.
            ImageLoadeUtils.loadImage(context, gift.get("image_host") + gift.get("icon"), binding.ivGift);
            binding.tvGiftName.setText(gift.get("name"));
            // A coin value of "10", for example, shows as "10金币".
            binding.tvGiftCoin.setText(gift.get("coin") + "金币");
            binding.tvContent.setText(gift.get("sendNick") + "送了你" + gift.get("name") + "，回赠一个吧");
        }
        binding.ivDel.setOnClickListener(v -> dismiss());
        binding.tvSend.setOnClickListener(v -> {
            // Sending goes ahead only when isFastClick() returns true, a gift map exists and no
            // request is in flight.
            if (!ClickUtils.isFastClick() || gift == null || sending) {
                return;
            }
            sendGift(gift);
        });
    }

    private void sendGift(Map<String, String> gift) {
        // Set before the request starts so that taps arriving during the network call hit the
        // guard above.
        sending = true;
        // Sends one gift with the gift id, the peer's user id taken from AgoraCallManager, and
        // send_from 8. Caching is off, and the request is tagged with this dialog so OkGo can
        // cancel it by tag.
        OkGo.<LzyResponse<CoinBean>>post(ApiConfig.giftSendUrl)
                .params("gift_id", gift.get("id"))
                .params("chat_user_id", AgoraCallManager.getInstance().getToUserId())
                .params("send_from", 8)
                .params("gift_num", "1")
                .cacheMode(CacheMode.NO_CACHE)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<CoinBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<CoinBean>> response) {
                        ToastUtil.showToast("赠送成功");
                        // The IM message is built only after the server has accepted the gift, so
                        // a server failure sends nothing to the peer.
                        sendGiftMessage(gift);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // onFinish runs after both success and error, so the flag is reset either
                        // way and the button works again.
                        sending = false;
                    }
                });
    }

    // 发送礼物消息
    private void sendGiftMessage(Map<String, String> gift) {
        // A private-conversation message addressed to the peer's IM account, carrying an
        // SvgaMessage body.
        Message message = Message.obtain(AgoraCallManager.getInstance().getToImAccount(),
                Conversation.ConversationType.PRIVATE, new SvgaMessage());
        // Copies the received map so the incoming message's expansion is left unchanged.
        HashMap<String, String> map = new HashMap<>(gift);
        // The outgoing copy is set to count 1 and showEnd "true", and the is_free_gift key is
        // removed.
        map.put("num", "1");
        map.put("showEnd", "true");
        map.remove("is_free_gift");
        if (Shareds.getInstance().getMyInfo() != null) {
            // Replaces the sender nickname with the current user's own; if no local user info
            // exists, the received sendNick stays in the map.
            map.put("sendNick", Shareds.getInstance().getMyInfo().getNick_name());
        }
        message.setExpansion(map);
        // Allows the expansion map to travel with the message, so the receiver can read the gift
        // fields from it.
        message.setCanIncludeExpansion(true);
        // The two strings are the push content and push data used if the peer receives the message
        // as a push notification.
        RongIMClient.getInstance().sendMessage(message, "礼物消息", "礼物消息", new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode code) {
                ToastUtil.showToast("发送失败");
            }

            @Override
            public void onSuccess(Message message) {
                // Subscribers pick out this event by the string "PLAY_NORMAL_ZOOM_EVENT" and
                // receive the sent message with it.
                EventBus.getDefault().post(new MessageEventBus("PLAY_NORMAL_ZOOM_EVENT", message));
                dismiss();
            }
        });
    }
}
