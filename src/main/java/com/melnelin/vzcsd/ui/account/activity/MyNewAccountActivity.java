package com.melnelin.vzcsd.ui.account.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnelin.vzcsd.MyApplication;
import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.base.BaseActivity;
import com.melnelin.vzcsd.ui.me.activity.MoneyDetailActivity;
import com.melnelin.vzcsd.ui.me.activity.TopUpMoneyActivity;
import com.melnelin.vzcsd.utils.RouterUtilKt;

/**
 * 我的账户: the coin balance, with the way to the recharge centre (not in youth mode) and to the coin
 * detail.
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
        TopUpMoneyActivity.showCoin(this, tv_coin);
    }

    @OnClick({R.id.tv_recharge, R.id.tv_detail})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_recharge:
                // 青少年模式下不能充值
                RouterUtilKt.checkOpenTeen(this, true, status -> {
                    if (!status) {
                        startActivity(new Intent(mContext, TopUpMoneyActivity.class));
                    }
                });
                break;
            case R.id.tv_detail:
                MoneyDetailActivity.toActivity(mContext);
                break;
        }
    }
}
