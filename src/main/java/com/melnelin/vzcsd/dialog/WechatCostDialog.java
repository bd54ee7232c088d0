/*
 * Asks the user to pay a coin cost to view another profile's WeChat id and, on confirmation, posts
 * a check request for that profile. A success opens WechatDialog with the returned WeChatLookBean
 * and closes this dialog. A server error with code 100009 shows a PayDialog on the top activity
 * and closes this dialog, and other server errors are shown as a toast. The cost string is
 * displayed as given, with no parsing.
 */
package com.melnelin.vzcsd.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.bean.home.WeChatLookBean;
import com.melnelin.vzcsd.callback.JsonCallback;
import com.melnelin.vzcsd.callback.LzyResponse;
import com.melnelin.vzcsd.callback.MyServerException;
import com.melnelin.vzcsd.utils.ActivityUtil;
import com.melnelin.vzcsd.utils.ClickUtils;
import com.melnelin.vzcsd.utils.ScreenUtils;
import com.melnelin.vzcsd.utils.ToastUtil;

import app.config.ApiConfig;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import com.orhanobut.logger.Logger;

/**
 * 微信查看付费弹框
 */
public class WechatCostDialog extends BaseDialog {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_cost)
    TextView mTvCost;
    @BindView(R.id.tv_cost_text)
    TextView mTvCostText;
    @BindView(R.id.tv_cost_note)
    TextView mTvCostNote;

    /**
     * A display string only; when it is null or empty, the layout's texts stay in place.
     */
    private String cost;
    /**
     * Created on the first 100009 error and reused afterwards, and shown again only when it is not
     * already showing.
     */
    private PayDialog payDialog;
    /**
     * Sent as profile_user_id with the check request.
     */
    private int profileUserId;

    public WechatCostDialog(@NonNull Context context, String cost, int profileUserId) {
        super(context, 1, ScreenUtils.getScreenWidth(context));
        this.cost = cost;
        this.profileUserId = profileUserId;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_wechat_look_cost;
    }

    @Override
    protected void initView() {
        if (!TextUtils.isEmpty(cost)) {
            // For example, a cost of "30" fills the note sentence with 30 and sets the cost field
            // to "30".
            mTvCostNote.setText("您需要支付" + cost + "金币用于查看对方微信号");
            mTvCost.setText(cost);
        }

    }

    @OnClick({R.id.iv_del, R.id.tv_look})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_del:
                dismiss();
                break;
            case R.id.tv_look:
                // The request is sent only when ClickUtils.isFastClick() returns true.
                if (!ClickUtils.isFastClick()) return;
                /**
                 * 然后调接口，拿到微信号，弹出查看微信弹框
                 */
                sendLookRequest();
                break;
        }
    }

    private void sendLookRequest() {
        OkGo.<LzyResponse<WeChatLookBean>>post(ApiConfig.wechatCheckUrl)
                .params("profile_user_id", profileUserId)
                .params("confirm", 2)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<WeChatLookBean>>() {
                    @Override
                    public void onError(Response<LzyResponse<WeChatLookBean>> response) {
                        super.onError(response);
                        // Stops if the dialog has lost its context before the response arrived.
                        if (context == null) return;
                        Logger.d(" onError -->> " + response.getException().getMessage());
                        if (response.getException() != null && response.getException() instanceof MyServerException) {
                            MyServerException myServerException = (MyServerException) response.getException();
                            // Only this server code goes to the payment dialog; every other
                            // MyServerException is shown as a toast.
                            if (myServerException.getCode() == 100009) {
                                if (payDialog == null) {
                                    // Built on the current top activity rather than on this
                                    // dialog's context; the 6 is passed through unchanged.
                                    payDialog = new PayDialog(ActivityUtil.getTopActivity(), 6);
                                    payDialog.show();
                                } else {
                                    if (!payDialog.isShowing()) {
                                        payDialog.show();
                                    }
                                }
                                // This dialog closes whether the pay dialog was just created or
                                // shown again.
                                WechatCostDialog.this.dismiss();
                            } else {
                                // Errors that are not a MyServerException leave no toast, only the
                                // log line above.
                                ToastUtil.showToast(myServerException.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<WeChatLookBean>> response) {
                        Logger.d(" onSuccess -->> ");
                        if (context == null) return;
                        // A response without data returns early and leaves this dialog open.
                        if (response == null || response.body().data == null) return;
                        WeChatLookBean lookBean = response.body().data;

                        // Every success builds a new WechatDialog with the returned bean, and only
                        // then is this dialog closed.
                        WechatDialog wechatDialog = new WechatDialog(context, lookBean);
                        wechatDialog.show();
                        WechatCostDialog.this.dismiss();
                    }
                });
    }


}
