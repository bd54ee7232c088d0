/*
 * Sends an SMS code to a given phone, runs a resend countdown and checks the entered code. On
 * start, a code is requested and a 60-second countdown begins; a successful request restarts the
 * countdown. A background Timer ticks once per second and posts the remaining seconds to a
 * main-thread Handler, which updates the resend label. Once the code is accepted, the returned
 * captcha secret is stored and the new-password screen opens with "from" set to 1.
 */
package com.melnelin.vzcsd.ui.youthmode;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.melnelin.vzcsd.MyApplication;
import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.base.BaseActivity;
import com.melnelin.vzcsd.bean.home.YouthForgetBean;
import com.melnelin.vzcsd.bean.login.LoginBean;
import com.melnelin.vzcsd.callback.JsonCallback;
import com.melnelin.vzcsd.callback.LzyResponse;
import com.melnelin.vzcsd.utils.ToastUtil;
import com.melnelin.vzcsd.view.VerCodeInputView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import com.orhanobut.logger.Logger;

import java.util.Timer;
import java.util.TimerTask;

import app.config.ApiConfig;

/**
 * 描述 忘记密码 获取验证码
 */
public class YouthForgetCodeActivity extends BaseActivity {

    @BindView(R.id.viv_code)
    VerCodeInputView viv_code;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_time)
    TextView tv_time;

    /**
     * Taken from the "phone" extra; sent with both the code request and the code check.
     */
    private String phone;

    /**
     * The running countdown timer; recordTime replaces it and onDestroy cancels it.
     */
    private Timer mTimer;

    /**
     * Built on the creating thread's Looper, so the text updates run on the main thread; arg1
     * holds the seconds left.
     */
    Handler countDownHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The label can already be null once the views are unbound.
            if (tv_time != null) {
                // At 0 the label switches to resend and becomes clickable; any other value shows
                // the seconds and stays disabled.
                if (msg.arg1 == 0) {
                    tv_time.setText("重新发送");
                    tv_time.setEnabled(true);
                } else {
                    tv_time.setText("重新发送（" + Integer.toString(msg.arg1) + "s）");
                    tv_time.setEnabled(false);
                }
            }
        }
    };

    /**
     * Starts from the application context, which is why FLAG_ACTIVITY_NEW_TASK is set.
     */
    public static void toActivity(String phone) {
        Intent intent = new Intent(MyApplication.getInstance(), YouthForgetCodeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("phone", phone);
        MyApplication.getInstance().startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget_code;
    }

    @Override
    protected void init() {
        setToolbar("忘记密码");
        phone = getIntent().getStringExtra("phone");
        tv_phone.setText(phone);
        viv_code.setOnCompleteListener(new VerCodeInputView.OnCompleteListener() {
            @Override
            public void onTextChanged(String content) {

            }

            @Override
            public void onComplete(String content) {
                // A completed code is checked at once; there is no separate confirm button.
                checkCode(content);
            }
        });

        // A disabled view gets no clicks, so resend works only after the countdown reaches 0.
        tv_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getCode();
            }
        });
        // The countdown starts at once, and the success callback of getCode restarts it.
        getCode();
        recordTime();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Stops the timer thread so no task keeps posting after destruction.
        Timer timer = mTimer;
        if (timer != null) {
            timer.cancel();
            mTimer = null;
        }
        if (countDownHandler != null) {
            // Drops ticks already queued for the destroyed views.
            countDownHandler.removeCallbacksAndMessages(null);
        }
    }

    public void recordTime() {

        // Any running countdown is stopped, and each call starts a fresh timer.
        Timer old = mTimer;
        if (old != null) {
            old.cancel();
        }
        final Timer timer = new Timer();
        mTimer = timer;

        TimerTask task = new TimerTask() {
            // Trace: the first run, at delay 0, posts 59 and the sixtieth posts 0, showing resend.
            // The sixty-first run reaches -1 and cancels.
            private int remainingSeconds = 60;

            @Override
            public void run() {
                remainingSeconds--;
                if (remainingSeconds < 0) {
                    timer.cancel();
                    // Clears the field only if no newer recordTime call has replaced this timer.
                    if (mTimer == timer) {
                        mTimer = null;
                    }
                    return;
                }

                if (countDownHandler != null) {
                    // Posts the remaining seconds as arg1 from the timer thread to the handler.
                    countDownHandler.obtainMessage(0, remainingSeconds, 0).sendToTarget();
                }
            }
        };
        timer.schedule(task, 0, 1000);
    }


    private void checkCode(String code) {
        OkGo.<LzyResponse<YouthForgetBean>>post(ApiConfig.captchaCommonCheckUrl)
                .params("captcha", code)
                .params("phone", phone)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<YouthForgetBean>>() {
                    @Override
                    public void onError(Response<LzyResponse<YouthForgetBean>> response) {
                        super.onError(response);
                        Logger.d("  onError -->> ");
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<YouthForgetBean>> response) {
                        Logger.d("  onSuccess -->> ");
                        // Skips navigation when the reply arrives after the screen has gone.
                        if (mContext == null || mContext.isFinishing() || mContext.isDestroyed()) {
                            return;
                        }
                        if (response != null && response.body().data != null) {
                            // The secret is saved in a static field before the next screen opens;
                            // "from" 1 then travels on through YouthFirstPasswordActivity.
                            CaptchaStore.captchaSecret = response.body().data.getCaptcha_secret();
                            Intent intent = new Intent(mContext, YouthFirstPasswordActivity.class);
                            intent.putExtra("from", 1);
                            mContext.startActivity(intent);
                        } else {
                            ToastUtil.showToast("获取数据为空");
                        }
                    }
                });
    }

    private void getCode() {
        OkGo.<LzyResponse<LoginBean>>post(ApiConfig.captchaGetUrl)
                .params("phone", phone)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<LoginBean>>() {

                    @Override
                    public void onSuccess(Response<LzyResponse<LoginBean>> response) {
                        // Only a successful send restarts the countdown; on error the running
                        // countdown is left as it is.
                        recordTime();
                    }


                    @Override
                    public void onError(Response<LzyResponse<LoginBean>> response) {
                        super.onError(response);
                    }
                });
    }

}
