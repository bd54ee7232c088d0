/*
 * Settings screen. Each row's click opens its screen, and a logout click first asks for
 * confirmation. Clicks pass through the ClickUtils check before any action. Confirming logout ends
 * the IM and call sessions, empties the shared message list, erases the stored account, finishes
 * the tracked screens and then opens login.
 */
package com.melnelin.vzcsd.ui.me.activity;

import android.view.View;

import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.base.BaseActivity;
import com.melnelin.vzcsd.callhelper.AgoraCallManager;
import com.melnelin.vzcsd.dialog.CommonDialog;
import com.melnelin.vzcsd.ui.identity.IdentityCenterActivity;
import com.melnelin.vzcsd.ui.login.BindOtherAccountActivity;
import com.melnelin.vzcsd.ui.login.LoginUserActivity;
import com.melnelin.vzcsd.ui.youthmode.YouthModeActivity;
import com.melnelin.vzcsd.utils.ActivityTask;
import com.melnelin.vzcsd.utils.ClickUtils;
import com.melnelin.vzcsd.utils.MsgHelper;
import com.melnelin.vzcsd.utils.Shareds;

import io.rong.imlib.RongIMClient;

/**
 * 设置 (in://settingCenter): account binding, call alerts, privacy, blacklist, youth mode,
 * verification, account security, account deletion, and logging out.
 */
public class SettingActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void init() {
        setToolbar("设置");
    }

    @OnClick({R.id.rl_bind, R.id.rl_call_alerts, R.id.rl_privacy, R.id.rl_black, R.id.rl_youth_mode,
            R.id.rl_identity, R.id.rl_security, R.id.rl_cancel, R.id.tv_logout})
    public void onClick(View view) {
        // A click proceeds only when isFastClick returns true; otherwise it is dropped before any
        // screen opens.
        if (!ClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.rl_bind:
                // The binding screen is opened through its own static starter rather than through
                // ActivityUtils.
                BindOtherAccountActivity.toActivity();
                break;
            case R.id.rl_call_alerts:
                ActivityUtils.startActivity(CallAlertsActivity.class);
                break;
            case R.id.rl_privacy:
                ActivityUtils.startActivity(PrivacySettingActivity.class);
                break;
            case R.id.rl_black:
                ActivityUtils.startActivity(BlackListActivity.class);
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
            case R.id.rl_cancel:
                ActivityUtils.startActivity(CancelPhoneActivity.class);
                break;
            // The braces scope the dialog variable to this case.
            case R.id.tv_logout: {
                CommonDialog dialog = new CommonDialog(mContext, "温馨提示");
                dialog.setShowHint("确定要退出登录吗？");
                dialog.setOkText("退出");
                dialog.setCancelText("取消");
                // logout runs only from the dialog's confirm button; cancelling just closes the
                // dialog.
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
        // The IM and call sessions are ended while the stored login data still exists, before
        // Shareds is cleared.
        RongIMClient.getInstance().logout();
        AgoraCallManager.getInstance().logout();
        // The static message list is emptied so the next account starts without the previous
        // user's entries.
        MsgHelper.mList.clear();
        Shareds.getInstance().clear();
        // The tracked screens are finished first, and login is started afterwards as the screen
        // left open.
        ActivityTask.getInstance().finishAll();
        ActivityUtils.startActivity(LoginUserActivity.class);
    }
}
