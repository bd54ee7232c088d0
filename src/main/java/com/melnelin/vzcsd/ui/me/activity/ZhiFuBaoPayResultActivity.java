package com.melnelin.vzcsd.ui.me.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.base.BaseActivity;

/**
 * 支付结果: shown once the server has confirmed an Alipay payment (coin/order/check status 1), with the
 * amount paid (the "money" extra).
 */
public class ZhiFuBaoPayResultActivity extends BaseActivity {

    @BindView(R.id.tv_money)
    TextView tv_money;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_zhifubao_pay_result;
    }

    @Override
    protected void init() {
        setToolbar("支付结果");
        tv_money.setText("¥" + getIntent().getStringExtra("money"));
    }

    @OnClick(R.id.tv_sure)
    public void onClick(View view) {
        finish();
    }
}
