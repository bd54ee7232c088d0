/*
 * Prepares the one-key login page and the other login paths it offers. getConfig resets the
 * agreement flag, inflates the extra buttons, wires them and registers the SDK action listener,
 * then returns the page configuration, so it must run before that page is shown. The static agreed
 * flag, updated by that listener, gates the WeChat and QQ buttons. The WeChat path fetches the
 * openid from the WeChat platform and posts it to the social login endpoint. It then stores the
 * returned session, picks the next screen and closes the login page.
 */
package com.melnelin.vzcsd.ui.entrance;

import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.melnelin.vzcsd.MyApplication;
import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.bean.login.LoginBean;
import com.melnelin.vzcsd.callback.JsonCallback;
import com.melnelin.vzcsd.callback.LzyResponse;
import com.melnelin.vzcsd.ui.login.LoginPhoneActivity;
import com.melnelin.vzcsd.ui.login.LoginQQActivity;
import com.melnelin.vzcsd.ui.login.LoginSupplyInfoActivity;
import com.melnelin.vzcsd.ui.main.MainActivity;
import com.melnelin.vzcsd.utils.Shareds;
import com.melnelin.vzcsd.utils.SpUtils;
import com.melnelin.vzcsd.utils.ToastUtil;
import com.melnelin.vzcsd.utils.Utils;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import app.config.ApiConfig;
import app.config.AppConstants;
import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.chuanglan.shanyan_sdk.listener.ActionListener;

import com.orhanobut.logger.Logger;

public class OneKeyLoginHelper {
    // Set by the one-key login page when the privacy checkbox changes
    private static boolean agreed = false;
    /**
     * view is the clicked button. The call stops with a toast until agreed is true; otherwise it
     * starts the WeChat profile fetch.
     */
    private static void onWechatClick(View view) {
        if (!agreed) {
            ToastUtil.showToast("请先阅读并勾选《用户协议》及《隐私政策》");
            return;
        }
        requestWeChatInfo();
    }
    private static void initViews(View view) {
        TextView tvWechat = view.findViewById(R.id.tv_wechat);
        TextView tvQq = view.findViewById(R.id.tv_qq);
        TextView tvOtherLogin = view.findViewById(R.id.tv_other_login);
        OneKeyLoginManager.getInstance().setActionListener(new ActionListener() {
            @Override
            public void ActionListner(int type, int code, String data) {
                Logger.d(" type = " + type + " code = " + code + "  message = " + data);
                // Only type 2 events change the flag: code 1 sets agreed and any other code clears
                // it. All other event types are only logged.
                if (type == 2) {
                    agreed = code == 1;
                }
            }
        });
        tvWechat.setOnClickListener(view1 -> onWechatClick(view1));
        tvQq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the same agreement gate as WeChat. When agreed, it opens the QQ login
                // screen directly and leaves the one-key page open.
                if (!agreed) {
                    ToastUtil.showToast("请先阅读并勾选《用户协议》及《隐私政策》");
                    return;
                }
                ActivityUtils.startActivity(LoginQQActivity.class);
            }
        });

        tvOtherLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starting an activity from the application context rather than an activity
                // requires FLAG_ACTIVITY_NEW_TASK. This path skips the agreement check and closes
                // the one-key page after launching phone login.
                Intent intent = new Intent(MyApplication.getInstance(), LoginPhoneActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                MyApplication.getInstance().startActivity(intent);
                OneKeyLoginManager.getInstance().finishAuthActivity();
            }
        });
    }

    /**
     * Exchanges a social provider name and an openid for a session. The request is tagged with the
     * application object, so it can be cancelled through OkGo by that tag.
     */
    private static void loginThirdParty(String thirdType, String openid) {

        OkGo.<LzyResponse<LoginBean>>post(ApiConfig.socialLoginUrl)
                .params("provider", thirdType)
                .params("openid", openid)
                .tag(MyApplication.getInstance())
                .execute(new JsonCallback<LzyResponse<LoginBean>>() {

                    @Override
                    public void onError(Response<LzyResponse<LoginBean>> response) {
                        super.onError(response);
                        // Beyond the base handling, failure is only logged, and the one-key page
                        // stays open so the user can pick another path.
                        Logger.d(" onError response  =  ");
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<LoginBean>> response) {
                        // IM info may be null, in which case the IM account and token are stored
                        // as empty strings. User info and the token are read without a null check.
                        SpUtils.INSTANCE.put("IM_USER_ID", response.body().data.getIm_info() != null ? response.body().data.getIm_info().getIm_account() : "");
                        SpUtils.INSTANCE.put("APP_USER_ID", response.body().data.getUser_info().getUser_id() + "");
                        Shareds.getInstance().setUserId(response.body().data.getUser_info().getUser_id());
                        Shareds.getInstance().setMyInfo(response.body().data.getUser_info());
                        Shareds.getInstance().setImAccount(response.body().data.getIm_info() != null ? response.body().data.getIm_info().getIm_account() : "");
                        Shareds.getInstance().setIm_Token(response.body().data.getIm_info() != null ? response.body().data.getIm_info().getIm_token() : "");
                        Shareds.getInstance().setToken(response.body().data.getToken());

                        // fix_profile 0 goes straight to the main screen; any other value opens
                        // the profile completion screen. The one-key page closes only after one of
                        // these has started.
                        if (response.body().data.getFix_profile() == 0) {
                            MainActivity.toActivity();
                        } else {
                            ActivityUtils.startActivity(LoginSupplyInfoActivity.class);
                        }
                        OneKeyLoginManager.getInstance().finishAuthActivity();
                    }
                });
    }

    public static ShanYanUIConfig getConfig() {
        // Reset so that a checked state from an earlier page does not carry over, matching the
        // false privacy state handed to the builder below.
        agreed = false;
        // The views are wired before the builder takes customView, so the buttons already have
        // handlers when the SDK lays them out.
        View customView = LayoutInflater.from(MyApplication.getInstance()).inflate(R.layout.layout_onekey_login_other, null);
        initViews(customView);
        // The agreement links come from AppConstants, which setAppConstant in SplashActivity fills
        // from the init response. Calling getConfig before that response leaves whatever those
        // fields held.
        ShanYanUIConfig mUIConfig = new ShanYanUIConfig.Builder()
                .setLightColor(false)
                .setNavText("").setStatusBarColor(Color.parseColor("#ffffff"))
                .setNavReturnBtnWidth(35)
                .setNavReturnBtnHeight(35)
                .setLogoHidden(false)
                .setDialogDimAmount(0f)
                .setFullScreen(false)
                .setStatusBarHidden(false)
                .setLogoImgPath(MyApplication.getInstance().getResources().getDrawable(R.mipmap.logo_miaoyu))
                .setAuthNavHidden(false)
                .setNumberColor(Color.parseColor("#4A4A4A"))
                .setNumFieldOffsetY(150)
                .setNumberSize(22)
                .setNumberBold(true)
                .setNumFieldHeight(50)
                .setLogBtnText("本机号码一键登录")
                .setLogBtnTextColor(Color.WHITE)
                .setLogBtnImgPath(MyApplication.getInstance().getResources().getDrawable(R.drawable.login_btn_bg))
                .setLogBtnTextSize(16)
                .setLogBtnHeight(50)
                .setLogBtnOffsetY(300)
                .setLogBtnWidth(300)
                .setUncheckedImgPath(MyApplication.getInstance().getResources().getDrawable(R.mipmap.icon_one_key_check_f))
                .setCheckedImgPath(MyApplication.getInstance().getResources().getDrawable(R.mipmap.icon_one_key_check_t))
                .setRelativeCustomView(customView, false, 0, 0, 0, 0, null)

                .setAppPrivacyOne("用户协议", AppConstants.protocolLink)
                .setAppPrivacyTwo("隐私政策", AppConstants.privateLink)
                .setAppPrivacyColor(Color.parseColor("#999999"), Color.parseColor( "#FF4B94"))
                .setPrivacyText("登录即代表你同意本应用", "和", "、", "、", "")
                .setPrivacyOffsetBottomY(40)
                .setPrivacyState(false)
                .setPrivacyTextSize(11)
                .setShanYanSloganTextColor(Color.parseColor("#ffffff"))
                .build();
        return mUIConfig;
    }

    private static void requestWeChatInfo() {
        // WeChat authorization needs a foreground activity; with none, the request is dropped
        // without feedback.
        if (ActivityUtils.getTopActivity() == null) {
            return;
        }
        UMShareAPI.get(MyApplication.getInstance()).getPlatformInfo(ActivityUtils.getTopActivity(), SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                // The openid is passed on as is; if the map lacks it, loginThirdParty receives
                // null.
                String openid = map.get("openid");
                loginThirdParty("weixin", openid);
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
}
