package com.melnelin.vzcsd.ui.account.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.melnelin.vzcsd.MyApplication;
import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.base.BaseActivity;
import com.melnelin.vzcsd.bean.me.CoinBean;
import com.melnelin.vzcsd.callback.JsonCallback;
import com.melnelin.vzcsd.callback.LzyResponse;
import com.melnelin.vzcsd.ui.me.activity.TopUpMoneyActivity;

import app.config.ApiConfig;

/**
 * 我的账户: the coin balance, with the way to recharge.
 */
public class MyNewAccountActivity extends BaseActivity {

    private TextView tvCoin;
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
        tvCoin = findViewById(R.id.tv_coin);
        findViewById(R.id.tv_recharge).setOnClickListener(this::onClick);
    }

    @Override
    protected void onResume() {
        super.onResume();
        getCoinInfo();
    }

    private void getCoinInfo() {
        OkGo.<LzyResponse<CoinBean>>post(ApiConfig.coinMyInfoUrl)
                .cacheMode(CacheMode.NO_CACHE)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<CoinBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<CoinBean>> response) {
                        if (isFinishing() || isDestroyed() || response.body().data == null) {
                            return;
                        }
                        tvCoin.setText(response.body().data.getTotal_coin() + "");
                    }
                });
    }

    private void onClick(View view) {
        startActivity(new Intent(mContext, TopUpMoneyActivity.class));
    }
}
