/*
 * Prompt dialog with cancel and confirm buttons: cancel only closes it, while confirm launches
 * IdentityCardActivity and then closes it. Clicks arrive at onClick through the binding, and the
 * confirm path proceeds only when ClickUtils.isFastClick() returns true.
 */
package com.melnelin.vzcsd.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.ui.identity.IdentityCardActivity;
import com.melnelin.vzcsd.utils.ClickUtils;

/**
 * 云账户开通提示框
 */
public class CloudAccountDialog extends BaseDialog {


    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_sure)
    TextView mTvSure;
    private int themeResId;


    public CloudAccountDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_cloud_account;
    }

    @Override
    protected void initView() {

    }

    @OnClick({R.id.tv_cancel, R.id.tv_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                // Cancel is not gated by ClickUtils, so every cancel tap closes the dialog.
                this.dismiss();
                break;
            case R.id.tv_sure:
                if (!ClickUtils.isFastClick())
                    return;
                // The activity is started before dismiss is called.
                startIdentityCardActivity();
                this.dismiss();
                break;
        }
    }

    private void startIdentityCardActivity() {
        // Explicit intent built from the dialog's context field.
        Intent intent = new Intent(context, IdentityCardActivity.class);
        context.startActivity(intent);
    }

}
