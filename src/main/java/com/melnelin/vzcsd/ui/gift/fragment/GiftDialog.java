/*
 * Runs a bottom gift panel for one receiver. showDialog stores the receiver's IM account and user
 * id, opens the panel and reloads my balance and the gift lists, which GiftData.setGifts spreads
 * to the three GiftItemFragment pages. Tabs and pager are kept on the same page both ways through
 * selectTab. Send takes GiftData's chosen gift and the count from the popup, has the server charge
 * it, shows the returned balance, and only then sends an SvgaMessage over RongIM; once that
 * succeeds it posts two EventBus events and closes.
 */
package com.melnelin.vzcsd.ui.gift.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.bean.base.MessageEventBus;
import com.melnelin.vzcsd.bean.gift.HSvgaBean;
import com.melnelin.vzcsd.bean.me.CoinBean;
import com.melnelin.vzcsd.bean.message.SvgaMessage;
import com.melnelin.vzcsd.callback.JsonCallback;
import com.melnelin.vzcsd.callback.LzyResponse;
import com.melnelin.vzcsd.dialog.BaseDialog;
import com.melnelin.vzcsd.ui.gift.GiftData;
import com.melnelin.vzcsd.ui.me.activity.TopUpMoneyActivity;
import com.melnelin.vzcsd.utils.ClickUtils;
import com.melnelin.vzcsd.utils.ScreenUtils;
import com.melnelin.vzcsd.utils.Shareds;
import com.melnelin.vzcsd.utils.ToastUtil;

import app.config.ApiConfig;

import java.util.HashMap;
import java.util.List;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import org.greenrobot.eventbus.EventBus;

/**
 * Gift panel at the bottom of a chat or call: the gift, VIP-gift and backpack pages, my coin
 * balance, the count and the send button. sendFrom tells the server where it was opened (0 chat,
 * 3 video call, 4 voice call). A sent gift is charged by the server (too few coins opens the fast
 * pay dialog), then goes to the other user as an SvgaMessage.
 */
public class GiftDialog extends BaseDialog {
    /** PayDialog's from type of a gift payment, for the fast pay dialog on too few coins. */
    private static final int PAY_FROM_GIFT = 4;
    /**
     * Counts offered in the count popup; each is added as menu title text and parsed back on tap.
     */
    private static final int[] GIFT_NUMS = {1, 10, 66, 99, 520};

    @BindView(R.id.tv_title_gift)
    TextView mTvTitleGift;
    @BindView(R.id.tv_title_gift_vip)
    TextView tv_title_gift_vip;
    @BindView(R.id.tv_title_pack)
    TextView mTvTitlePack;
    @BindView(R.id.tv_jinbi_count)
    TextView mTvJinbiCount;
    @BindView(R.id.tv_pay)
    View mLlToPay;
    @BindView(R.id.vp_content)
    ViewPager2 mVpContent;
    @BindView(R.id.tv_count)
    TextView mTvCount;
    @BindView(R.id.tv_send)
    TextView mTvSend;
    @BindView(R.id.view_bottom)
    ViewGroup clBottom;

    /**
     * Held as a FragmentActivity because FragmentStateAdapter needs one; the constructor's cast
     * fails for any other Activity.
     */
    private final FragmentActivity activity;
    private int sendFrom;
    private String toImAccount;
    private int toUserId;
    /**
     * Keeps its value across shows of the same dialog, so the last chosen count is used again.
     */
    private int giftNum = 1;
    /**
     * True while a send request is in flight; cleared in onFinish.
     */
    private boolean sending;

    public GiftDialog(Activity activity) {
        super(activity, 1, ScreenUtils.getScreenWidth(activity));
        this.activity = (FragmentActivity) activity;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_gift;
    }

    @Override
    protected void initView() {
        // Three fixed pages, each a GiftItemFragment made for its index, matching the tabs: 0
        // gifts, 1 VIP gifts, 2 backpack.
        mVpContent.setAdapter(new FragmentStateAdapter(activity) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                return GiftItemFragment.newInstance(position);
            }

            @Override
            public int getItemCount() {
                return 3;
            }
        });
        // Swipes reach the tabs through this callback.
        mVpContent.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        // The count label starts at 1 and follows giftNum from then on.
        mTvCount.setText(String.valueOf(giftNum));
        selectTab(0);
    }

    public void setSendFrom(int sendFrom) {
        this.sendFrom = sendFrom;
    }

    /**
     * Shows the panel for the user the gifts go to, and reads my balance and the gift lists again.
     */
    public void showDialog(String imAccount, int userId, String nickName) {
        toImAccount = imAccount;
        toUserId = userId;
        // show runs before the requests, so the panel opens at once and the balance and gifts fill
        // in when the responses arrive.
        show();
        getCoinInfo();
        getGiftList();
    }

    private void getCoinInfo() {
        OkGo.<LzyResponse<CoinBean>>post(ApiConfig.coinMyInfoUrl)
                .cacheMode(CacheMode.NO_CACHE)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<CoinBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<CoinBean>> response) {
                        showCoin(response.body().data);
                    }
                });
    }

    private void showCoin(CoinBean bean) {
        // Skips when the response has no data or the balance view is not bound.
        if (mTvJinbiCount != null && bean != null) {
            mTvJinbiCount.setText(bean.getTotal_coin() + "");
        }
    }

    private void getGiftList() {
        OkGo.<LzyResponse<List<HSvgaBean>>>post(ApiConfig.giftListUrl)
                .cacheMode(CacheMode.NO_CACHE)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<List<HSvgaBean>>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<List<HSvgaBean>>> response) {
                        // setGifts rebuilds the three lists, keeps the chosen gift only if it is
                        // still listed, and posts GiftRefreshEvent for the pages.
                        GiftData.setGifts(response.body().data);
                    }
                });
    }

    private void selectTab(int index) {
        mTvTitleGift.setSelected(index == 0);
        tv_title_gift_vip.setSelected(index == 1);
        mTvTitlePack.setSelected(index == 2);
        // When called from onPageSelected the pager is already on index, so only tab taps move it.
        if (mVpContent.getCurrentItem() != index) {
            mVpContent.setCurrentItem(index);
        }
    }

    private void chooseNum() {
        // context comes from BaseDialog; the popup is anchored to the count label.
        PopupMenu menu = new PopupMenu(context, mTvCount);
        for (int num : GIFT_NUMS) {
            menu.getMenu().add(String.valueOf(num));
        }
        menu.setOnMenuItemClickListener(item -> {
            // The title is the number's text, e.g. tapping 66 sets giftNum to 66.
            giftNum = Integer.parseInt(item.getTitle().toString());
            mTvCount.setText(String.valueOf(giftNum));
            return true;
        });
        menu.show();
    }

    @OnClick({R.id.tv_title_gift, R.id.tv_title_gift_vip, R.id.tv_title_pack, R.id.tv_pay, R.id.tv_count, R.id.tv_send, R.id.iv_pay_center})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_title_gift:
                selectTab(0);
                break;
            case R.id.tv_title_gift_vip:
                selectTab(1);
                break;
            case R.id.tv_title_pack:
                selectTab(2);
                break;
            // Both top-up entries open TopUpMoneyActivity and close the panel; the balance is read
            // again on the next showDialog.
            case R.id.tv_pay:
            case R.id.iv_pay_center:
                activity.startActivity(new Intent(activity, TopUpMoneyActivity.class));
                dismiss();
                break;
            case R.id.tv_count:
                chooseNum();
                break;
            case R.id.tv_send:
                // Taps are filtered by ClickUtils before a send starts, and the gift is whatever
                // GiftData holds as chosen at that moment.
                if (ClickUtils.isFastClick()) {
                    sendGift(GiftData.getChoiceBean(), giftNum);
                }
                break;
        }
    }

    private void sendGift(HSvgaBean gift, int num) {
        // Checks run in order: no chosen gift, no receiver id, then a send already in flight; the
        // first two show a toast and the third returns silently.
        if (gift == null) {
            ToastUtil.showToast("请选择礼物");
            return;
        }
        if (toUserId == 0) {
            ToastUtil.showToast("对方Id为空");
            return;
        }
        if (sending) {
            return;
        }
        // Set before the request, so a second tap in the meantime returns early.
        sending = true;
        HashMap<String, Object> map = new HashMap<>();
        map.put("from", PAY_FROM_GIFT);
        // The server charges gift_num of gift_id for chat_user_id; send_from is the place code
        // from setSendFrom, which stays 0 if it was never set.
        OkGo.<LzyResponse<CoinBean>>post(ApiConfig.giftSendUrl)
                .params("gift_id", gift.getId())
                .params("chat_user_id", toUserId)
                .params("send_from", sendFrom)
                .params("gift_num", num)
                .cacheMode(CacheMode.NO_CACHE)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<CoinBean>>(map) {
                    @Override
                    public void onSuccess(Response<LzyResponse<CoinBean>> response) {
                        // The response carries the new balance, which is shown before the IM
                        // message goes out; if the charge fails, no message is sent.
                        showCoin(response.body().data);
                        sendGiftMessage(gift, num);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // onFinish follows success and failure alike, so the next send is allowed
                        // either way.
                        sending = false;
                    }
                });
    }

    // 发送礼物消息
    private void sendGiftMessage(HSvgaBean gift, int num) {
        // The SvgaMessage content carries nothing itself; the gift data rides in the message's
        // expansion map.
        Message message = Message.obtain(toImAccount, Conversation.ConversationType.PRIVATE, new SvgaMessage());
        HashMap<String, String> map = new HashMap<>();
        map.put("id", gift.getId() + "");
        map.put("icon", gift.getIcon());
        map.put("name", gift.getName());
        map.put("coin", gift.getCoin());
        map.put("show_image", gift.getShow_image());
        map.put("image_host", gift.getImage_host());
        map.put("num", num + "");
        // the receiver marks it "true" once the effect has played
        map.put("showEnd", "false");
        // sendNick is left out when my info is not stored.
        if (Shareds.getInstance().getMyInfo() != null) {
            map.put("sendNick", Shareds.getInstance().getMyInfo().getNick_name());
        }
        message.setExpansion(map);
        // RongIM attaches the expansion map to the message only when this flag is set.
        message.setCanIncludeExpansion(true);
        // The two strings are the push content and the push data for the message.
        RongIMClient.getInstance().sendMessage(message, "礼物消息", "礼物消息", new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode code) {
                // The panel stays open on failure.
                ToastUtil.showToast("发送失败");
            }

            @Override
            public void onSuccess(Message message) {
                // the chat shows the sent gift, a call flies it; both play its effect here
                EventBus.getDefault().post(new MessageEventBus("SEND_G_EVENT", message));
                EventBus.getDefault().post(new MessageEventBus("PLAY_SVGA_G_EVENT", gift.getImage_host() + gift.getShow_image()));
                // The panel closes only after the message has been sent.
                dismiss();
            }
        });
    }
}
