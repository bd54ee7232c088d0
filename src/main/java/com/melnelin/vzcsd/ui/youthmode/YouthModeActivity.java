/*
 * Shows whether youth mode is on and routes the toggle button to the right password flow. Each
 * time the screen resumes, it reloads the status from the server, so returning from a password
 * screen refreshes the label. The last known status decides whether a tap opens the close-password
 * screen or the first-password screen.
 */
package com.melnelin.vzcsd.ui.youthmode;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.base.BaseActivity;
import com.melnelin.vzcsd.bean.home.YouthModeBean;
import com.melnelin.vzcsd.callback.JsonCallback;
import com.melnelin.vzcsd.callback.LzyResponse;
import com.melnelin.vzcsd.utils.ClickUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import com.orhanobut.logger.Logger;

import app.config.ApiConfig;

public class YouthModeActivity extends BaseActivity {

    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_open)
    TextView tvOpen;
    /**
     * Set only by a successful status reply; false until one arrives, so an early tap opens the
     * first-password screen.
     */
    private boolean isOpen;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_youth_mode;
    }

    @OnClick({R.id.iv_back, R.id.tv_open})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_open:
                // The tap is handled only when ClickUtils.isFastClick() returns true.
                if (!ClickUtils.isFastClick()) return;
                if (isOpen) {
                    ActivityUtils.startActivity(YouthClosePasswordActivity.class);
                } else {
                    ActivityUtils.startActivity(YouthFirstPasswordActivity.class);
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        // Reloaded on every resume, not only at creation, so changes made on the password screens
        // appear on return.
        super.onResume();
        getModeStatus();
    }

    private void getModeStatus() {
        OkGo.<LzyResponse<YouthModeBean>>post(ApiConfig.teenGetUrl)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<YouthModeBean>>() {
                    @Override
                    public void onError(Response<LzyResponse<YouthModeBean>> response) {
                        super.onError(response);
                        Logger.d("  onError ");
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<YouthModeBean>> response) {
                        Logger.d("  onSuccess ");
                        // A failed reply or one with no data leaves isOpen and the labels as they
                        // were.
                        if (mContext == null || mContext.isFinishing() || isDestroyed() || response == null || response.body().data == null) {
                            return;
                        }
                        // A status of 1 means on; any other value is treated as off.
                        isOpen = response.body().data.getStatus() == 1;
                        if (isOpen) {
                            tvOpen.setText("关闭青少年模式");
                            tvStatus.setVisibility(View.VISIBLE);
                        } else {
                            tvStatus.setVisibility(View.GONE);
                            tvOpen.setText("开启青少年模式");
                        }

                    }
                });
    }

}
