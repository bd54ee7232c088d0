/*
 * Presents a withdrawal screen. It opens related screens from its rows, shows an agreement page,
 * and submits a withdrawal request once the agreement box is ticked. All clicks arrive through one
 * onClick that switches on view id. The withdrawal path shows a loading dialog and posts to
 * withdrawApplyUrl. On success it shows the server's tip, broadcasts a paid event and closes the
 * screen.
 */
package com.melnelin.vzcsd.ui.me.activity;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.base.BaseActivity;
import com.melnelin.vzcsd.bean.base.CommonBean;
import com.melnelin.vzcsd.bean.home.PhotoWallBean;
import com.melnelin.vzcsd.bean.main.MessageEvent;
import com.melnelin.vzcsd.callback.JsonCallback;
import com.melnelin.vzcsd.callback.LzyResponse;
import com.melnelin.vzcsd.eventbean.EventBean;
import com.melnelin.vzcsd.ui.home.adapter.UserPhotoInviteAdapter;
import com.melnelin.vzcsd.ui.web.CommonWebViewActivity;
import com.melnelin.vzcsd.utils.ClickUtils;
import com.melnelin.vzcsd.utils.StatusBarUtils;
import com.melnelin.vzcsd.utils.ToastUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import app.config.ApiConfig;

import java.util.ArrayList;
import java.util.List;

public class PromotionActivity extends BaseActivity  {

    @BindView(R.id.iv_back)
    ImageView iv_back;

    @BindView(R.id.tv_current_balance)
    TextView tv_current_balance;

    @BindView(R.id.tv_withdrawal_amount)
    TextView tv_withdrawal_amount;


    @BindView(R.id.tv_alipay)
    TextView tv_alipay;

    @BindView(R.id.tv_bank_card)
    TextView tv_bank_card;


    @BindView(R.id.tv_withdraw_coin)
    TextView tv_withdraw_coin;

    @BindView(R.id.tv_withdrawal_details)
    TextView tv_withdrawal_details;


    @BindView(R.id.cb_check)
    CheckBox cbCheck;


    private UserPhotoInviteAdapter mPhotoAdapter;

    private List<PhotoWallBean> mWallBeanList=new ArrayList<>();


    @Override
    protected int getLayoutId() {
        return R.layout.activity_promotion;
    }

    @Override
    protected void init() {
        super.init();
        // Switches the status bar to the full-screen style with white text during init, using
        // mContext.
        StatusBarUtils.setWindowStatusFullWithWhiteFont(mContext);
    }


    @Override
    protected void initData() {
        super.initData();

    }

    /**
     * Passes the agreement page address to CommonWebViewActivity under the extra key "url".
     */
    private void openXieYi(){
        Intent intent=new Intent(mContext, CommonWebViewActivity.class);
        intent.putExtra("url","http://www.app-host.example/protocol_yzh.html");
        startActivity(intent);
    }

    /**
     * Posts with no parameters. The loading dialog shown here is closed in onFinish, which OkGo
     * calls after both success and error.
     */
    private void withrdraw() {
        showLoadingDialog();
        OkGo.<LzyResponse<CommonBean>>post(ApiConfig.withdrawApplyUrl)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<CommonBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<CommonBean>> response) {
                        ToastUtil.showToast(response.body().data.getTip());
                        // Success is announced as an EventBean with pay_success set, sent through
                        // MessageEvent, before the screen finishes.
                        EventBean eventBean=new EventBean();
                        eventBean.setPay_success(true);
                        MessageEvent.getInstance().sendEventBean(eventBean);
                        finish();

                    }

                    @Override
                    public void onError(Response<LzyResponse<CommonBean>> response) {
                        // Errors leave the screen open; only the dialog is closed, in onFinish.
                        super.onError(response);
                    }

                    @Override
                    public void onFinish() {
                        closeLoadingDialog();
                    }
                });
    }

    /**
     * Back finishes without throttling. Every other case returns early when ClickUtils.isFastClick
     * reports false.
     */
    @OnClick({R.id.ll_alipay, R.id.ll_bank_card, R.id.tv_earnings_daily, R.id.tv_withdrawal_details,R.id.tv_withdraw,R.id.tv_xieyi,R.id.ll_income,R.id.iv_back})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.iv_back:
                finish();
                break;
            // The braces only scope each case; the break after each block ends the case.
            case R.id.ll_income: {
                if (!ClickUtils.isFastClick()){
                    return;
                }
                startActivity(new Intent(this,RevenueDataActivity.class));
            }

                break;

            case R.id.tv_withdraw: {
                if (!ClickUtils.isFastClick()){
                    return;
                }
                // The request is sent only when the agreement box is ticked; otherwise a toast
                // asks the user to read and tick it first.
                if (!cbCheck.isChecked()) {
                    ToastUtil.showToast("请先阅读并勾选《共享经济合作伙伴协议》");
                }else {
                    withrdraw();
                }
            }

                break;

            case R.id.ll_alipay: {
                if (!ClickUtils.isFastClick()){
                    return;
                }
                // Starts two screens back to back, AddAlipayActivity first and AlipayActivity
                // second.
                startActivity(new Intent(this, AddAlipayActivity.class));
                startActivity(new Intent(this, AlipayActivity.class));
            }

                break;

            case R.id.ll_bank_card: {
                if (!ClickUtils.isFastClick()){
                    return;
                }
                startActivity(new Intent(this, AddBankCardActivity.class));
            }

                break;


            case R.id.tv_earnings_daily: {
                if (!ClickUtils.isFastClick()){
                    return;
                }
                startActivity(new Intent(this, EarningsDailyActivity.class));
            }

                break;

            case R.id.tv_withdrawal_details: {
                if (!ClickUtils.isFastClick()){
                    return;
                }
                startActivity(new Intent(this, WithdrawalDetailsActivity.class));
            }

                break;

            case R.id.tv_xieyi: {
                if (!ClickUtils.isFastClick()){
                    return;
                }
                openXieYi();
            }

                break;
        }
    }

}
