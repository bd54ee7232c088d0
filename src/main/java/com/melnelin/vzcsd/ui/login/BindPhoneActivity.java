/*
 * Binds or changes the account's phone number using an SMS code. init reads the optional title,
 * from and phone extras and attaches the click handlers. Requesting a code posts the phone number
 * to the captcha endpoint; on success a Timer thread counts 60 seconds down through
 * countDownHandler, which relabels and disables the code button on the UI thread. Binding posts
 * the phone number and code, then finishes, first opening YouthForgetCodeActivity when from is 2.
 * onDestroy stops the timer and drops any queued handler messages.
 */
package com.melnelin.vzcsd.ui.login;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.base.BaseActivity;
import com.melnelin.vzcsd.bean.base.CommonBean;
import com.melnelin.vzcsd.bean.login.LoginBean;
import com.melnelin.vzcsd.callback.JsonCallback;
import com.melnelin.vzcsd.callback.LzyResponse;
import com.melnelin.vzcsd.ui.youthmode.YouthForgetCodeActivity;
import com.melnelin.vzcsd.utils.ToastUtil;
import com.melnelin.vzcsd.view.KeyboardLayout;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import app.config.ApiConfig;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 绑定手机号
 */
public class BindPhoneActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.tv_getcode)
    TextView tv_getcode;

    @BindView(R.id.tv_bind)
    TextView tv_bind;

    @BindView(R.id.tv_desc)
    TextView tv_desc;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.edt_phone)
    EditText edt_phone;

    @BindView(R.id.edt_code)
    EditText edt_code;

    @BindView(R.id.keyboard_layout)
    KeyboardLayout keyboard_layout;

    /**
     * Holds only the number passed in the phone extra for display; bindPhone reads the typed
     * number into a local of the same name.
     */
    private String phone;

    /**
     * Only the value 2 changes behaviour in bindPhone; any other value acts like 1.
     */
    private int from = 1; //1绑定手机号 2忘记青少年密码跳转过来的

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_phone;
    }

    @Override
    protected void init() {
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.hasExtra("title") && tvTitle != null) {
                String title = intent.getStringExtra("title");
                tvTitle.setText(title + "");
            }
            if(intent.hasExtra("from")){
               from =  intent.getIntExtra("from",1);
            }
            // The assignment inside the condition stores the extra. A non-empty number overrides
            // any title set from the title extra, and an empty one leaves the title and
            // description unchanged.
            if(intent.hasExtra("phone") && tvTitle != null && !TextUtils.isEmpty(phone = intent.getStringExtra("phone"))){
                tvTitle.setText("更换绑定手机号");
                tv_desc.setText("当前绑定手机号："+phone);
            }

        }

        tv_getcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only emptiness is checked on the client; the server judges whether the number is
                // valid.
                if (edt_phone.getText().toString().trim().length() == 0) {
                    ToastUtil.showToast("请输入手机号");
                    return;
                }

                getCode();
            }
        });

        tv_bind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bindPhone();
            }
        });

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void bindPhone() {
        // This local shadows the field, so the success callback passes the typed number, not the
        // phone extra, to YouthForgetCodeActivity.
        String phone = edt_phone.getText().toString().trim();
        String code = edt_code.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showToast("请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtil.showToast("请输入验证码");
            return;
        }

        OkGo.<LzyResponse<CommonBean>>post(ApiConfig.bindPhoneUrl)
                .params("phone", phone)
                .params("captcha", code)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<CommonBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<CommonBean>> response) {
                        if(from == 2){ //从忘记密码进来的
                            YouthForgetCodeActivity.toActivity(phone);
                        }
                        // Finishes after any successful bind, whether or not the youth screen was
                        // opened.
                        finish();
                    }

                    @Override
                    public void onError(Response<LzyResponse<CommonBean>> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onStart(Request<LzyResponse<CommonBean>, ? extends Request> request) {
                        super.onStart(request);
                        // Paired with closeLoadingDialog in onFinish, which OkGo calls after both
                        // success and error, so the dialog never stays open.
                        showLoadingDialog();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        closeLoadingDialog();
                    }
                });
    }

    /**
     * True while a captcha request is in flight and cleared in onFinish, so repeated taps during a
     * request send only one.
     */
    private boolean isGetCodeing = false;
    /**
     * Created during activity construction on the main thread, so handleMessage runs there even
     * though the Timer thread sends the messages.
     */
    Handler countDownHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The null check skips the update once the view reference has been cleared.
            if (tv_getcode != null) {
                // arg1 is the number of seconds left: 59 shows "59s" and disables the button, and
                // 0 restores the label and enables it.
                if (msg.arg1 == 0) {
                    tv_getcode.setText("获取验证码");
                    tv_getcode.setEnabled(true);
                } else {
                    tv_getcode.setText(Integer.toString(msg.arg1) + "s");
                    tv_getcode.setEnabled(false);
                }
            }
        }

    };

    /**
     * 获取验证码
     */
    private void getCode() {
        if (isGetCodeing) return;
        isGetCodeing = true;

        OkGo.<LzyResponse<LoginBean>>post(ApiConfig.captchaGetUrl)
                .params("phone", edt_phone.getText().toString().trim())
                .tag(this)
                .execute(new JsonCallback<LzyResponse<LoginBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<LoginBean>> response) {
                        // The countdown starts only after a successful response, so after an error
                        // the button stays enabled for a retry.
                        recordTime();
                    }

                    @Override
                    public void onError(Response<LzyResponse<LoginBean>> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        isGetCodeing = false;
                    }
                });
    }

    /**
     * The countdown that is currently running; it is replaced on each recordTime call and set to
     * null when it ends or the activity is destroyed.
     */
    private Timer mTimer;

    /**
     * 计时器
     */
    private void recordTime() {
        // Any running countdown is stopped, and each call starts a fresh timer.
        Timer old = mTimer;
        if (old != null) old.cancel();
        final Timer timer = mTimer = new Timer();
        TimerTask timerTask = new TimerTask() {
            // Decremented before sending, so the first tick at 0 ms sends 59 and the tick at 59 s
            // sends 0. The tick at 60 s drops to -1 and cancels the timer.
            private int secondsLeft = 60;

            @Override
            public void run() {
                secondsLeft--;
                if (secondsLeft >= 0) {
                    if (countDownHandler != null)
                        countDownHandler.obtainMessage(0, secondsLeft, 0).sendToTarget();
                } else {
                    // Cancels this countdown's own timer; a newer one is left running.
                    timer.cancel();
                    // Clears the field only if it still refers to this timer, so a newer
                    // countdown's reference is kept.
                    if (mTimer == timer) mTimer = null;
                }
            }
        };
        // No initial delay and a 1000 ms fixed-delay period, so the button is disabled almost as
        // soon as the code request succeeds.
        timer.schedule(timerTask, 0, 1000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Timer timer = mTimer;
        if (timer != null) {
            timer.cancel();
            mTimer = null;
        }
        // Removes ticks already posted by the timer thread, so none reach the button after
        // destroy.
        if (countDownHandler != null) countDownHandler.removeCallbacksAndMessages(null);
    }
}
