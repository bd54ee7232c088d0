/*
 * Presents the login choices: WEIXIN or QQ social login, one-tap phone login through
 * OneKeyLoginManager, and a link to phone-number login, all gated on an agreement checkbox. Each
 * login click first checks the checkbox's selected state. If it is unticked, a privacy dialog
 * appears, and its OK button ticks the box and then continues the same action. Social login gets
 * an openid from UMShareAPI and posts it to the server, while one-tap login exchanges an SDK token
 * with the server. Both store the returned token, user and IM data in Shareds, then open
 * MainActivity or LoginSupplyInfoActivity depending on fix_profile.
 */
package com.melnelin.vzcsd.ui.login;

import com.chuanglan.shanyan_sdk.OneKeyLoginManager;

import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.melnelin.vzcsd.MyApplication;
import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.base.BaseActivity;
import com.melnelin.vzcsd.bean.login.LoginBean;
import com.melnelin.vzcsd.bean.login.LoginPhoneStatusBean;
import com.melnelin.vzcsd.callback.JsonCallback;
import com.melnelin.vzcsd.callback.LzyResponse;
import com.melnelin.vzcsd.callback.MyServerException;
import com.melnelin.vzcsd.dialog.AgreePrivacyDialog;
import com.melnelin.vzcsd.ui.entrance.OneKeyLoginHelper;
import com.melnelin.vzcsd.ui.main.MainActivity;
import com.melnelin.vzcsd.ui.web.CommonWebViewActivity;
import com.melnelin.vzcsd.utils.ClickUtils;
import com.melnelin.vzcsd.utils.Shareds;
import com.melnelin.vzcsd.utils.StatusBarUtils;
import com.melnelin.vzcsd.utils.ToastUtil;
import com.melnelin.vzcsd.utils.UmEvent;
import com.melnelin.vzcsd.utils.Utils;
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

public class LoginUserActivity extends BaseActivity {

    /**
     * Its selected state is the agreement flag read by isNoAgreePrivate(); tapping it toggles that
     * state.
     */
    @BindView(R.id.iv_check)
    ImageView ivCheck;
    @BindView(R.id.tv_note)
    TextView tvNote;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_login;
    }

    @Override
    protected void init() {
        super.init();
        StatusBarUtils.setWindowStatusFullWithBlackFont(this);
        tvNote.setText(getClickableSpan());
        // 防止 TextView 点击显示粉色效果  也可以通过方法  android:textColorHighlight="#00000000" 设置
        tvNote.setHighlightColor(Color.parseColor("#00000000"));

        // Without LinkMovementMethod, the ClickableSpans inside the note would not receive taps.
        tvNote.setMovementMethod(LinkMovementMethod.getInstance());
        // Runs only while first_install is true, which is its default when unset. The flag turns
        // false only after a successful agreement POST, so a failed request is tried again on a
        // later launch of this screen.
        if (SPUtils.getInstance().getBoolean("first_install", true)) {
            // Each tick of this two-second timer, one second apart, sends the agreement POST;
            // onFinish does nothing.
            new CountDownTimer(2000, 1000) {
                @Override
                public void onTick(long l) {
                    OkGo.post(ApiConfig.agreeProtocolUrl)
                            .execute(new JsonCallback<LzyResponse>() {
                                @Override
                                public void onSuccess(Response<LzyResponse> response) {
                                    Log.e("TAG111", "onSuccess: aaaaaaaaaaaaaaaaa");
                                    SPUtils.getInstance().put("first_install", false);
                                }
                            });
                }

                @Override
                public void onFinish() {
                }
            }.start();
        }
    }

    private SpannableStringBuilder getClickableSpan() {
        // The span offsets below depend on this exact text; any change to it means recomputing
        // them.
        String note = "我已阅读并同意《用户协议》和《隐私政策》";
        SpannableStringBuilder sb = new SpannableStringBuilder(note);
        // Index trace: the first bracketed title occupies characters 7 to 12, so the exclusive end
        // 13 leaves the joining character plain. The second title occupies 14 to 19 and ends at
        // 20, the string's length.
        sb.setSpan(new AgreementSpan(0), 7, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sb.setSpan(new AgreementSpan(1), 14, 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sb;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Forwards results to UMShareAPI so the authorisation started in loginOther() can deliver
        // its callback.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, intent);
    }

    @OnClick({R.id.tv_wechat, R.id.tv_qq, R.id.fl_login_auto_phone, R.id.tv_login_phone, R.id.iv_check})
    public void onClick(View view) {
        // Every login case follows the same pattern. It continues only when
        // ClickUtils.isFastClick() returns true. Then, if the box is unticked, it shows the
        // privacy dialog and resumes the action from the dialog's OK button instead of continuing
        // here.
        switch (view.getId()) {
            case R.id.tv_wechat:
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                if (isNoAgreePrivate()) {
                    // OK ticks the box first, so later clicks skip the dialog; cancel leaves
                    // everything unchanged.
                    showPrivateDialog(new AgreePrivacyDialog.OnAgreeListener() {
                        @Override
                        public void onClickOk() {
                            ivCheck.setSelected(true);
                            loginOther("weixin");
                        }

                        @Override
                        public void onClickCancel() {

                        }
                    });
                    return;
                }
                loginOther("weixin");
                break;
            case R.id.tv_qq:
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                if (isNoAgreePrivate()) {
                    showPrivateDialog(new AgreePrivacyDialog.OnAgreeListener() {
                        @Override
                        public void onClickOk() {
                            ivCheck.setSelected(true);
                            loginOther("qq");
                        }

                        @Override
                        public void onClickCancel() {

                        }
                    });
                    return;
                }
                loginOther("qq");
                break;

            case R.id.fl_login_auto_phone:
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                if (isNoAgreePrivate()) {
                    showPrivateDialog(new AgreePrivacyDialog.OnAgreeListener() {
                        @Override
                        public void onClickOk() {
                            ivCheck.setSelected(true);
                            oneKeyAutoPhone();
                        }

                        @Override
                        public void onClickCancel() {

                        }
                    });
                    return;
                }
                oneKeyAutoPhone();


                break;
            case R.id.tv_login_phone:
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                if (isNoAgreePrivate()) {
                    showPrivateDialog(new AgreePrivacyDialog.OnAgreeListener() {
                        @Override
                        public void onClickOk() {
                            ivCheck.setSelected(true);
                            // Starts from the application context, and FLAG_ACTIVITY_NEW_TASK is
                            // needed because Android requires it when starting an activity from a
                            // non-activity context.
                            Intent intent = new Intent(MyApplication.getInstance(), LoginPhoneActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            MyApplication.getInstance().startActivity(intent);

                        }

                        @Override
                        public void onClickCancel() {

                        }
                    });
                    return;
                }
                Intent intent = new Intent(MyApplication.getInstance(), LoginPhoneActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                MyApplication.getInstance().startActivity(intent);
                break;


            case R.id.iv_check:
                // Only toggles the agreement state; no request is made.
                ivCheck.setSelected(!ivCheck.isSelected());
                break;


        }
    }

    private boolean isNoAgreePrivate() {
        // Returns true when the checkbox is unbound (null) or unticked, so the dialog is shown in
        // both cases.
        return ivCheck == null || !ivCheck.isSelected();
    }


    /**
     * Starts platform authorisation through UMShareAPI; the outcome arrives later in the listener
     * below.
     */
    private void loginOther(final String provider) {
        // Any provider other than "weixin" maps to QQ.
        SHARE_MEDIA platform = provider.equals("weixin") ? SHARE_MEDIA.WEIXIN : SHARE_MEDIA.QQ;
        UMShareAPI.get(this).getPlatformInfo(this, platform, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {

            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                // Only the openid from the platform's data map is used; it goes to the server with
                // the provider name in socialLogin().
                String openId = data.get("openid");
                socialLogin(provider, openId);
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                // Errors are reported through Utils.showUMShareError; start and cancel do nothing.
                Utils.showUMShareError(t);
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {

            }
        });
    }


    private void socialLogin(String provider, String openId) {
        // The request is tagged with this activity. A loading dialog shows from onStart until
        // onFinish, whether the call succeeds or fails.
        OkGo.<LzyResponse<LoginBean>>post(ApiConfig.socialLoginUrl)
                .params("provider", provider)
                .params("openid", openId)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<LoginBean>>() {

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
                    public void onSuccess(Response<LzyResponse<LoginBean>> response) {
                        // Drops the result if the activity is gone, so no session data is stored
                        // and no screen is opened.
                        if (mContext == null || isDestroyed() || isFinishing()) return;


                        Logger.d(" onSuccess -->> ", response.body().data.getUser_info());
                        Shareds.getInstance().setToken(response.body().data.getToken());
                        Shareds.getInstance().setUserId( response.body().data.getUser_info().getUser_id());
                        Shareds.getInstance().setMyInfo( response.body().data.getUser_info());
                        // The IM account and token fall back to empty strings when im_info is
                        // absent.
                        Shareds.getInstance().setImAccount( response.body().data.getIm_info() != null ? response.body().data.getIm_info().getIm_account() : "");
                        Shareds.getInstance().setIm_Token( response.body().data.getIm_info() != null ? response.body().data.getIm_info().getIm_token() : "");
                        // A fix_profile of 0 goes to MainActivity; any other value opens
                        // LoginSupplyInfoActivity to complete the profile. Either way, this screen
                        // finishes afterwards.
                        if (response.body().data.getFix_profile() == 0) {
                            MainActivity.toActivity();
                        } else {
                            ActivityUtils.startActivity(LoginSupplyInfoActivity.class);
                        }
                        // The success analytics event is logged after the next screen is started
                        // and just before finishing.
                        UmEvent.onEventObject(UmEvent.LOGIN_SUCCESS, UmEvent.LOGIN_ACTIVITY_NAME, UmEvent.LOGIN_SUCCESS_NAME);
                        finish();
                    }
                });
    }


    private void oneKeyAutoPhone() {
        // The same helper configuration is passed for both theme arguments.
        OneKeyLoginManager.getInstance().setAuthThemeConfig(OneKeyLoginHelper.getConfig(), OneKeyLoginHelper.getConfig());//设置授权页样式
        OneKeyLoginManager.getInstance().openLoginAuth(false, new OpenLoginAuthListener() {
            @Override
            public void getOpenLoginAuthStatus(int code, String result) {
                //其他状态回调 建议仅做打印处理，或根据业务自行处理
                Logger.d("   getOpenLoginAuthStatus  code = " + code + ",  result = " + result);
                // Code 1000 is the only status that is not reported. Any other status with a
                // non-empty result is parsed as JSON into LoginPhoneStatusBean, and its innerDesc
                // is shown as a toast.
                if (code != 1000 && !TextUtils.isEmpty(result)) {
                    LoginPhoneStatusBean statusBean = new Gson().fromJson(result, LoginPhoneStatusBean.class);
                    if (statusBean != null) {
                        ToastUtil.showToast(statusBean.getInnerDesc());
                    }
                }
            }
        }, new OneKeyLoginListener() {
            @Override
            public void getOneKeyLoginStatus(int code, String result) {
                Logger.d("   getOneKeyLoginStatus  code = " + code + ",  result = " + result);
                // The actual login result is handed to toAutoLogin().
                toAutoLogin(code, result);
            }
        });
    }


    /**
     * Link span for the agreement note; a click opens the matching document in
     * CommonWebViewActivity.
     */
    public static class AgreementSpan extends ClickableSpan {

        /**
         * 0 selects the user agreement link; any other value selects the privacy link.
         */
        private int source;

        public AgreementSpan(int source) {
            this.source = source;
        }

        @Override
        public void onClick(@NonNull View widget) {
            Logger.d(" onClick  from = " + source);

            if (source == 0) {
                // Uses the application context, hence FLAG_ACTIVITY_NEW_TASK; the page address is
                // passed as the "url" extra.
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
            // Replaces the link colour set by super with the bg_black colour resource.
            ds.setColor(MyApplication.getInstance().getResources().getColor(R.color.bg_black));

            ds.setUnderlineText(false); //设置文件不带下划线

            //消除点击集体过程中文本的阴影效果
            ds.clearShadowLayer();
        }
    }

    private void showPrivateDialog(AgreePrivacyDialog.OnAgreeListener listener) {
        // Shown by every login action while the box is unticked; the caller's listener supplies
        // what happens after OK.
        AgreePrivacyDialog dialog = new AgreePrivacyDialog(this);
        dialog.setOnItemClickListener(listener);
        dialog.show();
    }

    private void authQuick(String token) {
        // Records the one-tap attempt before the request, so it is counted even if the server call
        // fails.
        UmEvent.onEventObject("login_onekey", "一键登录", "登录");

        // Sends the SDK token as flash_token. Unlike socialLogin, this request has no tag and no
        // loading dialog.
        OkGo.<LzyResponse<LoginBean>>post(ApiConfig.quickLoginUrl)
                .params("flash_token", token)
                .execute(new JsonCallback<LzyResponse<LoginBean>>() {

                    @Override
                    public void onError(Response<LzyResponse<LoginBean>> response) {
                        super.onError(response);
                        // Only errors wrapped in MyServerException produce a toast here; other
                        // failures show nothing from this method.
                        if (response.getException() instanceof MyServerException) {
                            ToastUtil.showToast(((MyServerException) response.getException()).getMsg());
                        }
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<LoginBean>> response) {
                        // A response without data falls through to the server-error check below.
                        if (response != null && response.body().data != null) {
                            Shareds.getInstance().setToken(response.body().data.getToken());
                            Shareds.getInstance().setUserId( response.body().data.getUser_info().getUser_id());
                            Shareds.getInstance().setMyInfo( response.body().data.getUser_info());
                            Shareds.getInstance().setIm_Token( response.body().data.getIm_info() != null ? response.body().data.getIm_info().getIm_token() : "");
                            Shareds.getInstance().setImAccount( response.body().data.getIm_info() != null ? response.body().data.getIm_info().getIm_account() : "");
                            if (response.body().data.getFix_profile() == 0) { //登录成功
                                UmEvent.onEventObject("login_success", "登录成功", "登录成功");
                                // Unlike socialLogin, MainActivity is started directly through the
                                // application context, which needs FLAG_ACTIVITY_NEW_TASK.
                                Intent intent = new Intent(MyApplication.getInstance(), MainActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                MyApplication.getInstance().startActivity(intent);
                                OneKeyLoginManager.getInstance().finishAuthActivity();
                            } else {
                                ActivityUtils.startActivity(LoginSupplyInfoActivity.class);
                                OneKeyLoginManager.getInstance().finishAuthActivity();
                            }
                            // Logs the auto-login event for both routes, closes the SDK page, and
                            // returns before the error branch.
                            UmEvent.onEventObject(UmEvent.LOGIN_AUTO, UmEvent.LOGIN_ACTIVITY_NAME, UmEvent.LOGIN_AUTO_NAME);
                            OneKeyLoginManager.getInstance().finishAuthActivity();
                            return;
                        } else if (response != null && response.getException() instanceof MyServerException) {
                            ToastUtil.showToast(((MyServerException) response.getException()).getMsg());
                        }
                    }
                });


    }


    private void toAutoLogin(int code, String result) {
        // 1000 is the success code: its result is a JSON object whose "token" is exchanged with
        // the server. A result that is not JSON or lacks "token" throws JSONException, which is
        // only printed, so the user sees nothing.
        if (code == 1000) {
            try {
                JSONObject json = new JSONObject(result);
                String token = json.getString("token");
                authQuick(token);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            // Other codes show the status description as a toast, or nothing when the result is
            // empty.
            if (TextUtils.isEmpty(result)) return;
            LoginPhoneStatusBean statusBean = new Gson().fromJson(result, LoginPhoneStatusBean.class);
            if (statusBean != null) {
                ToastUtil.showToast(statusBean.getInnerDesc());
            }
        }
    }
}
