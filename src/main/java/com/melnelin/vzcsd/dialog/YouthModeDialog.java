/*
 * Shows the youth-mode prompt and records in Shareds that it has been displayed. The settings
 * button opens YouthModeActivity and closes the prompt; the confirm button writes the shown flag
 * again and closes it.
 */
package com.melnelin.vzcsd.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.melnelin.vzcsd.MyApplication;
import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.ui.youthmode.YouthModeActivity;
import com.melnelin.vzcsd.utils.ClickUtils;
import com.melnelin.vzcsd.utils.ScreenUtils;
import com.melnelin.vzcsd.utils.Shareds;

public class YouthModeDialog extends BaseDialog {


    public YouthModeDialog(@NonNull Context context) {
        // The third argument is the screen width less 45 dp, measured with the application
        // instance rather than the passed context.
        super(context, 0,ScreenUtils.getScreenWidth(MyApplication.getInstance()) - ScreenUtils.dip2px(MyApplication.getInstance(), 45), R.style.CustomDialogStyle1);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_youth_mode;
    }

    @Override
    protected void initView() {
        Shareds.getInstance().putInt("qingshaonian_tanchuang", 1);//已经弹出过弹窗
    }

    @OnClick({R.id.tv_setting_detail,R.id.tv_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_setting_detail:
                // Each button acts only when ClickUtils.isFastClick() returns true; otherwise the
                // tap is ignored and the prompt stays open.
                if(!ClickUtils.isFastClick()){
                    return;
                }
                ActivityUtils.startActivity(YouthModeActivity.class);
                dismiss();
                break;
            case R.id.tv_sure:
                if(!ClickUtils.isFastClick()){
                    return;
                }
                Shareds.getInstance().putInt("qingshaonian_tanchuang", 1);//已经弹出过弹窗
                dismiss();
                break;
        }
    }



}
