/*
 * Shows the guide text and a button that closes the dialog and asks the hosting chat screen to
 * start a video call.
 */
package com.melnelin.vzcsd.dialog;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.melnelin.vzcsd.MyApplication;
import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.bean.guide.DialogGuideWomanCallBean;
import com.melnelin.vzcsd.utils.ClickUtils;
import com.melnelin.vzcsd.utils.ScreenUtils;

import contract.ChatActionListener;

/**
 * 引导发起视频通话: prompts the host in a chat to video-call the other side. The call itself is
 * started by the chat screen that shows the dialog.
 */
public class AuchorInviteCallDialog extends BaseDialog {
    private final DialogGuideWomanCallBean bean;

    public AuchorInviteCallDialog(@NonNull Context context, DialogGuideWomanCallBean bean) {
        // Gives BaseDialog 0 and 270dp, converted to pixels through the application context.
        super(context, 0, ScreenUtils.dip2px(MyApplication.getInstance(), 270));
        this.bean = bean;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_auchor_invite_call;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_content)).setText(bean.getContent());
        findViewById(R.id.iv_del).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_to_call).setOnClickListener(v -> {
            // The click continues only when ClickUtils.isFastClick() returns true. Otherwise it is
            // ignored.
            if (!ClickUtils.isFastClick()) {
                return;
            }
            // The dialog is dismissed before the call starts.
            dismiss();
            // If the context does not implement ChatActionListener, the button only closes the
            // dialog.
            if (context instanceof ChatActionListener) {
                ((ChatActionListener) context).startVideoChat(false);
            }
        });
    }
}
