/*
 * Starts QQ authorisation as soon as the screen opens and, on success, posts the returned openid
 * to socialLoginUrl with provider qq. A successful login stores the token, user id, profile and IM
 * credentials, then goes to the main screen or the profile form based on fix_profile. It also
 * closes the one-key login page and finishes this screen. Authorisation errors go through
 * Utils.showUMShareError and a cancel shows 取消授权; both then finish. A failed login request
 * finishes after the callback's own error handling.
 */
package com.melnelin.vzcsd.ui.login;

import android.content.Intent;

import com.blankj.utilcode.util.ActivityUtils;
import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.base.BaseActivity;
import com.melnelin.vzcsd.bean.login.LoginBean;
import com.melnelin.vzcsd.callback.JsonCallback;
import com.melnelin.vzcsd.callback.LzyResponse;
import com.melnelin.vzcsd.ui.main.MainActivity;
import com.melnelin.vzcsd.utils.Shareds;
import com.melnelin.vzcsd.utils.ToastUtil;
import com.melnelin.vzcsd.utils.UmEvent;
import com.melnelin.vzcsd.utils.Utils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import app.config.ApiConfig;

/**
 * QQ login from the one-key login page: asks QQ for the account, logs in with its openid and
 * closes itself. Cancelling or a failed authorisation only closes it.
 */
public class LoginQQActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_qq;
    }

    @Override
    protected void init() {
        // getPlatformInfo hands the user's QQ profile map to onComplete, and only its openid entry
        // is used.
        UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.QQ, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                socialLogin(map.get("openid"));
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                Utils.showUMShareError(throwable);
                finish();
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                ToastUtil.showToast("取消授权");
                finish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Forwards the result to UMShareAPI. The QQ result comes back to this activity, and
        // without this forward the listener's callbacks would not run.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, intent);
    }

    private void socialLogin(String openid) {
        OkGo.<LzyResponse<LoginBean>>post(ApiConfig.socialLoginUrl)
                .params("provider", "qq")
                .params("openid", openid)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<LoginBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<LoginBean>> response) {
                        LoginBean data = response.body().data;
                        Shareds.getInstance().setToken(data.getToken());
                        Shareds.getInstance().setUserId(data.getUser_info().getUser_id());
                        Shareds.getInstance().setMyInfo(data.getUser_info());
                        // When there is no IM info, empty strings are stored, which overwrite any
                        // earlier IM account and token.
                        Shareds.getInstance().setImAccount(data.getIm_info() != null ? data.getIm_info().getIm_account() : "");
                        Shareds.getInstance().setIm_Token(data.getIm_info() != null ? data.getIm_info().getIm_token() : "");
                        // Any value other than 0 leads to the profile form.
                        if (data.getFix_profile() == 0) {//是否资料填写  0是已填写 1未填写
                            MainActivity.toActivity();
                        } else {
                            ActivityUtils.startActivity(LoginSupplyInfoActivity.class);
                        }
                        UmEvent.onEventObject(UmEvent.LOGIN_SUCCESS, UmEvent.LOGIN_ACTIVITY_NAME, UmEvent.LOGIN_SUCCESS_NAME);
                        // The one-key login page is closed as well, so going back from the next
                        // screen does not return to login.
                        OneKeyLoginManager.getInstance().finishAuthActivity();
                        finish();
                    }

                    @Override
                    public void onError(Response<LzyResponse<LoginBean>> response) {
                        // super.onError runs the shared JsonCallback error handling before the
                        // screen closes.
                        super.onError(response);
                        finish();
                    }
                });
    }
}
