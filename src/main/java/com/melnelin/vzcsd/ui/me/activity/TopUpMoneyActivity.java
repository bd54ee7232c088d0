package com.melnelin.vzcsd.ui.me.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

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
 * 充值中心: the coin balance over the recharge panel (PayDialog: coin packages and pay channels), which
 * opens with the screen and again from its button; the balance is read again when the panel closes.
 */
public class TopUpMoneyActivity extends BaseActivity {

    @BindView(R.id.tv_coin)
    TextView tv_coin;

    private PayDialog mPayDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_top_up_money;
    }

    @Override
    protected void init() {
        setToolbar("充值中心");
        mPayDialog = new PayDialog(this, 1);
        mPayDialog.setOnDismissListener(dialog -> showCoin(this, tv_coin));
        mPayDialog.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        showCoin(this, tv_coin);
    }

    @OnClick(R.id.tv_recharge)
    public void onClick(View view) {
        if (!mPayDialog.isShowing()) {
            mPayDialog.show();
        }
    }

    /**
     * Shows the coin balance (coin/my/info) in tvCoin, unless the screen has closed meanwhile.
     */
    public static void showCoin(BaseActivity activity, TextView tvCoin) {
        OkGo.<LzyResponse<CoinBean>>post(ApiConfig.coinMyInfoUrl)
                .cacheMode(CacheMode.NO_CACHE)
                .tag(activity)
                .execute(new JsonCallback<LzyResponse<CoinBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<CoinBean>> response) {
                        if (activity.isFinishing() || activity.isDestroyed() || response.body().data == null) {
                            return;
                        }
                        tvCoin.setText(response.body().data.getTotal_coin() + "");
                    }
                });
    }
}
