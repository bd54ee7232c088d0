/*
 * Runs a phone-number login screen with four ways to sign in: phone plus SMS code, the shanyan
 * one-key carrier login, and WeChat or QQ authorization through UMShareAPI. Taps arrive in
 * onClick, which holds each login route behind the agreement checkbox and then dispatches. The SMS
 * route goes phone_check, then getCode, then the handler countdown, and toLogin posts the code. On
 * success each route stores the token, user id, profile and IM credentials in Shareds, then opens
 * MainActivity or LoginSupplyInfoActivity depending on getFix_profile.
 */
package com.melnelin.vzcsd.ui.login;

import com.chuanglan.shanyan_sdk.OneKeyLoginManager;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.melnelin.vzcsd.MyApplication;
import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.base.BaseActivity;
import com.melnelin.vzcsd.bean.login.LoginBean;
import com.melnelin.vzcsd.bean.login.LoginPhoneStatusBean;
import com.melnelin.vzcsd.bean.login.PhoneCheckBean;
import com.melnelin.vzcsd.callback.JsonCallback;
import com.melnelin.vzcsd.callback.LzyResponse;
import com.melnelin.vzcsd.callback.MyServerException;
import com.melnelin.vzcsd.dialog.AgreePrivacyDialog;
import com.melnelin.vzcsd.ui.entrance.OneKeyLoginHelper;
import com.melnelin.vzcsd.ui.main.MainActivity;
import com.melnelin.vzcsd.ui.web.CommonWebViewActivity;
import com.melnelin.vzcsd.utils.ClickUtils;
import com.melnelin.vzcsd.utils.Shareds;
import com.melnelin.vzcsd.utils.SharedsOtherInfo;
import com.melnelin.vzcsd.utils.StatusBarUtils;
import com.melnelin.vzcsd.utils.ToastUtil;
import com.melnelin.vzcsd.utils.UmEvent;
import com.melnelin.vzcsd.utils.Utils;
import com.melnelin.vzcsd.view.KeyboardLayout;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import com.orhanobut.logger.Logger;


import app.config.ApiConfig;
import app.config.AppConstants;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Relies on BaseActivity for mContext, the getLayoutId and init hooks, and
 * showLoadingDialog/closeLoadingDialog, which every network call here pairs around its request.
 */
public class LoginPhoneActivity extends BaseActivity {

    @BindView(R.id.ed_phone)
    EditText edPhone;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.ed_code)
    EditText edCode;
    @BindView(R.id.iv_check)
    ImageView ivCheck;

    @BindView(R.id.keyboard_layout)
    KeyboardLayout keyboardLayout;
    /**
     * Set while a toLogin request is in flight so a second tap sends nothing; it is cleared again
     * in both onSuccess and onError.
     */
    private boolean isLogin;
    /**
     * Seconds left on the resend countdown; the handler puts it back to 60 when it reaches zero,
     * so the next countdown starts full.
     */
    private int downTime = 60;

    @BindView(R.id.tv_note)
    TextView tvNote;

    /**
     * Each 1001 message lowers downTime by one, shows it, and reposts itself one second later.
     * Starting from 60, the first message shows "59", the sixtieth shows "0", and the next one
     * sees 0, resets to 60 and re-enables the button, so the button stays disabled about sixty
     * seconds.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // Returning here without reposting ends the message chain once the activity is
            // finishing or destroyed.
            if (mContext == null || mContext.isFinishing() || mContext.isDestroyed())
                return;
            if (msg.what == 1001) {
                if (downTime > 0) {
                    tvGetCode.setEnabled(false);
                    downTime--;
                    tvGetCode.setText("重新发送 " + downTime + " 秒");
                    sendEmptyMessageDelayed(1001, 1000);
                } else {
                    downTime = 60;
                    tvGetCode.setEnabled(true);
                    tvGetCode.setText("重新发送");
                }
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_phone;
    }

    /**
     * Runs once the layout from getLayoutId is in place; it sets up the agreement text and records
     * the keyboard height.
     */
    @Override
    protected void init() {
        StatusBarUtils.setWindowStatusFullWithBlackFont(this);
        tvNote.setText(getClickableSpan());
        // A hint colour of all-zero alpha makes any hint text invisible.
        tvNote.setHintTextColor(Color.parseColor("#00000000"));
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpans, and
        // the agreement links would do nothing.
        tvNote.setMovementMethod(LinkMovementMethod.getInstance());

        // Only a non-zero height that differs from the stored one is saved, so hiding the keyboard
        // (height 0) never overwrites the last known height.
        keyboardLayout.setKeyboardListener((isShown, keyboardHeight) -> {
            if (keyboardHeight != 0 && keyboardHeight != SharedsOtherInfo.getInstance().getKeyboardHeight()) {
                SharedsOtherInfo.getInstance().setKeyboardHeight(keyboardHeight);
            }
        });
    }

    /**
     * 创建可点击的SpannableString
     *
     * @return SpannableString
     */
    private SpannableStringBuilder getClickableSpan() {
        // The span ranges are character indices into this literal: 7 to 13 covers 《用户协议》 and 14 to
        // 20 covers 《隐私政策》, with 和 at 13 left plain. Any change to the text needs these numbers
        // moved with it.
        SpannableStringBuilder spannableString = new SpannableStringBuilder("我已阅读并同意《用户协议》和《隐私政策》");
        spannableString.setSpan(new AgreementSpan(0), 7, 13, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AgreementSpan(1), 14, 20, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding the result lets UMShareAPI finish the QQ and WeChat authorization and call
        // the UMAuthListener set up in qqLogin and wechatLogin.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Being static, the span holds no reference to the activity; it starts activities from the
     * application context instead, which is why each Intent needs FLAG_ACTIVITY_NEW_TASK.
     */
    public static class AgreementSpan extends ClickableSpan {
        private int from;

        public AgreementSpan(int from) {
            this.from = from;
        }

        @Override
        public void onClick(@NonNull View widget) {
            Logger.d(" onClick  from = " + from);
            // from 0 opens the user agreement link; any other value opens the privacy link, which
            // is what getClickableSpan passes as 1.
            if (from == 0) {
                Intent intent = new Intent(MyApplication.getInstance(), CommonWebViewActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("url", AppConstants.protocolLink);
                MyApplication.getInstance().startActivity(intent);
            } else {
                Intent intent = new Intent(MyApplication.getInstance(), CommonWebViewActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("url", AppConstants.privateLink);
                MyApplication.getInstance().startActivity(intent);
            }
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(MyApplication.getInstance().getResources().getColor(R.color.bg_black));    //设置文字颜色
            ds.setUnderlineText(false);     // 去掉下划线
            ds.clearShadowLayer();
        }
    }

    @Override
    protected void onDestroy() {
        // Removing every pending message stops the countdown from ticking after the views are
        // gone.
        super.onDestroy();
        if (handler != null)
            handler.removeCallbacksAndMessages(null);
    }

    /**
     * Back, get-code and the checkbox itself skip the agreement check, so an SMS code can be
     * requested before the box is ticked, while submitting the code cannot.
     */
    @OnClick({R.id.iv_back, R.id.tv_get_code, R.id.tv_login, R.id.tv_other_login, R.id.tv_wechat, R.id.tv_qq, R.id.fl_login_auto_phone, R.id.iv_check})
    public void onClick(View view) {
        // Each way of logging in waits for the agreement; agreeing ticks the box and goes on.
        if (view.getId() != R.id.iv_back && view.getId() != R.id.tv_get_code && view.getId() != R.id.iv_check
                && isNoAgreePrivate()) {
            // Once ivCheck is selected, the call back into onClick with the same view finds
            // isNoAgreePrivate false and goes on to the switch. Cancel leaves the box unticked and
            // does nothing.
            showPrivateDialog(new AgreePrivacyDialog.OnAgreeListener() {
                @Override
                public void onClickOk() {
                    ivCheck.setSelected(true);
                    onClick(view);
                }

                @Override
                public void onClickCancel() {

                }
            });
            return;
        }
        switch (view.getId()) {
            // Both views start the same one-key carrier login. Every route here except back and
            // the checkbox returns early when ClickUtils.isFastClick gives false.
            case R.id.fl_login_auto_phone:
            case R.id.tv_other_login:
                if (!ClickUtils.isFastClick())
                    return;
                oneKeyAutoPhone();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_wechat:
                if (!ClickUtils.isFastClick())
                    return;
                wechatLogin();
                break;
            case R.id.tv_qq:
                if (!ClickUtils.isFastClick())
                    return;
                qqLogin();
                break;
            case R.id.tv_get_code://获取验证码
                if (!ClickUtils.isFastClick())
                    return;
                phone_check();
                break;
            case R.id.tv_login:
                if (!ClickUtils.isFastClick())
                    return;
                toLogin();
                break;
            case R.id.iv_check:
                ivCheck.setSelected(!ivCheck.isSelected());
                break;
        }
    }

    /**
     * 登录
     */
    private void toLogin() {
        // The length test runs after trimming and only sets a lower bound: "1380013800" (10
        // characters) is rejected, while 11 or more characters are sent.
        if (edPhone.getText().toString().trim().length() < 11) {
            ToastUtil.showToast("请输入11位手机号");
            return;
        }
        if (TextUtils.isEmpty(edCode.getText().toString())) {
            ToastUtil.showToast("请输入验证码");
            return;
        }

        // Placed after validation, so a failed check never sets the flag and the user can correct
        // the input and tap again.
        if (isLogin)
            return;
        isLogin = true;
        UmEvent.onEventObject("login_phone", "手机号登录", "登录");
        ((Request) ((Request) ((Request) OkGo
                .<LzyResponse<LoginBean>>post(ApiConfig.captchaCheckUrl)
                .params("phone", edPhone.getText().toString().trim()))
                .params("captcha", edCode.getText().toString().trim()))
                .tag(this))
                .execute(new JsonCallback<LzyResponse<LoginBean>>() {
            @Override
            public void onSuccess(Response<LzyResponse<LoginBean>> response) {
                // The response can arrive after the user has left the screen; writing the session
                // and navigating then is skipped.
                if (mContext == null || isDestroyed() || isFinishing())
                    return;

                // A missing im_info stores empty strings for both IM fields rather than leaving
                // old values in place.
                Shareds.getInstance().setIm_Token(response.body().data.getIm_info() != null ? response.body().data.getIm_info().getIm_token() : "");
                Shareds.getInstance().setImAccount(response.body().data.getIm_info() != null ? response.body().data.getIm_info().getIm_account() : "");
                Shareds.getInstance().setToken(response.body().data.getToken());
                Shareds.getInstance().setUserId(response.body().data.getUser_info().getUser_id());
                Shareds.getInstance().setMyInfo(response.body().data.getUser_info());
                // Any value other than 0 leads to LoginSupplyInfoActivity, not just 1.
                if (response.body().data.getFix_profile() == 0) {//是否资料填写  0是已填写 1未填写
                    UmEvent.onEventObject("login_success", "登录成功", "登录成功");
                    MainActivity.toActivity();
                } else {
                    UmEvent.onEventObject("login_register", "进入注册页", "进入注册页");
                    ActivityUtils.startActivity(LoginSupplyInfoActivity.class);
                }
                // The flag is cleared before finish so the state is consistent if the activity is
                // kept for any reason.
                isLogin = false;
                finish();
            }

            @Override
            public void onError(Response<LzyResponse<LoginBean>> response) {
                super.onError(response);
                // Clearing the flag is the only thing that lets the user submit again after a
                // failed request.
                isLogin = false;

            }

            @Override
            public void onFinish() {
                super.onFinish();
                // OkGo calls onFinish after either onSuccess or onError, so the dialog opened in
                // onStart is always closed here.
                closeLoadingDialog();
            }

            @Override
            public void onStart(Request<LzyResponse<LoginBean>, ? extends Request> request) {
                super.onStart(request);
                showLoadingDialog();
            }
        });

    }

    /**
     * qq登录
     */
    private void qqLogin() {
        // UMShareAPI returns the user's QQ data in onComplete; only the "openid" entry from the
        // map is used and passed to socialLogin with provider "qq".
        UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.QQ, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                String openid = map.get("openid");
                socialLogin("qq", openid);
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                Utils.showUMShareError(throwable);
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                // Cancelling QQ authorization shows a toast, while cancelling WeChat stays silent.
                ToastUtil.showToast("取消授权");

            }
        });

    }

    /**
     * 微信登录
     */
    private void wechatLogin() {
        // Same flow as qqLogin, but with the provider name "weixin" sent to the server.
        UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                String openid = map.get("openid");
                socialLogin("weixin", openid);
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                Utils.showUMShareError(throwable);
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {

            }
        });
    }

    /**
     * Posts the provider and openid to socialLoginUrl and stores the session as toLogin does. It
     * has no isLogin guard, so repeated taps rely on the fast-click check.
     */
    private void socialLogin(String provider, String openid) {
        ((Request) ((Request) ((Request) OkGo.<LzyResponse<LoginBean>>post(ApiConfig.socialLoginUrl)
                .params("provider", provider))
                .params("openid", openid))
                .tag(this))
                .execute(new JsonCallback<LzyResponse<LoginBean>>() {

                    @Override
                    public void onSuccess(Response<LzyResponse<LoginBean>> response) {
                        // Skips session writes and navigation if the screen was closed while the
                        // request was running.
                        if (mContext == null || isDestroyed() || isFinishing())
                            return;

                        Logger.d(" onSuccess -->> ", response.body().data.getUser_info());
                        Shareds.getInstance().setToken(response.body().data.getToken());
                        Shareds.getInstance().setUserId(response.body().data.getUser_info().getUser_id());
                        Shareds.getInstance().setMyInfo(response.body().data.getUser_info());
                        Shareds.getInstance().setImAccount(response.body().data.getIm_info() != null ? response.body().data.getIm_info().getIm_account() : "");
                        Shareds.getInstance().setIm_Token(response.body().data.getIm_info() != null ? response.body().data.getIm_info().getIm_token() : "");
                        if (response.body().data.getFix_profile() == 0) {//是否资料填写  0是已填写 1未填写
                            MainActivity.toActivity();
                        } else {
                            ActivityUtils.startActivity(LoginSupplyInfoActivity.class);
                        }
                        // Logged for both profile outcomes, whereas toLogin logs its success event
                        // only on the MainActivity branch.
                        UmEvent.onEventObject(UmEvent.LOGIN_SUCCESS, UmEvent.LOGIN_ACTIVITY_NAME, UmEvent.LOGIN_SUCCESS_NAME);
                        finish();

                    }

                    @Override
                    public void onStart(Request<LzyResponse<LoginBean>, ? extends Request> request) {
                        super.onStart(request);
                        showLoadingDialog();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        closeLoadingDialog();
                    }

                    @Override
                    public void onError(Response<LzyResponse<LoginBean>> response) {
                        super.onError(response);

                    }
                });
    }

    /**
     * 手机号校验
     */
    private void phone_check() {
        // Same 11-character minimum as toLogin, checked before any request is sent.
        if (edPhone.getText().toString().trim().length() < 11) {
            ToastUtil.showToast("请输入11位手机号");
            return;
        }

        // The dialog is opened here rather than in onStart, so both onSuccess and onError must
        // close it themselves.
        showLoadingDialog();
        hintSoftKeyboard();
        ((Request) ((Request) OkGo.<LzyResponse<PhoneCheckBean>>post(ApiConfig.phoneCheckUrl).params("phone", edPhone.getText().toString().trim())).tag(this)).execute(new JsonCallback<LzyResponse<PhoneCheckBean>>() {
            @Override
            public void onSuccess(Response<LzyResponse<PhoneCheckBean>> response) {
                closeLoadingDialog();
                // The code is requested only after the server accepts the phone number; a failed
                // check leaves the button enabled and no countdown running.
                getCode();

            }

            @Override
            public void onError(Response<LzyResponse<PhoneCheckBean>> response) {
                super.onError(response);
                closeLoadingDialog();
            }

        });
    }

    /**
     * Hides the keyboard using edPhone's window token; a null token means the view is not
     * attached, so nothing is done. Any exception is swallowed so the code request still goes
     * ahead.
     */
    private void hintSoftKeyboard() {
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null && edPhone != null && edPhone.getWindowToken() != null) {
                imm.hideSoftInputFromWindow(edPhone.getWindowToken(), 0);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * 发送验证码
     */
    private void getCode() {
        ((Request) ((Request) OkGo.<LzyResponse<LoginBean>>post(ApiConfig.captchaGetUrl).params("phone", edPhone.getText().toString().trim())).tag(this)).execute(new JsonCallback<LzyResponse<LoginBean>>() {


            // Starts the countdown only after the server reports the SMS as sent.
            @Override
            public void onSuccess(Response<LzyResponse<LoginBean>> response) {
                if (mContext == null || edPhone == null) return;
                ToastUtil.showToast("发送成功,请稍等");
                downTime();

            }

            @Override
            public void onError(Response<LzyResponse<LoginBean>> response) {
                super.onError(response);
                // No countdown runs on failure, so the get-code button stays enabled for another
                // try.
                ToastUtil.showToast("发送失败~");
            }
        });
    }

    /**
     * Removing any queued 1001 first keeps a single message chain; two chains would each lower
     * downTime, so it would fall twice per second.
     */
    private void downTime() {
        if (handler != null) {
            if (handler.hasMessages(1001)) {
                handler.removeMessages(1001);
            }
            handler.sendEmptyMessage(1001);
        }
    }

    /**
     * The same OneKeyLoginHelper config is passed for both theme arguments before the auth page
     * opens.
     */
    private void oneKeyAutoPhone() {
        OneKeyLoginManager.getInstance().setAuthThemeConfig(OneKeyLoginHelper.getConfig(), OneKeyLoginHelper.getConfig());

        OneKeyLoginManager.getInstance().openLoginAuth(false, (code, result) -> {
            Logger.d("   getOpenLoginAuthStatus  code = " + code + ",  result = " + result);
            // The first listener reports opening the auth page. Code 1000 or an empty result does
            // nothing; any other code with a result is parsed as LoginPhoneStatusBean and its
            // innerDesc is toasted.
            if (code == 1000 || TextUtils.isEmpty(result)) {
            } else {
                LoginPhoneStatusBean loginPhoneStatusBean = new Gson().fromJson(result, LoginPhoneStatusBean.class);
                if (loginPhoneStatusBean != null) {
                    ToastUtil.showToast(loginPhoneStatusBean.getInnerDesc());
                }
            }
        }, (code, result) -> {
            Logger.d("   getOneKeyLoginStatus  code = " + code + ",  result = " + result);
            // The second listener reports the login itself and hands the code and raw result to
            // toAutoLogin.
            toAutoLogin(code, result);
        });
    }

    /**
     * A null ivCheck counts as not agreed, so the dialog is shown rather than letting the login go
     * through.
     */
    private boolean isNoAgreePrivate() {
        return ivCheck == null || !ivCheck.isSelected();
    }

    private void showPrivateDialog(AgreePrivacyDialog.OnAgreeListener listener) {
        AgreePrivacyDialog dialog = new AgreePrivacyDialog(this);
        dialog.setOnItemClickListener(listener);
        dialog.show();
    }

    /**
     * Code 1000 means the SDK returned a JSON object whose "token" goes to authQuick. A missing
     * key throws JSONException, which is only printed, so no login request is sent.
     */
    private void toAutoLogin(int code, String result) {
        if (code == 1000) {
            try {
                JSONObject jsonObject = new JSONObject(result);
                String token = jsonObject.getString("token");
                authQuick(token);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            // For other codes an empty result is ignored; otherwise its innerDesc is shown to the
            // user.
            if (TextUtils.isEmpty(result)) {
            } else {
                LoginPhoneStatusBean loginPhoneStatusBean = new Gson().fromJson(result, LoginPhoneStatusBean.class);
                if (loginPhoneStatusBean != null) {
                    ToastUtil.showToast(loginPhoneStatusBean.getInnerDesc());
                }
            }
        }
    }

    /**
     * Exchanges the SDK token for a session at quickLoginUrl. This request has no tag and no
     * activity-state check, and it navigates from the application context.
     */
    private void authQuick(String flash_token) {
        UmEvent.onEventObject("login_onekey", "一键登录", "登录");
        ((Request) OkGo
                .<LzyResponse<LoginBean>>post(ApiConfig.quickLoginUrl)
                .params("flash_token", flash_token))
                .execute(new JsonCallback<LzyResponse<LoginBean>>() {
                    @Override
                    public void onError(Response<LzyResponse<LoginBean>> response) {
                        super.onError(response);
                        // Only a MyServerException carries a message that is shown; other failures
                        // produce no toast here.
                        if (response.getException() instanceof MyServerException) {
                            ToastUtil.showToast(((MyServerException) response.getException()).getMsg());
                        }
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<LoginBean>> response) {
                        // A success with no data is treated like a server error: its message is
                        // shown if there is one, and the auth page is left open.
                        if (response == null || response.body().data == null) {
                            if (response != null && response.getException() instanceof MyServerException) {
                                ToastUtil.showToast(((MyServerException) response.getException()).getMsg());
                            }
                            return;
                        }
                        Shareds.getInstance().setToken(response.body().data.getToken());
                        Shareds.getInstance().setUserId(response.body().data.getUser_info().getUser_id());
                        Shareds.getInstance().setMyInfo(response.body().data.getUser_info());
                        Shareds.getInstance().setIm_Token(response.body().data.getIm_info() != null ? response.body().data.getIm_info().getIm_token() : "");
                        Shareds.getInstance().setImAccount(response.body().data.getIm_info() != null ? response.body().data.getIm_info().getIm_account() : "");
                        if (response.body().data.getFix_profile() == 0) {//是否资料填写  0是已填写 1未填写
                            UmEvent.onEventObject("login_success", "登录成功", "登录成功");
                            // Started from the application context, which needs
                            // FLAG_ACTIVITY_NEW_TASK to launch an activity.
                            Intent intent = new Intent(MyApplication.getInstance(), MainActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            MyApplication.getInstance().startActivity(intent);
                            // The SDK auth page is closed after navigation starts, so the next
                            // screen opens behind it rather than after it has gone.
                            OneKeyLoginManager.getInstance().finishAuthActivity();
                        } else {
                            ActivityUtils.startActivity(LoginSupplyInfoActivity.class);
                            OneKeyLoginManager.getInstance().finishAuthActivity();
                        }
                        // Logged for both profile outcomes, after the page for that outcome has
                        // been started.
                        UmEvent.onEventObject(UmEvent.LOGIN_AUTO, UmEvent.LOGIN_ACTIVITY_NAME, UmEvent.LOGIN_AUTO_NAME);
                        OneKeyLoginManager.getInstance().finishAuthActivity();
                    }
                });
    }

}
