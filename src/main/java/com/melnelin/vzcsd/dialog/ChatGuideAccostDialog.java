/*
 * Guide dialog with no setup in initView(). Its close view dismisses it, and its action view opens
 * SayHelloSettingActivity through ActivityUtils and then dismisses.
 */
package com.melnelin.vzcsd.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.melnelin.vzcsd.MyApplication;
import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.ui.message.activity.SayHelloSettingActivity;
import com.melnelin.vzcsd.utils.ClickUtils;
import com.melnelin.vzcsd.utils.ScreenUtils;

/**
 * 搭讪
 */
public class ChatGuideAccostDialog extends BaseDialog{
    public ChatGuideAccostDialog(@NonNull Context context) {
        // The width argument is ScreenUtils.dip2px with 270, the same value the other chat guide
        // dialogs pass.
        super(context,0,ScreenUtils.dip2px(MyApplication.getInstance(),270));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_chat_guide_setting_accost;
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
            // Runs only when ClickUtils.isFastClick() returns true; otherwise the tap does nothing
            // and the dialog stays open.
            case R.id.tv_to_identity:
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                // Starts the activity through ActivityUtils rather than from the dialog's context
                // field, which the sibling dialogs use.
                ActivityUtils.startActivity(SayHelloSettingActivity.class);
                dismiss();
                break;
        }
    }
}
