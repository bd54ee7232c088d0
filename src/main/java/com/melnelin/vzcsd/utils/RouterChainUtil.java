package com.melnelin.vzcsd.utils;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.melnelin.vzcsd.bean.base.CommonBean;
import com.melnelin.vzcsd.bean.message.InvSwitchBean;
import com.melnelin.vzcsd.callback.CallBack;
import com.melnelin.vzcsd.callback.JsonCallback;
import com.melnelin.vzcsd.callback.LzyResponse;
import com.melnelin.vzcsd.callback.MyServerException;
import com.melnelin.vzcsd.dialog.IdentityDialog;
import com.melnelin.vzcsd.ui.account.activity.MyNewAccountActivity;
import com.melnelin.vzcsd.ui.account.activity.SuperPushActivity;
import com.melnelin.vzcsd.ui.dynamic.activity.UserDynamicActivity;
import com.melnelin.vzcsd.ui.face.FaceSettingsActivity;
import com.melnelin.vzcsd.ui.identity.IdentityCenterActivity;
import com.melnelin.vzcsd.ui.me.activity.ChargeSettingActivity;
import com.melnelin.vzcsd.ui.me.activity.HelpCenterActivity;
import com.melnelin.vzcsd.ui.me.activity.InvitationBindingActivity;
import com.melnelin.vzcsd.ui.me.activity.MyAttentionActivity;
import com.melnelin.vzcsd.ui.me.activity.MyFansActivity;
import com.melnelin.vzcsd.ui.me.activity.MyVisitorActivity;
import com.melnelin.vzcsd.ui.me.activity.PrivacySettingActivity;
import com.melnelin.vzcsd.ui.me.activity.RationalConsumptionActivity;
import com.melnelin.vzcsd.ui.me.activity.SecurityCenterActivity;
import com.melnelin.vzcsd.ui.me.activity.SettingActivity;
import com.melnelin.vzcsd.ui.me.activity.TopUpMoneyActivity;
import com.melnelin.vzcsd.ui.message.activity.ChatActivity;
import com.melnelin.vzcsd.ui.message.activity.FeedBackActivity;
import com.melnelin.vzcsd.ui.message.activity.SayHelloSettingActivity;
import com.melnelin.vzcsd.ui.redPack.EveryRedPackActivity;
import com.melnelin.vzcsd.ui.web.CommonWebViewActivity;
import com.melnelin.vzcsd.ui.wechat.WeChatCustomerActivity;
import com.melnelin.vzcsd.ui.youthmode.YouthModeActivity;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import app.config.ApiConfig;

import java.util.List;

import me.weyye.hipermission.PermissionItem;

/**
 * 路由链接工具类
 */
public class RouterChainUtil {

    /**
     * Calls back with true, or calls onFail on any error, only if the activity is still alive.
     * The loading dialog is closed first on both paths, so it
     * never outlives the request.
     */
    private static void IsIdentity(Activity activity, CallBack<Boolean> callBack){
        LoadingDialogUtil.getInstance().showLoadingDialog(activity);
        // The activity is passed as the OkGo request tag, so this request can be cancelled
        // together with any other request made under that activity.
        OkGo.<LzyResponse<CommonBean>>post(ApiConfig.withdrawCheckUrl)
                .tag(activity)
                .execute(new JsonCallback<LzyResponse<CommonBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<CommonBean>> response) {
                        LoadingDialogUtil.getInstance().closeCallMsgDialog();
                        if (!activity.isDestroyed() && !activity.isFinishing()) {
                            callBack.onSuccess(true);
                        }
                    }

                    @Override
                    public void onError(Response<LzyResponse<CommonBean>> response) {
                        LoadingDialogUtil.getInstance().closeCallMsgDialog();
                        if (!activity.isDestroyed() && !activity.isFinishing()) {
                            // The exception passed here can be null; toPriceSetting treats a null
                            // failure the same as an ordinary one and still opens the price
                            // settings screen.
                            callBack.onFail(response.getException());
                        }
                    }
                });
    }
    /**
     * 绑定绑定用户
     */
    private static void bindingActivity(Activity activity){
        // Asks the server whether invitation binding is switched on. It opens the binding screen
        // or shows a toast only if the activity is still alive when the answer arrives.
        LoadingDialogUtil.getInstance().showLoadingDialog(activity);
        OkGo.<LzyResponse>post(ApiConfig.invSwitchUrl)
                .tag(activity)
                .execute(new JsonCallback<LzyResponse>() {
                    @Override
                    public void onSuccess(Response<LzyResponse> response) {
                        LoadingDialogUtil.getInstance().closeCallMsgDialog();
                        if (!activity.isDestroyed()&&!activity.isFinishing()){
                            // The untyped LzyResponse body is turned back into JSON text with Gson
                            // and then parsed with fastjson into InvSwitchBean, which is how the
                            // inv_switch flag is read.
                            String s = new Gson().toJson(response.body());
                            InvSwitchBean invSwitchBean = JSON.parseObject(s, InvSwitchBean.class);
                            // ActivityUtils starts the screen from its own idea of the current
                            // activity rather than from the activity passed in.
                            if (invSwitchBean.getData().getInv_switch()){
                                ActivityUtils.startActivity(InvitationBindingActivity.class);
                            }else{
                                ToastUtil.showToast("此功能暂时关闭,如有疑问请联系客服");
                            }
                        }
                    }
                    @Override
                    public void onError(Response<LzyResponse> response) {
                        // On failure only the dialog is closed; no toast is shown and no screen is
                        // opened.
                        LoadingDialogUtil.getInstance().closeCallMsgDialog();
                    }
                });
    }

    public static void parseChain(Activity mActivity, String chainUrl, List<PermissionItem> list){
        // A null or empty string gets the invalid-route toast and nothing else happens.
        if(TextUtils.isEmpty(chainUrl)){
            ToastUtil.showToast("无效路由地址~");
            return;
        }
        if(chainUrl.startsWith("in://")){
            if(chainUrl.equals("in://myAttentionList")){//我的关注
                mActivity.startActivity(new Intent(mActivity, MyAttentionActivity.class));
                UmEvent.onEventObject("me_followers","我的-关注","关注");
            }else if(chainUrl.equals("in://myFansList")){//我的粉丝
                mActivity.startActivity(new Intent(mActivity, MyFansActivity.class));
                UmEvent.onEventObject("me_fans","我的-粉丝","粉丝");
            }else if(chainUrl.equals("in://myVisitorList")){ // 我的访客
                mActivity.startActivity(new Intent(mActivity, MyVisitorActivity.class));
                UmEvent.onEventObject("me_visitors","我的-访客","访客");
            }else if(chainUrl.equals("in://taskCenter")){
                EveryRedPackActivity.toActivity();
                UmEvent.onEventObject("me_daily_reward","每日有奖","每日有奖");
            }else if(chainUrl.equals("in://myAccount")){//我的账户
                MyNewAccountActivity.toActivity();
                UmEvent.onEventObject("me_account","我的-账户","账户");
            }else if(chainUrl.equals("in://identifyCenter")){//身份认证中心
                mActivity.startActivity(new Intent(mActivity, IdentityCenterActivity.class));
            }else if (chainUrl.equals("in://rechargeCenter")){//充值中心
                mActivity.startActivity(new Intent(mActivity, TopUpMoneyActivity.class));
                UmEvent.onEventObject("me_pay","我的-充值","充值");
            }else if (chainUrl.equals("in://inviteShare")){ // 邀请有奖
                // Without cached user info there is no invite link, so this route returns silently
                // and no event is logged.
                if (Shareds.getInstance().getMyInfo() == null) return;
                Intent intent = new Intent(mActivity, CommonWebViewActivity.class);
                Log.e("TAG004","parseChain  getInvite_link: "+Shareds.getInstance().getMyInfo().getInvite_link());
                intent.putExtra("url",Shareds.getInstance().getMyInfo().getInvite_link());
                intent.putExtra("title","邀请有奖");
                mActivity.startActivity(intent);
                UmEvent.onEventObject("me_Invitation","我的-邀请有奖","邀请有奖");
            }else if(chainUrl.equals("in://myPriceSetting")){
                // The event for this route is logged inside toPriceSetting, not here.
                toPriceSetting(mActivity);
            }else if(chainUrl.equals("in://sayHelloSetting")){
                ActivityUtils.startActivity(SayHelloSettingActivity.class);
            }else if(chainUrl.equals("in://privacySetting")){
                ActivityUtils.startActivity(PrivacySettingActivity.class);
            }else if(chainUrl.equals("in://faceSetting")){
                // The listener is registered before the permission request starts. Only onFinish
                // acts, so the face settings screen opens only when the permission flow reports
                // that it has finished.
                PersissionUtils.setOnPermissionInter(new PermissionInter() {
                    @Override
                    public void onDeny() {

                    }

                    @Override
                    public void onGuarantee() {

                    }

                    @Override
                    public void onFinish() {
                        FaceSettingsActivity.toActivity(mActivity);
                    }

                    @Override
                    public void onClose() {

                    }
                });
                // The permission items come from the caller's list; parseChain does not build them
                // itself.
                PersissionUtils.setPermissionList(mActivity,list,"");
            }else if(chainUrl.equals("in://youthModeSetting")){
                ActivityUtils.startActivity(YouthModeActivity.class);
            }else if(chainUrl.equals("in://contactKefu")){
                Intent intent = new Intent(mActivity, ChatActivity.class);
                // The chat screen is opened with ApiConfig.userCity as its im_account extra.
                intent.putExtra("im_account", ApiConfig.userCity);
                mActivity.startActivity(intent);
            }else if(chainUrl.equals("in://helpCenter")){
                HelpCenterActivity.toActivity();
            }else if(chainUrl.equals("in://settingCenter")){
                ActivityUtils.startActivity(SettingActivity.class);
            }else if(chainUrl.equals("in://bindUser")){//绑定绑定
                // This route opens a screen only after the server reply, and only if invitation
                // binding is switched on.
                bindingActivity(mActivity);
            }else if(chainUrl.equals("in://weixinkefu")){//微信客服
                ActivityUtils.startActivity(WeChatCustomerActivity.class);
            }else if(chainUrl.equals("in://myDynamicList")){//更多动态
                UmEvent.onEventObject("ud_moments","主页-更多动态","更多动态");
                // The event is logged before the launch, and the launch uses the user id taken
                // from the cached user info.
                UserDynamicActivity.toActivity(mActivity, Shareds.getInstance().getMyInfo().getUser_id());
            }else if (chainUrl.equals("in://myFeedBack")){ //意见投诉
                ActivityUtils.startActivity(FeedBackActivity.class);
                UmEvent.onEventObject("me_feed_back","我的-意见投诉","意见投诉");
            }else if (chainUrl.equals("in://SecurityCenter")){  // 账号安全中心
                ActivityUtils.startActivity(SecurityCenterActivity.class);
            }else if(chainUrl.equals("in://superPush")){
                SuperPushActivity.toActivity();
            }else if (chainUrl.equals("in://RationalConsumption")){
                ActivityUtils.startActivity(RationalConsumptionActivity.class);
            }else if(chainUrl.equals("in://rechargeCenterHs")){
                RouterUtilKt.showFastPayDialog(mActivity,null,6);
            }else{
                ToastUtil.showToast("暂不支持此路由地址~");
            }
        }
    }
    /**
     * Opens the price settings screen after the server check. The check stops the launch only when
     * it fails with server code 400005 or 400006; in that case IdentityDialog is shown instead.
     * For example, a failure with code 400006 shows the dialog, while a failure with any other
     * code, a non-server exception or a null exception still opens ChargeSettingActivity.
     */
    private static void toPriceSetting(Activity mActivity){
        IsIdentity(mActivity, new CallBack<Boolean>() {
            @Override
            public void onSuccess(Boolean obj) {
                Intent intent = new Intent(mActivity, ChargeSettingActivity.class);
                mActivity.startActivity(intent);
            }

            @Override
            public void onFail(Throwable obj) {
                if (obj != null) {
                    if(obj instanceof MyServerException) {
                        int code = ((MyServerException) obj).getCode();
                        switch (code) {
                            case 400005:
                            case 400006:
                                new IdentityDialog(mActivity).show();
                                break;
                            default:
                                Intent intent = new Intent(mActivity, ChargeSettingActivity.class);
                                mActivity.startActivity(intent);
                                break;
                        }
                    }else{
                        Intent intent = new Intent(mActivity, ChargeSettingActivity.class);
                        mActivity.startActivity(intent);
                    }
                }else{
                    Intent intent = new Intent(mActivity, ChargeSettingActivity.class);
                    mActivity.startActivity(intent);
                }

            }


        });
        // This event is logged as soon as the request is sent, before the result is known, so it
        // is recorded whether the screen or the dialog ends up shown.
        UmEvent.onEventObject("me_feessettings","我的-收费设置","收费设置");

    }
}
