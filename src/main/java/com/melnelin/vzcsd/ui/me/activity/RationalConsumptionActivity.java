/*
 * Shows the user's real-name verification status and a notice about a spending limit. Each
 * onResume posts to the verification endpoint with caching off. On success, the response data, if
 * present, replaces the held bean, and initView redraws the greeting, the status texts and
 * colours, and the limit text. Tapping either auth layout opens StartAuthDialog; the back icon
 * finishes the activity.
 */
package com.melnelin.vzcsd.ui.me.activity;

import android.annotation.SuppressLint;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.cache.CacheMode;

import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.base.BaseActivity;
import com.melnelin.vzcsd.bean.identity.IdentityBean;
import com.melnelin.vzcsd.callback.JsonCallback;
import com.melnelin.vzcsd.callback.LzyResponse;
import com.melnelin.vzcsd.dialog.StartAuthDialog;
import com.melnelin.vzcsd.utils.Shareds;
import com.melnelin.vzcsd.utils.StatusBarUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import app.config.ApiConfig;
import app.config.AppConstants;
import com.orhanobut.logger.Logger;

//理性消费
public class RationalConsumptionActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView iv_back;
    //名字
    @BindView(R.id.rcs_name)
    TextView rcs_name;
    //认证 提醒文字
    @BindView(R.id.auth)
    TextView auth;
    //去认证
    @BindView(R.id.is_auth)
    TextView is_auth;
    //去认证布局
    @BindView(R.id.auth_status)
    LinearLayout auth_status;
    //去认证按钮
    @BindView(R.id.auth_go)
    LinearLayout auth_go;
    //理性消费
    @BindView(R.id.tational_value)
    TextView tational_value;

    /**
     * Last verification result from the server. It stays null until a successful response carries
     * data, and keeps its previous value when a later response has none.
     */
    private IdentityBean bean;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_rational_consumption;
    }

    @Override
    protected void init() {
        StatusBarUtils.setWindowStatusFullWithWhiteFont(mContext);
    }

    /**
     * Formats a count in units of ten thousand, truncating the remainder: "9999" gives "9999",
     * "25000" gives 25000/10000 = 2, so "2W", and "19999" gives "1W". Input that is not an
     * integer, null included, returns "Invalid number".
     */
    public static String formatToWan(String number) {
        try {
            int num = Integer.parseInt(number);
            if (num >= 10000) {
                return (num / 10000) + "W";
            } else {
                return String.valueOf(num);
            }
        } catch (NumberFormatException e) {
            return "Invalid number";
        }
    }

    @SuppressLint("SetTextI18n")
    private void initView() {

        StatusBarUtils.setWindowStatusFullWithWhiteFontBlack(this);
        // The greeting is set before the null check, so it appears even when no verification data
        // has arrived.
        rcs_name.setText("Hi,【" + Shareds.getInstance().getMyInfo().getNick_name() + "】");
        // Without data, the status views keep whatever they showed before.
        if (bean == null) {
            Logger.d(" bean null ");
            return;
        }
        Log.e("getResult", "initView: getResult" + bean.getResult());
        // A getResult() of 0 means unverified and any other value means verified; both the text
        // and the colour of auth and is_auth branch on it.
        auth.setText(bean.getResult() == 0 ? "未认证" : "已认证");
        auth.setTextColor(bean.getResult() == 0 ? getResources().getColor(R.color.colorT9) : getResources().getColor(R.color.colorT3));
        is_auth.setText(bean.getResult() == 0 ? "请先完成实名认证" : "已开启");
        is_auth.setTextColor(bean.getResult() == 0 ? getResources().getColor(R.color.rcs_tv) : getResources().getColor(R.color.colorT3));
        // RECHARGE_LIMIT is a string passed through formatToWan, so a value such as "50000" reads
        // as "5W".
        tational_value.setText("用户累计充值金额超过" + formatToWan(AppConstants.RECHARGE_LIMIT) + "人民币后，平台将自动限制礼物消费");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetching on every resume refreshes the status each time the screen returns to the
        // front.
        refreshData();
    }

    private void refreshData() {
        showLoadingDialog();
        // tag(this) labels the request with this activity, so OkGo can cancel it by that tag.
        OkGo.<LzyResponse<IdentityBean>>post(ApiConfig.checkVerifiedUrl)
                .cacheMode(CacheMode.NO_CACHE)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<IdentityBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<IdentityBean>> response) {
                        Logger.d(" getIdentityData  onSuccess ");
                        // If the activity is finishing or destroyed when the response arrives, UI
                        // work is skipped, including closing the loading dialog.
                        if (isFinishing() || isDestroyed()) {
                            return;
                        }
                        closeLoadingDialog();
                        // Each level of the response is null-checked, so a reply without data
                        // leaves the previous bean in place.
                        if (response != null && response.body() != null && response.body().data != null) {
                            bean = response.body().data;
                        }
                        // Runs even when bean was not replaced, so it re-renders from the old
                        // bean, or only the greeting if bean is still null.
                        initView();
                    }

                    @Override
                    public void onError(Response<LzyResponse<IdentityBean>> response) {
                        super.onError(response);
                        // On error, bean is unchanged and the views are not redrawn.
                        closeLoadingDialog();
                        Logger.d(" getIdentityData  onError ");
                    }
                });
    }

    @OnClick({R.id.iv_back, R.id.auth_status, R.id.auth_go})
    public void onClick(View view) {
        switch (view.getId()) {
            // Both auth layouts share this case and open the same dialog, whatever the current
            // verification state.
            case R.id.auth_go:
            case R.id.auth_status:
                Log
                        .e("getResult", "onClick   show");
                new StartAuthDialog().show(getSupportFragmentManager());
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    private void setViewGroupClickable(ViewGroup viewGroup, boolean clickable) {
        viewGroup.setClickable(clickable);
        viewGroup.setFocusable(clickable);
        viewGroup.setFocusableInTouchMode(clickable);
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View child = viewGroup.getChildAt(i);
            child.setClickable(clickable);
            child.setFocusable(clickable);
            child.setFocusableInTouchMode(clickable);
        }
    }
}
