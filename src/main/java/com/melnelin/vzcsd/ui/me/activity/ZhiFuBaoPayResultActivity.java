package com.melnelin.vzcsd.ui.me.activity;

import android.widget.TextView;

import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.base.BaseActivity;

/**
 * 支付结果: shown once the server has confirmed an Alipay payment, with the amount paid (the
 * "money" extra).
 */
public class ZhiFuBaoPayResultActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_zhifubao_pay_result;
    }

    @Override
    protected void init() {
        setToolbar("支付结果");
        TextView tvMoney = findViewById(R.id.tv_money);
        tvMoney.setText("¥" + getIntent().getStringExtra("money"));
        findViewById(R.id.tv_sure).setOnClickListener(view -> finish());
    }
}
