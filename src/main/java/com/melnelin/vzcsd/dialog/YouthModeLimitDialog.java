/*
 * Shows the youth-mode limit notice, which its single button dismisses.
 */
package com.melnelin.vzcsd.dialog;

import android.content.Context;

import androidx.annotation.NonNull;

import butterknife.OnClick;

import com.melnelin.vzcsd.MyApplication;
import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.utils.ScreenUtils;

public class YouthModeLimitDialog extends BaseDialog {


    public YouthModeLimitDialog(@NonNull Context context) {
        // Narrower than YouthModeDialog: screen width less 100 dp, and no style argument is
        // passed.
        super(context, 0,ScreenUtils.getScreenWidth(MyApplication.getInstance()) - ScreenUtils.dip2px(MyApplication.getInstance(), 100));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_youth_mode_limit;
    }

    @Override
    protected void initView() {
    }

    @OnClick({R.id.tv_sure})
    public void onClick() {
        dismiss();
    }

}
