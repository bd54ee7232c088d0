/*
 * Guide dialog whose action view hands the dialog's context to IdentityHeadActivity.toActivity and
 * then dismisses. Its close view only dismisses, and initView() is empty.
 */
package com.melnelin.vzcsd.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import butterknife.OnClick;

import com.melnelin.vzcsd.MyApplication;
import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.ui.identity.IdentityHeadActivity;
import com.melnelin.vzcsd.utils.ClickUtils;
import com.melnelin.vzcsd.utils.ScreenUtils;

/**
 * 聊天 真人引导弹框
 */
public class ChatGuidetureManDialog  extends BaseDialog{
    public ChatGuidetureManDialog(@NonNull Context context) {
        // The width argument is ScreenUtils.dip2px with 270, shared with the other chat guide
        // dialogs.
        super(context,0,ScreenUtils.dip2px(MyApplication.getInstance(),270));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_chat_guide_ture_man;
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
                // Continues only when ClickUtils.isFastClick() returns true; otherwise the dialog
                // stays open.
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                IdentityHeadActivity.toActivity(context);
                dismiss();
                break;
        }
    }
}
