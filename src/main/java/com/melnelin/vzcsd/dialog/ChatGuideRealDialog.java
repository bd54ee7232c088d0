/*
 * Guide dialog whose action view opens IdentityCardActivity with an explicit Intent from the
 * dialog's context and then dismisses. The close view only dismisses, and initView() does nothing.
 */
package com.melnelin.vzcsd.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import butterknife.OnClick;

import com.melnelin.vzcsd.MyApplication;
import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.ui.identity.IdentityCardActivity;
import com.melnelin.vzcsd.utils.ClickUtils;
import com.melnelin.vzcsd.utils.ScreenUtils;

/**
 * 聊天 真人引导弹框
 */
public class ChatGuideRealDialog  extends BaseDialog{
    public ChatGuideRealDialog(@NonNull Context context) {
        super(context,0,ScreenUtils.dip2px(MyApplication.getInstance(),270));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_chat_guide_real;
    }

    @Override
    protected void initView() {

    }
    @OnClick({R.id.iv_del,R.id.tv_to_identity})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_del:
                dismiss();
                break;
            case R.id.tv_to_identity:
                // Only a true result from ClickUtils.isFastClick() lets the tap through; a false
                // one leaves the dialog showing.
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                Intent intent = new Intent(context, IdentityCardActivity.class);
                context.startActivity(intent);
                // dismiss() follows the start call, so the dialog closes as the new screen is
                // requested.
                dismiss();
                break;
        }
    }
}
