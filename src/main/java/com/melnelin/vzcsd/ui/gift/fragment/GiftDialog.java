package com.melnelin.vzcsd.ui.gift.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.bean.me.CoinBean;
import com.melnelin.vzcsd.callback.JsonCallback;
import com.melnelin.vzcsd.callback.LzyResponse;
import com.melnelin.vzcsd.dialog.BaseDialog;
import com.melnelin.vzcsd.ui.me.activity.TopUpMoneyActivity;
import com.melnelin.vzcsd.utils.ScreenUtils;
import com.melnelin.vzcsd.utils.ToastUtil;

import app.config.ApiConfig;

/**
 * Gift panel at the bottom of a chat or call: the gift, VIP-gift and backpack tabs, my coin
 * balance and the send button. sendFrom tells where it was opened (3 video call, 4 voice call).
 */
public class GiftDialog extends BaseDialog {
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

    private final Activity activity;
    private int sendFrom;
    private String toImAccount;
    private int toUserId;
    private String toNick;

    public GiftDialog(Activity activity) {
        super(activity, 1, ScreenUtils.getScreenWidth(activity));
        this.activity = activity;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_gift;
    }

    @Override
    protected void initView() {
        selectTab(0);
    }

    public void setSendFrom(int sendFrom) {
        this.sendFrom = sendFrom;
    }

    /**
     * Shows the panel for the user the gifts go to, and reads my balance again.
     */
    public void showDialog(String imAccount, int userId, String nickName) {
        toImAccount = imAccount;
        toUserId = userId;
        toNick = nickName;
        show();
        getCoinInfo();
    }

    private void getCoinInfo() {
        OkGo.<LzyResponse<CoinBean>>post(ApiConfig.coinMyInfoUrl)
                .cacheMode(CacheMode.NO_CACHE)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<CoinBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<CoinBean>> response) {
                        if (mTvJinbiCount != null && response.body().data != null) {
                            mTvJinbiCount.setText(response.body().data.getTotal_coin() + "");
                        }
                    }
                });
    }

    private void selectTab(int index) {
        mTvTitleGift.setSelected(index == 0);
        tv_title_gift_vip.setSelected(index == 1);
        mTvTitlePack.setSelected(index == 2);
        mVpContent.setCurrentItem(index);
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
            case R.id.tv_pay:
            case R.id.iv_pay_center:
                activity.startActivity(new Intent(activity, TopUpMoneyActivity.class));
                dismiss();
                break;
            case R.id.tv_send:
                ToastUtil.showToast("请选择礼物");
                break;
        }
    }
}
