/*
 * Shows the account-cancellation screen. Once the stored user info is present, it loads the
 * cancellation status from the server and fills in the numbered notes, the button text and, for
 * status -1, the deadline line. The returned status is kept in userStatus, and the tv_logout click
 * branches on it: 0 opens CancelPhoneDialog, -1 submits the application through toApply, and any
 * other value only shows a toast. Both the dialog (when its static cancelResult is 1 on dismiss)
 * and a successful application call getCancelInfo again, so the screen is reloaded from the server
 * after those actions.
 */
package com.melnelin.vzcsd.ui.me.activity;

import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.cache.CacheMode;

import app.config.ApiConfig;

import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.base.BaseActivity;
import com.melnelin.vzcsd.bean.login.LoginBean;
import com.melnelin.vzcsd.bean.me.CancelBean;
import com.melnelin.vzcsd.bean.me.CancelInfoBean;
import com.melnelin.vzcsd.callback.JsonCallback;
import com.melnelin.vzcsd.callback.LzyResponse;
import com.melnelin.vzcsd.dialog.CancelPhoneDialog;
import com.melnelin.vzcsd.utils.ClickUtils;
import com.melnelin.vzcsd.utils.Shareds;
import com.melnelin.vzcsd.utils.ToastUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import com.orhanobut.logger.Logger;

/**
 * @description: 注销
 */
public class CancelPhoneActivity extends BaseActivity {
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_logout)
    TextView tvLogout;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_content)
    TextView tvContent;
    //用户注销状态
    private int userStatus;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cancel_phone;
    }

    @Override
    protected void init() {
        super.init();
        // If no user info is stored, the method returns before the status request, so the views
        // keep their layout text and userStatus stays at its default of 0.
        LoginBean.UserInfoBean bean = Shareds.getInstance().getMyInfo();
        if (bean == null) return;
        tvNum.setText("申请注销 ID: " + bean.getUser_profile_id());

        getCancelInfo();
    }

    //查询注销信息
    private void getCancelInfo() {
        // POSTs with caching disabled and tags the request with this activity; the data field of
        // the reply body carries the CancelInfoBean.
        OkGo.<LzyResponse<CancelInfoBean>>post(ApiConfig.cancelInfoV118Url)
                .cacheMode(CacheMode.NO_CACHE)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<CancelInfoBean>>() {
                    @Override
                    public void onError(Response<LzyResponse<CancelInfoBean>> response) {
                        super.onError(response);
                        Logger.d(" getCancelInfo -->> " + "onError");
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<CancelInfoBean>> response) {
                        Logger.d(" getCancelInfo -->> " + "onSuccess");

                        // The reply can arrive after the screen has begun closing, so view updates
                        // are skipped once the activity is finishing or destroyed.
                        if (isDestroyed() || isFinishing() || mContext == null) {
                            return;
                        }
                        // A missing data payload leaves every view as it was and userStatus
                        // unchanged.
                        if (response == null || response.body().data == null) {
                            return;
                        }
                        CancelInfoBean bean = response.body().data;
                        if (bean.getDetail_text() != null) {
                            StringBuilder sb = new StringBuilder();
                            // Each entry becomes a numbered line ending in a newline; for entries
                            // a and b the text reads "1. a", a newline, "2. b", a newline.
                            for (int i = 0; i < bean.getDetail_text().size(); i++) {
                                String temp = bean.getDetail_text().get(i);
                                sb.append((i + 1) + ". " + temp + "\n");
                            }

                            tvContent.setText(sb.toString());
                        }
                        tvLogout.setText(bean.getBtn_text());
                        // Stored for onClick. Only 0 and -1 are handled as open states; any other
                        // value marks the account as already cancelled and overrides the button
                        // text set just above.
                        userStatus = bean.getUser_status();
                        if (userStatus == 0) {
                            tvTime.setVisibility(View.GONE);
                        } else if (userStatus == -1) {
                            tvTime.setVisibility(View.VISIBLE);
                            // Concatenation turns the deadline value into text before it is
                            // displayed.
                            tvTime.setText("" + bean.getDealine());
                        } else {
                            tvLogout.setText("已注销");
                        }

                    }

                });
    }

    @OnClick({R.id.iv_back, R.id.tv_logout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_logout:
                // The click is ignored unless ClickUtils.isFastClick() returns true.
                if (!ClickUtils.isFastClick()) return;
                // Until getCancelInfo succeeds, userStatus is still 0, so an early click takes the
                // dialog branch.
                if (userStatus == 0) {
                    showNoteDialog();
                } else if (userStatus == -1) {
                    toApply();
                } else {
                    ToastUtil.showToast("您已注销过了");
                }
                break;
        }
    }

    private void showNoteDialog() {
        CancelPhoneDialog dialog = new CancelPhoneDialog(mContext);
        dialog.show();
        // The dialog reports its outcome through the static CancelPhoneDialog.cancelResult; only a
        // value of 1 at dismissal triggers a reload of the status.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if (CancelPhoneDialog.cancelResult == 1) {
                    getCancelInfo();
                }
            }
        });
    }

    //提交申请注销
    public void toApply() {
        // Sends option=0 with caching disabled; the reply drives only a toast and, on success, a
        // status reload.
        OkGo.<LzyResponse<CancelBean>>post(ApiConfig.cancelApplyUrl)
                .cacheMode(CacheMode.NO_CACHE)
                .params("option", 0)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<CancelBean>>() {
                    @Override
                    public void onError(Response<LzyResponse<CancelBean>> response) {
                        super.onError(response);
                        Logger.d(" 注销 onError ");
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<CancelBean>> response) {
                        Logger.d(" 注销 onSuccess ");

                        CancelBean data = response.body().data;
                        // A result of 1 counts as success and refreshes the status so the button
                        // and deadline match the server; any other result only asks the user to
                        // retry.
                        if (data.getResult() == 1) {
                            ToastUtil.showToast("提交成功~");
                            getCancelInfo();
                        } else {
                            ToastUtil.showToast("提交失败,请重试~");
                        }
                    }

                });
    }
}
