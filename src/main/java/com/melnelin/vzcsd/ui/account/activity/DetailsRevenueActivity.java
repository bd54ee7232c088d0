/*
 * Shows a revenue-details menu whose rows open other screens. The click bindings route taps to the
 * single onClick, which chooses the action by view id: the back arrow closes this screen, and
 * three of the rows start another activity through that activity's static toActivity helper.
 * toActivity can be called from anywhere because it starts this screen from the application
 * context rather than from a caller's activity.
 */
package com.melnelin.vzcsd.ui.account.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnelin.vzcsd.MyApplication;
import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.base.BaseActivity;
import com.melnelin.vzcsd.utils.StatusBarUtils;

/**
 * 详细收益
 */
public class DetailsRevenueActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.rl_revenue_gl)
    LinearLayout rl_revenue_gl;
    @BindView(R.id.rl_revenue_sy)
    LinearLayout rl_revenue_sy;
    @BindView(R.id.rl_revenue_yqjl)
    LinearLayout rl_revenue_yqjl;
    @BindView(R.id.rl_revenue_dllb)
    LinearLayout rl_revenue_dllb;

    private void initUi() {

    }

    //跳转页面
    public static void toActivity() {
        Intent intent = new Intent(MyApplication.getInstance(), DetailsRevenueActivity.class);
        // The application context is not an Activity, and Android requires FLAG_ACTIVITY_NEW_TASK
        // when starting an activity from such a context; without it startActivity fails at
        // runtime.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MyApplication.getInstance().startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_details_revenue;
    }

    @Override
    protected void init() {
        // The base setup runs first, and the status bar is styled after it.
        super.init();
        StatusBarUtils.setWindowStatusFullWithWhiteFontBlack(mContext);
        initUi();
    }

    /**
     * These ids must stay in step with the switch cases below; an id present here but missing from
     * the switch falls through to default and does nothing.
     */
    @OnClick({R.id.iv_back, R.id.rl_revenue_gl, R.id.rl_revenue_sy, R.id.rl_revenue_yqjl, R.id.rl_revenue_dllb})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back://返回
                finish();
                break;
            case R.id.rl_revenue_gl://用户管理
                GrilUserGlActivity.toActivity();
                break;
            case R.id.rl_revenue_sy://用户收益
                GrilUserfitsActivity.toActivity();
                break;
            case R.id.rl_revenue_yqjl://邀请记录
                break;
            case R.id.rl_revenue_dllb:
                GrilProxyListActivity.toActivity();
                break;
            default:
                break;
        }
    }
}
