/*
 * Prompt that offers a video call to one host and places it through the server and
 * AgoraCallManager. show() saves a cache entry for the host and displays the dialog, while
 * initView asks the server how many free call coupon minutes remain; a positive count reveals a
 * note and makes the call button open a free-or-paid choice, and otherwise the button goes
 * straight to a paid call. Every call passes a video permission check, then a POST; its success
 * hands the call to AgoraCallManager and dismisses, and its server error codes open follow-up
 * dialogs.
 */
package com.melnelin.vzcsd.dialog;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnelin.vzcsd.MyApplication;
import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.bean.guide.GuideCallCacheBean;
import com.melnelin.vzcsd.bean.home.HasCallCouponBean;
import com.melnelin.vzcsd.bean.message.CallBean;
import com.melnelin.vzcsd.callback.JsonCallback;
import com.melnelin.vzcsd.callback.LzyResponse;
import com.melnelin.vzcsd.callback.MyServerException;
import com.melnelin.vzcsd.callhelper.AgoraCallManager;
import com.melnelin.vzcsd.callhelper.CallConstants;
import com.melnelin.vzcsd.ui.login.BindPhoneActivity;
import com.melnelin.vzcsd.ui.me.activity.TopUpMoneyActivity;
import com.melnelin.vzcsd.utils.ClickUtils;
import com.melnelin.vzcsd.utils.LoadingDialogUtil;
import com.melnelin.vzcsd.utils.PermissionUtils;
import com.melnelin.vzcsd.utils.SpUtils;
import com.melnelin.vzcsd.utils.ToastUtil;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import app.config.ApiConfig;
import com.orhanobut.logger.Logger;

public class GuideCompleteCallDialog extends BaseDialog {

    /**
     * 0 means no host: show() then displays nothing and requestVideoCall does nothing.
     */
    private int hostUserId;
    /**
     * Kept as a FragmentActivity because that is what PermissionUtils.checkVideoPermission is
     * given.
     */
    private FragmentActivity activity;
    /**
     * Stays 0 until the coupon request succeeds, so a tap before the reply, or after a failed
     * request, takes the paid path.
     */
    private int freeCallCoupon;
    public GuideCompleteCallDialog(@NonNull FragmentActivity activity,int hostUserId) {
        super(activity);
        this.hostUserId = hostUserId;
        this.activity = activity;
    }

    @BindView(R.id.tv_to_call)
    TextView mTvToCall;
    @BindView(R.id.tv_coupon_note)
    TextView tvCouponNote;


    @Override
    protected void initView() {
        // Asynchronous; the coupon note and freeCallCoupon change only when the reply arrives.
        loadFreeCallCoupon();
    }


    @OnClick({R.id.iv_del,R.id.tv_to_call})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_del:
                dismiss();
                break;
            case R.id.tv_to_call:
                // The tap goes on only when ClickUtils.isFastClick() returns true; otherwise it is
                // ignored.
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                // Example: 5 coupon minutes open CallNoteDialog for a choice; 0 calls
                // requestVideoCall(false) at once.
                if (freeCallCoupon > 0){
                    showCallTypeChoice();
                }else {
                    requestVideoCall(false);
                }
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_guide_complete_call;
    }


    public void show() {
        if (hostUserId == 0) {
            return;
        }
        // Each time show() passes the id check, the entry pairs the host id with true and is
        // written as JSON under guide_chat_video_call before the dialog appears.
        GuideCallCacheBean chcheBean = new GuideCallCacheBean(hostUserId,true);
        SpUtils.INSTANCE.put("guide_chat_video_call", new Gson().toJson(chcheBean));
        Logger.d(" chcheBean = " + new Gson().toJson(chcheBean));
        super.show();
    }
    /**
     * Entry point for both paths; the free flag only changes the use_free parameter and the
     * sendVideoCall argument.
     */
    private void requestVideoCall(boolean isUseFreeCoinCall) {
        if (hostUserId == 0) {
            return;
        }
        // The callback result picks the branch: granted starts the call with the same free flag,
        // refused shows CallConstants.NO_PERMISSION_TIP and sends no request.
        PermissionUtils.checkVideoPermission(activity, aBoolean -> {
            if (aBoolean) {
                startVideoCall(isUseFreeCoinCall);
            } else {
                ToastUtil.showToast(CallConstants.NO_PERMISSION_TIP);
            }
        });
    }
    private void showCallTypeChoice() {
        // Built with this dialog's context; this dialog stays open while the choice is made.
        CallNoteDialog callNoteDialog = new CallNoteDialog(context);
        callNoteDialog.show();
        callNoteDialog.setOnChoiceListener(new CallNoteDialog.OnSelectListener() {
            @Override
            public void onSelect(int pos) {
                Logger.d("  pos = " + pos);
                // pos 0 requests a free-coupon call; every other position requests a paid one.
                if (pos == 0) {
                    //免费
                    requestVideoCall(true);
                } else {
                    //付费的
                    requestVideoCall(false);
                }
            }
        });
    }
    /**
     * 视频通话
     */
    private void startVideoCall(boolean isUseFreeCoinCall) {
        // onError closes this loading dialog first thing; onSuccess closes it only after the
        // response passes its null checks.
        LoadingDialogUtil.getInstance().showLoadingDialog(context, "加载中");
        // use_free is sent as 1 for a coupon call and 0 otherwise; the request is tagged with the
        // application instance, not with this dialog.
        OkGo.<LzyResponse<CallBean>>post(ApiConfig.callVideoUrl)
                .params("host_user_id", String.valueOf(hostUserId))
                .params("use_free", isUseFreeCoinCall ? 1 : 0)
                .tag(MyApplication.getInstance())
                .execute(new JsonCallback<LzyResponse<CallBean>>() {
                    @Override
                    public void onError(Response<LzyResponse<CallBean>> response) {
                        LoadingDialogUtil.getInstance().closeLoadingDialog();
                        if (response.getException() instanceof MyServerException) {
                            MyServerException myException = (MyServerException) response.getException();
                            // Each follow-up dialog shows the server's message, and the code picks
                            // its action: 100010 offers BindPhoneActivity; 100007, 100008 and
                            // 100009 offer TopUpMoneyActivity; 100013 and 100014 open a
                            // TwoButtonDialog with no action, and only 100013 sets its cancel
                            // text.
                            if (myException.getCode() == 100010) {
                                CommonDialog commonDialog = new CommonDialog(context, "温馨提示");
                                commonDialog.setShowHint(myException.getMsg());
                                commonDialog.setOkText("去绑定");
                                commonDialog.setCancelText("取消");
                                commonDialog.setOnSureListener(new CommonDialog.OkCallback() {
                                    @Override
                                    public void onClickOk() {
                                        Intent intent = new Intent(context, BindPhoneActivity.class);
                                        context.startActivity(intent);
                                    }
                                });
                                commonDialog.show();
                            } else if (myException.getCode() == 100007){

                                CommonDialog commonDialog = new CommonDialog(context, "温馨提示");
                                commonDialog.setShowHint(myException.getMsg());
                                commonDialog.setOkText("去充值");
                                commonDialog.setCancelText("取消");
                                commonDialog.setOnSureListener(new CommonDialog.OkCallback() {
                                    @Override
                                    public void onClickOk() {
                                        Intent intent = new Intent(context, TopUpMoneyActivity.class);
                                        context.startActivity(intent);
                                    }
                                });
                                commonDialog.show();

                            } else if(myException.getCode() == 100008){
                                CommonDialog commonDialog = new CommonDialog(context, "温馨提示");
                                commonDialog.setShowHint(myException.getMsg());
                                commonDialog.setOkText("去充值");
                                commonDialog.setCancelText("取消");
                                commonDialog.setOnSureListener(new CommonDialog.OkCallback() {
                                    @Override
                                    public void onClickOk() {
                                        Intent intent = new Intent(context, TopUpMoneyActivity.class);
                                        context.startActivity(intent);
                                    }
                                });
                                commonDialog.show();

                            }else if(myException.getCode() == 100013){
                                TwoButtonDialog twoButtonDialog = new TwoButtonDialog(context,"温馨提示");
                                twoButtonDialog.setShowHint(myException.getMsg());
                                twoButtonDialog.setCancalText("确定");
                                twoButtonDialog.show();
                            }else if(myException.getCode() == 100009){
                                CommonDialog commonDialog = new CommonDialog(context, "温馨提示");
                                commonDialog.setShowHint(myException.getMsg());
                                commonDialog.setOkText("去充值");
                                commonDialog.setCancelText("取消");
                                commonDialog.setOnSureListener(new CommonDialog.OkCallback() {
                                    @Override
                                    public void onClickOk() {
                                        Intent intent = new Intent(context, TopUpMoneyActivity.class);
                                        context.startActivity(intent);
                                    }
                                });
                                commonDialog.show();
                            }else if(myException.getCode() == 100014){
                                TwoButtonDialog twoButtonDialog = new TwoButtonDialog(context,"温馨提示");
                                twoButtonDialog.setShowHint(myException.getMsg());
                                twoButtonDialog.show();
                            }else {
                                // Other server codes, like the non-server exceptions below, fall
                                // back to JsonCallback's own error handling.
                                super.onError(response);
                            }
                        } else {
                            super.onError(response);
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<CallBean>> response) {
                        if (context == null) return;
                        // A body without data or user_info ends the callback with no call placed.
                        if (response == null || response.body().data == null || response.body().data.getUser_info() == null) {
                            return;
                        }
                        LoadingDialogUtil.getInstance().closeLoadingDialog();
                        CallBean data = response.body().data;
                        // A support_face of 1 turns face support on; any other value turns it off.
                        AgoraCallManager.getInstance().setSupportFace(data.getSupport_face() == 1);
                        // isUseFreeCoinCall is the value chosen before the permission check,
                        // carried through the closures.
                        AgoraCallManager.getInstance().sendVideoCall(isUseFreeCoinCall, data.getCoin(), data.getUser_info(), CallConstants.CALL_SOURCE);
                        // Dismissed only after sendVideoCall; the error path leaves this dialog
                        // open.
                        dismiss();
                    }
                });
    }
    private void loadFreeCallCoupon(){
        // Tagged with this dialog, unlike the call request above.
        OkGo.<LzyResponse<HasCallCouponBean>>post(ApiConfig.freecallCheckNumUrl)
                .tag(this).execute(new JsonCallback<LzyResponse<HasCallCouponBean>>() {
            @Override
            public void onError(Response<LzyResponse<HasCallCouponBean>> response) {
                // The count is left as it was, 0 unless an earlier reply set it.
                super.onError(response);
                Logger.d("  onError -->> " );
            }

            @Override
            public void onSuccess(Response<LzyResponse<HasCallCouponBean>> response) {
                // tvCouponNote is null once the binding has been unbound, so a reply arriving then
                // changes nothing, not even freeCallCoupon.
                if (context == null || tvCouponNote == null){
                    return;
                }
                if (response==null || response.body().data == null){
                    Logger.d("  onError -->> null " );
                    return;
                }
                // Example: a count of 15 shows the note reading 可使用15分钟免费通话券哦～; 0 or less hides
                // it.
                freeCallCoupon = response.body().data.getFree_call_coupon();
                Logger.d(" free_call_coupon = " + freeCallCoupon);
                if (freeCallCoupon > 0){
                    tvCouponNote.setVisibility(View.VISIBLE);
                    tvCouponNote.setText("可使用"+ freeCallCoupon +"分钟免费通话券哦～");
                }else {
                    tvCouponNote.setVisibility(View.GONE);
                }
            }
        });
    }
}
