/*
 * Launch screen that fetches server start-up settings and then routes the user. initSettingParam
 * posts the init request. On success the values are copied into AppConstants, ApiConfig, SpUtils
 * and Shareds before any navigation; on failure a retry dialog calls initSettingParam again. With
 * no stored user id, a protocol dialog and then an under-age dialog must both be accepted, and the
 * SDKs are initialized only after the first; a stored user skips both. toActivity then opens the
 * main screen or the login screen and finishes this activity.
 */
package com.melnelin.vzcsd.ui.entrance;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.ActivityUtils;
import com.melnelin.vzcsd.MyApplication;
import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.bean.login.InitParamBean;
import com.melnelin.vzcsd.callback.JsonCallback;
import com.melnelin.vzcsd.callback.LzyResponse;
import com.melnelin.vzcsd.callhelper.AgoraCallManager;
import com.melnelin.vzcsd.dialog.CommonDialog;
import com.melnelin.vzcsd.dialog.ProtocolDialog;
import com.melnelin.vzcsd.dialog.UnderAgeDialog;
import com.melnelin.vzcsd.ui.login.LoginUserActivity;
import com.melnelin.vzcsd.ui.main.MainActivity;
import com.melnelin.vzcsd.utils.ClickUtils;
import com.melnelin.vzcsd.utils.Shareds;
import com.melnelin.vzcsd.utils.SpUtils;
import com.melnelin.vzcsd.utils.SpUtilsTagKey;
import com.melnelin.vzcsd.utils.StatusBarUtils;
import com.melnelin.vzcsd.utils.StringUtils;
import com.melnelin.vzcsd.view.loadingview.AVLoadingIndicatorView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import app.config.ApiConfig;
import app.config.AppConstants;

import com.orhanobut.logger.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class SplashActivity extends FragmentActivity {

    /**
     * Loading overlay, inflated once and reused. It is attached to the decor view rather than a
     * content layout, since onCreate sets none.
     */
    private View mViewLoadding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.d(" onCreate ");
        MyApplication.currentMode = 1;
        StatusBarUtils.hideStatusBar(this);
        // Cancels every notification this app has posted, on each launch of this screen.
        clearNotification();
        initSettingParam();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Logger.d(" onDestroy ");
    }

    /**
     * Each network failure builds a new non-cancelable dialog. OK repeats the whole init request
     * and Cancel finishes this activity.
     */
    private void initFailTips() {
        CommonDialog commonDialog = new CommonDialog(this, "温馨提示");
        commonDialog.setShowHint("无法连接网络，请检查您的网络设置稍后尝试");
        commonDialog.setOkText("重新连接");
        commonDialog.setCancelText("取消");
        commonDialog.canceled(false);
        commonDialog.setShowDel(false);
        commonDialog.setOnSureListener(new CommonDialog.OkCallback() {
            @Override
            public void onClickOk() {
                initSettingParam();
            }
        });
        commonDialog.setOnCancelListener(new CommonDialog.CancelCallback() {
            @Override
            public void onClick() {
                finish();
            }
        });
        commonDialog.show();

    }


    /**
     * The request carries no parameters. onFinish removes the loading overlay after success or
     * error; closeLoadingDialog does nothing if the overlay was never inflated.
     */
    private void initSettingParam() {
        OkGo.<LzyResponse<InitParamBean>>post(ApiConfig.settingInitUrl)
                .execute(new JsonCallback<LzyResponse<InitParamBean>>() {

                    @Override
                    public void onError(Response<LzyResponse<InitParamBean>> response) {
                        super.onError(response);
                        initFailTips();

                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        closeLoadingDialog();
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<InitParamBean>> response) {
                        // If the body, its data or third_config is null, no settings are applied,
                        // no dialog is shown and no navigation happens.
                        if (response.body() != null) {
                            if (response.body().data != null) {
                                if (response.body().data.getThird_config() != null) {

                                    InitParamBean mParamBean = response.body().data;

                                    // The switch is applied only when the string is non-empty: 1
                                    // when StringUtils.isTrue accepts it and 0 otherwise. An empty
                                    // value leaves the manager's current setting unchanged.
                                    if (!TextUtils.isEmpty(mParamBean.getIs_jianhuang_switch())) {
                                        AgoraCallManager.getInstance().setCheck_break(StringUtils.isTrue(mParamBean.getIs_jianhuang_switch()) ? 1 : 0);
                                    }

                                    // Settings are stored before any dialog or navigation, so
                                    // later screens, including the one-key login config, read the
                                    // server values.
                                    setAppConstant(mParamBean);

                                    // User id 0 means no stored login. New users must accept the
                                    // protocol dialog before initSDK runs, while returning users
                                    // get initSDK and navigation at once.
                                    if (Shareds.getInstance().getUserId()==0) {
                                        ProtocolDialog protocolDialog=new ProtocolDialog(SplashActivity.this);
                                        protocolDialog.setCancelable(false);
                                        protocolDialog.setOnItemClickListener(new ProtocolDialog.ActionListener() {
                                            @Override
                                            public void onCancel() {
                                                finish();
                                            }

                                            @Override
                                            public void onSure() {
                                                // onSure continues only when ClickUtils.isFastClick
                                                // returns true; otherwise the tap is ignored and the
                                                // dialog stays open.
                                                if(!ClickUtils.isFastClick()){
                                                    return;
                                                }
                                                protocolDialog.dismiss();
                                                MyApplication.getInstance().initSDK();
                                                // The under-age dialog follows acceptance. Cancel
                                                // finishes the activity, and confirm calls
                                                // toActivity, which opens the login screen because
                                                // the user id is still 0.
                                                UnderAgeDialog underAgeDialog=new UnderAgeDialog(SplashActivity.this);
                                                underAgeDialog.setOnItemClickListener(new UnderAgeDialog.OnItemClickListener() {
                                                    @Override
                                                    public void onCancel() {
                                                        finish();
                                                    }

                                                    @Override
                                                    public void onSure() {
                                                        toActivity();
                                                    }
                                                });
                                                underAgeDialog.show();
                                            }
                                        });
                                        protocolDialog.show();
                                    } else {
                                        MyApplication.getInstance().initSDK();
                                        toActivity();
                                    }

                                }
                            }
                        }

                    }
                });
    }

    /**
     * Copies init response fields into static AppConstants and ApiConfig fields and the Shareds
     * singleton. Other screens read these, so they hold server values only after this runs.
     */
    private void setAppConstant(InitParamBean mParamBean) {



        AppConstants.privateLink = mParamBean.getPrivate_link();
        AppConstants.protocolLink = mParamBean.getProtocol_link();
        Log.e("TAGMAIN", "setAppConstant: "+AppConstants.privateLink+"\n"+AppConstants.protocolLink );
        AppConstants.memberProtocol = mParamBean.getMember_protocol();


        AppConstants.isBalanceTips = StringUtils.isTrue(mParamBean.getIs_balance_tips());
        AppConstants.isFreedomSendPhoto = StringUtils.isTrue(mParamBean.getIs_freedom_send_photo());
        AppConstants.resourceUrl = mParamBean.getResource_url();
        AppConstants.avatarWoman = mParamBean.getAvatar_woman();
        AppConstants.avatarMen = mParamBean.getAvatar_men();
        AppConstants.sendGiftsMoney = mParamBean.getSend_gifts_money();
        AppConstants.payTotal = mParamBean.getPay_total();
        AppConstants.closeMoment = mParamBean.getClose_moment();


        // The server gives seconds, and a positive value is stored as milliseconds, so 30 becomes
        // 30000. Zero or less keeps the existing onlineCallbackTime.
        if (mParamBean.getOnline_callback_time() > 0) {
            AppConstants.onlineCallbackTime = mParamBean.getOnline_callback_time() * 1000;
        }
        InitParamBean.HomeNotice mHomeNotice = mParamBean.getHome_notice();

        // The notice is passed to Shareds without a null check.
        Shareds.getInstance().setHome_notice(mHomeNotice);
        InitParamBean.ThirdConfigBean mThirdConfigBean = mParamBean.getThird_config();

        if (mThirdConfigBean != null) {
            // The ApiConfig targets do not follow the getter names: for example, osVersion
            // receives ry_appKey and userAvatar receives wxPay_appId. Read each value from the
            // field it is assigned to here.
            ApiConfig.osVersion = mThirdConfigBean.getRy_appKey();
            ApiConfig.appVersionName = mThirdConfigBean.getAliyun_true_and_flase();
            ApiConfig.userAvatar = mThirdConfigBean.getWxPay_appId();
            ApiConfig.userNickname = mThirdConfigBean.getWxPay_appsecret();
            ApiConfig.userGender = mThirdConfigBean.getQq_appId();
            ApiConfig.userPhone = mThirdConfigBean.getQq_appKey();
            ApiConfig.sessionId = mThirdConfigBean.getYm_appKey();
            ApiConfig.userSignature = mThirdConfigBean.getRy_authority_push();
            ApiConfig.userBirthday = mThirdConfigBean.getRy_system_push();
            ApiConfig.userLevel = mThirdConfigBean.getRy_wx_push();
            ApiConfig.channelName = mThirdConfigBean.getRy_kefu();
            ApiConfig.userCity = mThirdConfigBean.getRy_kefu_msg();
            ApiConfig.buildFlavor = mThirdConfigBean.getSw_appId();
            ApiConfig.marketName = mThirdConfigBean.getCl_appId();
            ApiConfig.deviceBrand = mThirdConfigBean.getSm_appId();


            // tenantName, projectName and companyName all receive the same bucket name.
            ApiConfig.cloudAccessSecret = mThirdConfigBean.getAli_screctkey();
            ApiConfig.cloudAccessKeyId = mThirdConfigBean.getAli_accesskey();
            ApiConfig.tenantName = mThirdConfigBean.getAli_bucketname();
            ApiConfig.projectName = mThirdConfigBean.getAli_bucketname();
            ApiConfig.companyName = mThirdConfigBean.getAli_bucketname();
            // The hosts of uploaded pictures, videos and voice: the bucket at the OSS endpoint.
            for (String host : new String[]{SpUtilsTagKey.ASSET_HOST_IMAGE, SpUtilsTagKey.ASSET_HOST_VIDEO, SpUtilsTagKey.ASSET_HOST_VOICE}) {
                // Each host is stored as endpoint, slash, bucket, slash. With endpoint E and
                // bucket b, all three keys hold E/b/, so a relative object path can be appended
                // directly.
                SpUtils.put(host, ApiConfig.OSS_ENDPOINT + "/" + mThirdConfigBean.getAli_bucketname() + "/");
            }

            Log.e("TAG0009", "setAppConstant: "+ApiConfig.tenantName );
            Log.e("TAG0009", "setAppConstant: "+ApiConfig.projectName );
            Log.e("TAG0009", "setAppConstant: "+ApiConfig.companyName );
        }
    }

    /**
     * Reuses the inflated overlay, so closeLoadingDialog must remove it before the next call;
     * adding a view that already has a parent throws IllegalStateException. The decor view is cast
     * to FrameLayout.
     */
    public synchronized void showLoadingDialog() {
        FrameLayout decorView = (FrameLayout) getWindow().getDecorView();
        if (mViewLoadding == null) {
            mViewLoadding = LayoutInflater.from(this).inflate(R.layout.pos_loading_dialog, null, false);
            ((AVLoadingIndicatorView) mViewLoadding.findViewById(R.id.dy3)).setIndicatorColor(Color.BLACK);
        }

        decorView.addView(mViewLoadding);
    }

    public void closeLoadingDialog() {
        if (mViewLoadding != null) {
            FrameLayout decorView = (FrameLayout) getWindow().getDecorView();
            // The view is only detached, not cleared, so the next showLoadingDialog reuses it.
            // removeView ignores a view that is not attached.
            decorView.removeView(mViewLoadding);
        }
    }

    private void clearNotification() {
        NotificationManager notificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancelAll();
    }


    /**
     * The optional rc extra must parse as JSON, and bad JSON goes to login. Only its presence
     * matters: it adds scheme rong to the main screen intent. User id 0, or any exception while
     * starting the main screen, also leads to login.
     */
    private void toActivity() {
        JSONObject rc = null;

        Bundle bundle = getIntent().getExtras();
        try {
            if (bundle != null && bundle.getString("rc") != null) {
                rc = new JSONObject(bundle.getString("rc"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            openLoginActivity();
            return;
        }

        try {
            if (Shareds.getInstance().getUserId() == 0) {
                openLoginActivity();
            } else {
                Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                if (rc != null) {
                    Logger.d("onFinish-->> ", "rc != null" + rc);
                    intent.putExtra("scheme", "rong");
                }
                // finish removes the splash from the back stack once the main screen starts.
                startActivity(intent);
                finish();
            }
        } catch (Exception e) {
            Logger.d(" Exception 2  ");
            openLoginActivity();
        }

    }


    /**
     * Opens the account login screen and finishes the splash, so Back does not return here.
     */
    private void openLoginActivity() {
        Logger.d("openLoginActivity -->> ");
        ActivityUtils.startActivity(LoginUserActivity.class);
        finish();
    }
}
