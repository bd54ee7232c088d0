package com.melnelin.vzcsd.ui.me.activity;

import android.view.View;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.base.BaseActivity;
import com.melnelin.vzcsd.bean.me.CoinBean;
import com.melnelin.vzcsd.callback.JsonCallback;
import com.melnelin.vzcsd.callback.LzyResponse;
import com.melnelin.vzcsd.dialog.PayDialog;

import app.config.ApiConfig;

/**
 * 充值中心: the coin balance and the recharge panel (coin packages and pay channels).
 */
public class TopUpMoneyActivity extends BaseActivity {

    private TextView tvCoin;
    private PayDialog mPayDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_top_up_money;
    }

    @Override
    protected void init() {
        setToolbar("充值中心");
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
        if (mPayDialog == null) {
            mPayDialog = new PayDialog(this, 1);
            // The balance is read again once the panel closes.
            mPayDialog.setOnDismissListener(dialog -> getCoinInfo());
        }
        if (!mPayDialog.isShowing()) {
            mPayDialog.show();
        }
    }
}
