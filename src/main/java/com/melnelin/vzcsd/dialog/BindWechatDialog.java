/*
 * Shows an optional message and three buttons. Only the bind button opens the account-binding
 * screen; the close icon and cancel just dismiss.
 */
package com.melnelin.vzcsd.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.ui.login.BindOtherAccountActivity;
import com.melnelin.vzcsd.utils.ClickUtils;

/**
 * Prompt to bind WeChat. The bind button opens BindOtherAccountActivity; the close icon and cancel
 * only dismiss.
 */
public class BindWechatDialog extends BaseDialog {
    /**
     * Bound with ButterKnife, so it holds a view only after binding has run.
     */
    @BindView(R.id.tv_content)
    TextView tvContent;
    private String content;

    public BindWechatDialog(@NonNull Context context, String content) {
        super(context);
        this.content = content;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_bind_wechat;
    }

    @Override
    protected void initView() {
        // A null or empty content keeps the layout's own text.
        if (!TextUtils.isEmpty(content)) {
            tvContent.setText(content);
        }
    }

    /**
     * One handler serves all three ids and switches on the id of the view that was clicked.
     */
    @OnClick({R.id.tv_to_bind, R.id.iv_del, R.id.tv_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_to_bind:
                // The bind action continues only when ClickUtils.isFastClick() returns true.
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                BindOtherAccountActivity.toActivity();
                dismiss();
                break;
            case R.id.iv_del:
            case R.id.tv_cancel:
                dismiss();
                break;
        }
    }
}
