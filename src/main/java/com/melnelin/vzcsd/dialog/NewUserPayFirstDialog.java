/*
 * Dialog for a first-recharge offer built from a DialogNewRechargeBean. Its pay button opens
 * TopUpMoneyActivity and then dismisses. Any dismissal, including by the close icon, back or code,
 * reports to the optional close listener.
 */
package com.melnelin.vzcsd.dialog;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.bean.guide.DialogNewRechargeBean;
import com.melnelin.vzcsd.ui.me.activity.TopUpMoneyActivity;

import app.callback.DismissListener;

/**
 * 新用户首充: the first recharge offer; "去充值" opens the recharge screen. Closing it in any way
 * tells the close listener.
 */
public class NewUserPayFirstDialog extends BaseDialog {
    private final DialogNewRechargeBean bean;
    /**
     * Read at dismissal time, so it may be set after construction but before the dialog closes.
     */
    private DismissListener closeListener;

    public NewUserPayFirstDialog(Activity context, DialogNewRechargeBean bean) {
        super(context);
        this.bean = bean;
        // Android keeps one dismiss listener per dialog, so a caller that sets its own replaces
        // this hook.
        setOnDismissListener(dialog -> {
            if (closeListener != null) closeListener.onDismiss();
        });
    }

    public void setCloseListener(DismissListener closeListener) {
        this.closeListener = closeListener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_new_user_pay_first;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_coin)).setText(bean.getCoin() + "金币 + 送" + bean.getGive_coin() + "金币");
        ((TextView) findViewById(R.id.tv_price)).setText("仅需" + bean.getPrice() + "元");
        findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_pay).setOnClickListener(v -> {
            context.startActivity(new Intent(context, TopUpMoneyActivity.class));
            // The pay path also ends in dismiss, so the close listener fires after the recharge
            // screen is started.
            dismiss();
        });
    }
}
