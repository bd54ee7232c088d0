/*
 * Account screen: onResume fills the coin TextView through TopUpMoneyActivity.showCoin, and the
 * three buttons bound by ButterKnife all route through onClick. Recharge first asks
 * RouterUtilKt.checkOpenTeen and opens TopUpMoneyActivity only when the status is false. Detail
 * opens MoneyDetailActivity. Withdraw posts to the withdraw account info endpoint; on success it
 * moves on to PromotionActivity, and on failure it picks a prompt dialog from the server error
 * code.
 */
package com.melnelin.vzcsd.ui.account.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.melnelin.vzcsd.MyApplication;
import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.base.BaseActivity;
import com.melnelin.vzcsd.bean.account.AccountInfoBean;
import com.melnelin.vzcsd.callback.JsonCallback;
import com.melnelin.vzcsd.callback.LzyResponse;
import com.melnelin.vzcsd.callback.MyServerException;
import com.melnelin.vzcsd.dialog.BindAccountDialog;
import com.melnelin.vzcsd.dialog.IdentityDialog;
import com.melnelin.vzcsd.ui.me.activity.MoneyDetailActivity;
import com.melnelin.vzcsd.ui.me.activity.PromotionActivity;
import com.melnelin.vzcsd.ui.me.activity.TopUpMoneyActivity;
import com.melnelin.vzcsd.utils.RouterUtilKt;

import app.config.ApiConfig;

/**
 * 我的账户: the coin balance, with the way to the recharge centre (not in youth mode), to the coin
 * detail and to the withdrawal of earnings.
 */
public class MyNewAccountActivity extends BaseActivity {

    @BindView(R.id.tv_coin)
    TextView tv_coin;

    /**
     * Started from the application context, so FLAG_ACTIVITY_NEW_TASK is required.
     */
    public static void toActivity() {
        Intent intent = new Intent(MyApplication.getInstance(), MyNewAccountActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MyApplication.getInstance().startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_new_account;
    }

    @Override
    protected void init() {
        setToolbar("我的账户");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on each return to the screen, so a balance changed elsewhere, for instance by
        // a recharge started here, shows without reopening the screen.
        TopUpMoneyActivity.showCoin(this, tv_coin);
    }

    /**
     * Withdrawal needs the real-person verification and an account that receives it: without the one
     * the identity prompt shows, without the other the prompt to bind one.
     */
    private void toWithdraw() {
        // The request is tagged with the activity so it can be cancelled by that tag; success is
        // decided only by the callback that fires, and the response body is not read.
        OkGo.<LzyResponse<AccountInfoBean>>post(ApiConfig.withdrawAccountInfoUrl)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<AccountInfoBean>>(false) {
                    @Override
                    public void onSuccess(Response<LzyResponse<AccountInfoBean>> response) {
                        startActivity(new Intent(mContext, PromotionActivity.class));
                    }

                    @Override
                    public void onError(Response<LzyResponse<AccountInfoBean>> response) {
                        super.onError(response);
                        // Errors that are not a MyServerException, such as a failed connection,
                        // get only the base handling from super.onError. A finishing activity
                        // shows no dialog, since its window may already be gone.
                        if (isFinishing() || !(response.getException() instanceof MyServerException)) {
                            return;
                        }
                        // Server code 400006 opens IdentityDialog; any other server error code
                        // opens BindAccountDialog.
                        if (((MyServerException) response.getException()).getCode() == 400006) {
                            new IdentityDialog(mContext).show();
                        } else {
                            new BindAccountDialog(mContext).show();
                        }
                    }
                });
    }

    @OnClick({R.id.tv_recharge, R.id.tv_detail, R.id.tv_withdraw})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_recharge:
                // 青少年模式下不能充值
                RouterUtilKt.checkOpenTeen(this, true, status -> {
                    // The check answers through a callback; a true status leaves the user on this
                    // screen with nothing opened.
                    if (!status) {
                        startActivity(new Intent(mContext, TopUpMoneyActivity.class));
                    }
                });
                break;
            case R.id.tv_detail:
                MoneyDetailActivity.toActivity(mContext);
                break;
            case R.id.tv_withdraw:
                toWithdraw();
                break;
        }
    }
}
