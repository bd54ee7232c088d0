/*
 * Verifies a password on the screen that turns youth mode off, and starts a recovery path when the
 * password is forgotten. When the code input completes, the password is kept and submitted at
 * once; the Next button only retries the same submit. A successful submit posts status 0 to the
 * teen-settings endpoint, then updates the in-memory and stored youth-mode flags, notifies
 * listeners and closes both this screen and YouthModeActivity. The forgot link asks the server for
 * the account's bound phone and opens either the phone-binding screen or the SMS code screen.
 */
package com.melnelin.vzcsd.ui.youthmode;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.cache.CacheMode;

import app.config.ApiConfig;
import app.config.AppConstants;

import com.blankj.utilcode.util.ActivityUtils;
import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.base.BaseActivity;
import com.melnelin.vzcsd.bean.home.YouthModeSettingBean;
import com.melnelin.vzcsd.bean.identity.IdentityBean;
import com.melnelin.vzcsd.callback.JsonCallback;
import com.melnelin.vzcsd.callback.LzyResponse;
import com.melnelin.vzcsd.event.MainReLoadEvent;
import com.melnelin.vzcsd.ui.login.BindPhoneActivity;
import com.melnelin.vzcsd.utils.ClickUtils;
import com.melnelin.vzcsd.utils.Shareds;
import com.melnelin.vzcsd.utils.ToastUtil;
import com.melnelin.vzcsd.view.VerCodeInputView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import com.orhanobut.logger.Logger;

import org.greenrobot.eventbus.EventBus;

/**
 * 描述 青少年模式 关闭时的验证密码
 */
public class YouthClosePasswordActivity extends BaseActivity {

    /**
     * Code input whose completion listener is the only place that fills password.
     */
    @BindView(R.id.input_view)
    VerCodeInputView inputView;
    @BindView(R.id.tv_next)
    TextView tvNext;

    /**
     * Null until the input first completes; it then holds the last completed value, even after
     * later edits.
     */
    private String password;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_youth_cloase_password;
    }

    @Override
    protected void init() {
        super.init();
        // Next stays disabled until a full code is entered.
        tvNext.setEnabled(false);
        inputView.setOnCompleteListener(new VerCodeInputView.OnCompleteListener() {
            @Override
            public void onTextChanged(String content) {
                // Any edit disables Next again, but password keeps its previous completed value.
                tvNext.setEnabled(false);
            }

            @Override
            public void onComplete(String content) {
                password = content;
                Logger.d(" password input complete ");
                tvNext.setEnabled(true);
                // Completion submits straight away, so tapping Next afterwards resends the same
                // password.
                toNext();
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.tv_next, R.id.tv_forget_pwd})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_next: {
                toNext();
            }
            break;
            case R.id.tv_forget_pwd:
                // The request is sent only when ClickUtils.isFastClick() returns true; otherwise
                // the tap is ignored.
                if (!ClickUtils.isFastClick()) return;
                getPhone();
                break;
        }
    }

    private void toNext() {
        // Ignores null, empty or short input: "123" stops here, while "1234" goes on to openMode.
        if (TextUtils.isEmpty(password)) {
            return;
        }
        if (password.length() < 4) {
            return;
        }
        openMode();

    }


    private void openMode() {
        if (TextUtils.isEmpty(password)) {
            ToastUtil.showToast("密码为空");
            return;
        }
        // Sends the same password under both keys with status 0; tag(this) groups the request
        // under this activity.
        OkGo.<LzyResponse<YouthModeSettingBean>>post(ApiConfig.teenSetUrl)
                .params("one_password", password)
                .params("password", password)
                .params("status", 0)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<YouthModeSettingBean>>() {
                    @Override
                    public void onError(Response<LzyResponse<YouthModeSettingBean>> response) {
                        super.onError(response);
                        Logger.d("  onError -->>  ");
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<YouthModeSettingBean>> response) {
                        Logger.d("  onSuccess -->>  ");
                        // Drops the reply if the screen is already closing or the body carries no
                        // data.
                        if (mContext == null || mContext.isFinishing() || response == null || response.body().data == null) {
                            return;
                        }
                        // Only result 1 counts as success. The flag is cleared both in
                        // AppConstants and under the "YOUTH_MODE" preference before
                        // MainReLoadEvent is posted, so receivers see the new state.
                        if (response.body().data.getResult() == 1) {
                            ToastUtil.showToast("关闭成功");
                            ActivityUtils.finishActivity(YouthModeActivity.class);
                            AppConstants.isYouthMode = false;
                            Shareds.getInstance().putBoolean("YOUTH_MODE", false);
                            EventBus.getDefault().post(new MainReLoadEvent());
                            finish();
                        } else {
                            ToastUtil.showToast("关闭失败");
                        }

                    }
                });
    }

    private void getPhone() {
        // Caching is off, so the phone shown always comes from a fresh server reply.
        OkGo.<LzyResponse<IdentityBean>>post(ApiConfig.checkVerifiedUrl)
                .cacheMode(CacheMode.NO_CACHE)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<IdentityBean>>() {

                    @Override
                    public void onSuccess(Response<LzyResponse<IdentityBean>> response) {
                        Logger.d(" getIdentityData  onSuccess ");
                        // The reply may arrive after the user has left; UI work is skipped then.
                        if (isFinishing() || isDestroyed()) {
                            return;
                        }
                        closeLoadingDialog();
                        if (response != null && response.body().data != null) {
                            String phone = response.body().data.getPhone();
                            // With no phone on record, the bind-phone screen opens with "from" set
                            // to 2; otherwise the SMS code flow starts with that phone.
                            if (TextUtils.isEmpty(phone)) {
                                ToastUtil.showToast("你还未绑定手机号");
                                Intent intent = new Intent(mContext, BindPhoneActivity.class);
                                intent.putExtra("from", 2);
                                mContext.startActivity(intent);
                            } else {
                                YouthForgetCodeActivity.toActivity(phone);
                            }
                        }


                    }

                    @Override
                    public void onError(Response<LzyResponse<IdentityBean>> response) {
                        super.onError(response);
                        Logger.d(" getIdentityData  onError ");
                        closeLoadingDialog();
                    }

                });

    }


}
