package com.melnelin.vzcsd.ui.me.activity;

import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.base.BaseActivity;
import com.melnelin.vzcsd.callhelper.AgoraCallManager;
import com.melnelin.vzcsd.dialog.CommonDialog;
import com.melnelin.vzcsd.ui.identity.IdentityCenterActivity;
import com.melnelin.vzcsd.ui.login.LoginUserActivity;
import com.melnelin.vzcsd.ui.youthmode.YouthModeActivity;
import com.melnelin.vzcsd.utils.ActivityTask;
import com.melnelin.vzcsd.utils.MsgHelper;
import com.melnelin.vzcsd.utils.Shareds;

import io.rong.imlib.RongIMClient;

/**
 * 设置: privacy, youth mode, verification and account security, and logging out.
 */
public class SettingActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void init() {
        setToolbar("设置");
        for (int id : new int[]{R.id.rl_privacy, R.id.rl_youth_mode, R.id.rl_identity, R.id.rl_security, R.id.tv_logout}) {
            findViewById(id).setOnClickListener(this::onClick);
        }
    }

    private void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_privacy:
                ActivityUtils.startActivity(PrivacySettingActivity.class);
                break;
            case R.id.rl_youth_mode:
                ActivityUtils.startActivity(YouthModeActivity.class);
                break;
            case R.id.rl_identity:
                ActivityUtils.startActivity(IdentityCenterActivity.class);
                break;
            case R.id.rl_security:
                ActivityUtils.startActivity(SecurityCenterActivity.class);
                break;
            case R.id.tv_logout: {
                CommonDialog dialog = new CommonDialog(mContext, "温馨提示");
                dialog.setShowHint("确定要退出登录吗？");
                dialog.setOkText("退出");
                dialog.setCancelText("取消");
                dialog.setOnSureListener(this::logout);
                dialog.show();
            }
            break;
        }
    }

    /**
     * Ends the IM and call sessions, forgets the stored account and opens login.
     */
    private void logout() {
        RongIMClient.getInstance().logout();
        AgoraCallManager.getInstance().logout();
        MsgHelper.mList.clear();
        Shareds.getInstance().clear();
        ActivityTask.getInstance().finishAll();
        ActivityUtils.startActivity(LoginUserActivity.class);
    }
}
