/*
 * Offers two ways out when accosts run out: the recharge screen or the daily red-pack tasks.
 */
package com.melnelin.vzcsd.dialog;

import android.app.Activity;
import android.content.Intent;

import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.ui.me.activity.TopUpMoneyActivity;
import com.melnelin.vzcsd.ui.redPack.EveryRedPackActivity;

/**
 * No accosts left today: recharge, or earn coins with the daily tasks.
 */
public class AccostNoteDialog extends BaseDialog {

    public AccostNoteDialog(Activity context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_accost_note;
    }

    @Override
    protected void initView() {
        findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
        // Each button starts its screen and then dismisses, so the dialog does not stay behind the
        // new screen.
        findViewById(R.id.tv_pay).setOnClickListener(v -> {
            context.startActivity(new Intent(context, TopUpMoneyActivity.class));
            dismiss();
        });
        findViewById(R.id.tv_task).setOnClickListener(v -> {
            // Opens the task screen through its own static helper, without using this dialog's
            // context.
            EveryRedPackActivity.toActivity();
            dismiss();
        });
    }
}
