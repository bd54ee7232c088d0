/*
 * Menu screen with links to user management, user benefits, daily invitations and the proxy list,
 * plus a back button. init makes the status bar full-screen with white text. Each menu tap passes
 * through ClickUtils.isFastClick before it opens its activity from this activity's context.
 */
package com.melnelin.vzcsd.ui.me.activity;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.melnelin.vzcsd.ui.account.activity.GrilUserGlActivity;
import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.base.BaseActivity;
import com.melnelin.vzcsd.utils.ClickUtils;
import com.melnelin.vzcsd.utils.StatusBarUtils;

//收益数据
public class RevenueDataActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_revenuedata;
    }

    @Override
    protected void init() {
        super.init();
        StatusBarUtils.setWindowStatusFullWithWhiteFont(mContext);
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @OnClick({R.id.iv_back, R.id.rl_user_invitation, R.id.rl_user_management, R.id.rl_user_benefits, R.id.rl_proxy_list})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_user_management:
                // The screen opens only when isFastClick returns true; otherwise the tap is
                // dropped. The same gate applies to every menu case below.
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                startActivity(new Intent(this, GrilUserGlActivity.class));
                break;
            case R.id.rl_user_benefits:
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                startActivity(new Intent(this, UserBenefitsActivity.class));
                break;
            case R.id.rl_user_invitation:
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                startActivity(new Intent(this, InviteDailyActivity.class));
                break;
            case R.id.rl_proxy_list:
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                // Started with an activity context, so no new-task flag is needed, unlike
                // ProxyListActivity.toActivity.
                startActivity(new Intent(this, ProxyListActivity.class));
                break;
        }
    }
}
