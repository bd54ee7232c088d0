/*
 * Second step of setting the youth-mode password. It reads the first entry and the flow code from
 * the intent, waits until the code input is full, and compares the two entries. If they match, it
 * posts both entries with status 1. On success it closes the first-entry screen and itself. With
 * from 1 it also sends the stored captcha secret, then clears it and closes the forgot-code
 * screen. Otherwise it turns youth mode on in memory and in preferences and posts a reload event.
 */
package com.melnelin.vzcsd.ui.youthmode;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.melnelin.vzcsd.MyApplication;
import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.base.BaseActivity;
import com.melnelin.vzcsd.bean.home.YouthModeSettingBean;
import com.melnelin.vzcsd.callback.JsonCallback;
import com.melnelin.vzcsd.callback.LzyResponse;
import com.melnelin.vzcsd.event.MainReLoadEvent;
import com.melnelin.vzcsd.utils.Shareds;
import com.melnelin.vzcsd.utils.ToastUtil;
import com.melnelin.vzcsd.view.VerCodeInputView;

import app.config.ApiConfig;
import app.config.AppConstants;

import org.greenrobot.eventbus.EventBus;

/**
 * 青少年模式 --确认密码. The password is entered again and, when both match, set with youth mode
 * on. from 1 is the forgot-password flow: the captcha secret from CaptchaStore goes with it and
 * the new password replaces the old one.
 */
public class YouthSecondPasswordActivity extends BaseActivity {

    @BindView(R.id.input_view)
    VerCodeInputView inputView;
    @BindView(R.id.tv_next)
    TextView tvNext;

    private String firstPassword;
    private String password;
    /**
     * This is 0 when the extra is missing; only 1 changes the request and the success handling.
     */
    private int from;

    /**
     * Started from the application context, so FLAG_ACTIVITY_NEW_TASK is required.
     */
    public static void toActivity(String password, int from) {
        Intent intent = new Intent(MyApplication.getInstance(), YouthSecondPasswordActivity.class);
        intent.putExtra("password", password);
        intent.putExtra("from", from);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MyApplication.getInstance().startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_youth_second_password;
    }

    @Override
    protected void init() {
        super.init();
        // If the extra is missing this is null, so TextUtils.equals fails and every attempt shows
        // the mismatch toast.
        firstPassword = getIntent().getStringExtra("password");
        from = getIntent().getIntExtra("from", 0);
        // The next button stays disabled until the input reports it is complete.
        tvNext.setEnabled(false);
        inputView.setOnCompleteListener(new VerCodeInputView.OnCompleteListener() {
            @Override
            public void onTextChanged(String content) {
                // Any edit disables next, but password keeps its last complete value.
                tvNext.setEnabled(false);
            }

            @Override
            public void onComplete(String content) {
                // Completing the input both enables next and submits at once; a later tap on next
                // resubmits the same value.
                password = content;
                tvNext.setEnabled(true);
                toNext();
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.tv_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_next:
                toNext();
                break;
        }
    }

    private void toNext() {
        // Entries shorter than 4 characters are ignored without a message, for example "123".
        if (TextUtils.isEmpty(password) || password.length() < 4) {
            return;
        }
        // For example, "1234" against "1243" shows the mismatch toast and sends no request.
        if (!TextUtils.equals(password, firstPassword)) {
            ToastUtil.showToast("两次输入的密码不一致");
            return;
        }
        setPassword();
    }

    private void setPassword() {
        // The request is tagged with this screen so it can be found by that tag.
        PostRequest<LzyResponse<YouthModeSettingBean>> request = OkGo.<LzyResponse<YouthModeSettingBean>>post(ApiConfig.teenSetUrl)
                .params("one_password", firstPassword)
                .params("password", password)
                .params("status", 1)
                .tag(this);
        if (from == 1) {
            request.params("captcha_secret", CaptchaStore.captchaSecret);
        }
        request.execute(new JsonCallback<LzyResponse<YouthModeSettingBean>>() {
            @Override
            public void onSuccess(Response<LzyResponse<YouthModeSettingBean>> response) {
                // If the screen is gone or there is no data, nothing happens: no toast, and the
                // screen stays open.
                if (isFinishing() || isDestroyed() || response.body().data == null) {
                    return;
                }
                // Any result other than 1 counts as failure, and the toast text depends on the
                // flow.
                if (response.body().data.getResult() != 1) {
                    ToastUtil.showToast(from == 1 ? "重置失败" : "开启失败");
                    return;
                }
                // The secret is emptied after a successful reset, so it goes with only that one
                // request.
                if (from == 1) {
                    // Back to the close screen, where the new password turns youth mode off.
                    CaptchaStore.captchaSecret = "";
                    ToastUtil.showToast("密码重置成功");
                    ActivityUtils.finishActivity(YouthForgetCodeActivity.class);
                } else {
                    ToastUtil.showToast("开启成功");
                    // The in-memory flag and the stored preference are both set so they agree; the
                    // event asks the main screen to reload.
                    AppConstants.isYouthMode = true;
                    Shareds.getInstance().putBoolean("YOUTH_MODE", true);
                    EventBus.getDefault().post(new MainReLoadEvent());
                }
                // Both flows close the first-entry screen as well as this one.
                ActivityUtils.finishActivity(YouthFirstPasswordActivity.class);
                finish();
            }
        });
    }
}
