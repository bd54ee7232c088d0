/*
 * Loads the user's verification state from checkVerifiedUrl each time the screen resumes and
 * writes four status labels from it. Row clicks read that same stored bean to decide between a
 * toast saying the step is done or pending and opening the step's screen. Before the first
 * response arrives the bean is null, and every click branch then acts as for an unverified
 * account. The WeChat row makes one more request and opens the customer-service screen with its
 * result.
 */
package com.melnelin.vzcsd.ui.identity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.base.BaseActivity;
import com.melnelin.vzcsd.bean.identity.IdentityBean;
import com.melnelin.vzcsd.bean.identity.WechatSubmitBean;
import com.melnelin.vzcsd.callback.JsonCallback;
import com.melnelin.vzcsd.callback.LzyResponse;
import com.melnelin.vzcsd.ui.login.BindPhoneActivity;
import com.melnelin.vzcsd.ui.wechat.WeChatCustomerActivity;
import com.melnelin.vzcsd.utils.ToastUtil;

import app.config.ApiConfig;

/**
 * 认证中心: the phone, real-name, real-avatar and WeChat verifications with their state. A row
 * whose step is not done opens that step; the state is read again on every return.
 */
public class IdentityCenterActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_card_no)
    TextView tvCardNo;
    @BindView(R.id.tv_head_not)
    TextView mTvHeadNot;
    @BindView(R.id.tv_wechat_not)
    TextView mTvWechatNot;
    @BindView(R.id.rl_identity_wechat)
    View rlWeChat;

    /**
     * The last verification state from the server. It is null before the first successful response
     * and stays as it was when a response carries no data.
     */
    private IdentityBean bean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_identity_center;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume picks up steps finished on the screens this one opens, such as
        // binding a phone or the face check.
        getIdentityData();
    }

    private void getIdentityData() {
        // NO_CACHE makes each call go to the server instead of using a stored response.
        OkGo.<LzyResponse<IdentityBean>>post(ApiConfig.checkVerifiedUrl)
                .cacheMode(CacheMode.NO_CACHE)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<IdentityBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<IdentityBean>> response) {
                        // A response that arrives while the screen is closing, or one without
                        // data, leaves both the bean and the labels unchanged.
                        if (isFinishing() || isDestroyed() || response.body().data == null) {
                            return;
                        }
                        bean = response.body().data;
                        initUI();
                    }
                });
    }

    private void initUI() {
        // A null or empty phone shows 未绑定.
        tvPhone.setText(TextUtils.isEmpty(bean.getPhone()) ? "未绑定" : bean.getPhone());
        // while the ID photos wait for manual review the bean names that state (审核中)
        tvCardNo.setText(bean.getResult() == 1 ? "已认证" : TextUtils.isEmpty(bean.getReal_check()) ? "未认证" : bean.getReal_check());
        // Only exactly 1 counts as verified; any other number shows 未认证.
        mTvHeadNot.setText(bean.getIsIdentityHead() == 1 ? "已认证" : "未认证");
        mTvWechatNot.setText(bean.getWechat_check() == 1 ? "已认证" : "未认证");
    }

    @OnClick({R.id.iv_back, R.id.rl_identity_wechat, R.id.rl_identity_phone, R.id.rl_identity_no_card, R.id.rl_identity_head})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_identity_phone: {
                // A bound phone opens the change-phone form.
                Intent intent = new Intent(mContext, BindPhoneActivity.class);
                // With no bean loaded, the form opens without the phone extra, the same as for an
                // account with no phone.
                if (bean != null && !TextUtils.isEmpty(bean.getPhone())) {
                    intent.putExtra("phone", bean.getPhone());
                }
                startActivity(intent);
            }
            break;
            case R.id.rl_identity_no_card:
                // Checked in the same order as the label: done first, then a pending review text.
                // Only when neither applies does the ID flow open, and a null bean falls through
                // to the flow.
                if (bean != null && bean.getResult() == 1) {
                    ToastUtil.showToast("您已完成实名认证");
                } else if (bean != null && !TextUtils.isEmpty(bean.getReal_check())) {
                    // The pending text is inserted as it is. For example, real_check "审核中" gives
                    // "实名认证审核中，请耐心等待".
                    ToastUtil.showToast("实名认证" + bean.getReal_check() + "，请耐心等待");
                } else {
                    startActivity(new Intent(mContext, IdentityCardActivity.class));
                }
                break;
            case R.id.rl_identity_head:
                // A null bean counts as not verified, so the face check opens.
                if (bean != null && bean.getIsIdentityHead() == 1) {
                    ToastUtil.showToast("您已完成真人认证");
                } else {
                    IdentityHeadActivity.toActivity(mContext);
                }
                break;
            case R.id.rl_identity_wechat:
                if (bean != null && bean.getWechat_check() == 1) {
                    ToastUtil.showToast("您已完成微信认证");
                } else {
                    toWechatIdentity();
                }
                break;
        }
    }

    /**
     * WeChat is verified through customer service: its WeChat and the rules are shown.
     */
    private void toWechatIdentity() {
        // Every tap sends a new request. The customer-service screen opens only when the response
        // carries data and this screen is still alive.
        OkGo.<LzyResponse<WechatSubmitBean>>post(ApiConfig.wechatAuthorityUrl)
                .cacheMode(CacheMode.NO_CACHE)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<WechatSubmitBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<WechatSubmitBean>> response) {
                        if (isFinishing() || isDestroyed() || response.body().data == null) {
                            return;
                        }
                        WeChatCustomerActivity.toActivity(mContext, response.body().data);
                    }
                });
    }
}
