/*
 * Shows the outcome passed in the status extra: 1 means success with a done button, and any other
 * value means failure with a retry button. Both the back icon and the button close the screen.
 * When the status is not 1, the button first restarts the avatar check.
 */
package com.melnelin.vzcsd.ui.identity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.base.BaseActivity;

/**
 * Result of the real-avatar face check: status 1 passed, 2 failed. After a failure the button
 * starts the check again.
 */
public class IdentityHeadStatusActivity extends BaseActivity {
    private static final String EXTRA_STATUS = "status";

    private TextView tvStatus;
    private TextView tvSure;
    private int status;

    public static void toActivity(Context context, int status) {
        Intent intent = new Intent(context, IdentityHeadStatusActivity.class);
        intent.putExtra(EXTRA_STATUS, status);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_identity_head_status;
    }

    @Override
    protected void init() {
        tvStatus = findViewById(R.id.tv_status);
        tvSure = findViewById(R.id.tv_sure);
        findViewById(R.id.iv_back).setOnClickListener(this::onClick);
        tvSure.setOnClickListener(this::onClick);
        // A missing extra defaults to 2, so the screen shows failure unless the caller passed 1.
        status = getIntent().getIntExtra(EXTRA_STATUS, 2);
        if (status == 1) {
            tvStatus.setText("认证成功");
            tvSure.setText("完成");
        } else {
            tvStatus.setText("认证失败");
            tvSure.setText("重新认证");
        }
    }

    private void onClick(View view) {
        // Back never restarts the check. Only tv_sure does, and only after a failure.
        if (view.getId() == R.id.tv_sure && status != 1) {
            IdentityHeadActivity.toActivity(mContext);
        }
        finish();
    }
}
