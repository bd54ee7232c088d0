/*
 * Dialog whose pay button opens TopUpMoneyActivity and then dismisses; the close icon only
 * dismisses. It shows no data of its own beyond its layout.
 */
package com.melnelin.vzcsd.dialog;

import android.app.Activity;
import android.content.Intent;

import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.ui.me.activity.TopUpMoneyActivity;

/**
 * 老用户召回首充: a returning user's recharge discount; "去充值" opens the recharge screen.
 */
public class OldUserDiscountDialog extends BaseDialog {

    public OldUserDiscountDialog(Activity context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_old_user_discount;
    }

    @Override
    protected void initView() {
        findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_pay).setOnClickListener(v -> {
            // The activity is started before dismissing, while the dialog's context is still in
            // use.
            context.startActivity(new Intent(context, TopUpMoneyActivity.class));
            dismiss();
        });
    }
}
