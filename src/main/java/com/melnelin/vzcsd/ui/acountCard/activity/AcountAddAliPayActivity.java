/*
 * Lets the user bind an Alipay account for withdrawals. initData reads the real name, the
 * agreement title and the agreement URL from the intent. The save button passes the click
 * throttle, the agreement checkbox and a non-empty account check before saveInfo posts the account
 * with account_type 0; the screen closes only after a successful reply. Tapping the agreement text
 * opens a web page built from the stored title and URL.
 */
package com.melnelin.vzcsd.ui.acountCard.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.base.BaseActivity;
import com.melnelin.vzcsd.bean.account.AccountBindBean;
import com.melnelin.vzcsd.callback.JsonCallback;
import com.melnelin.vzcsd.callback.LzyResponse;
import com.melnelin.vzcsd.ui.web.CommonWebViewActivity;
import com.melnelin.vzcsd.utils.ClickUtils;
import com.melnelin.vzcsd.utils.ToastUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import com.orhanobut.logger.Logger;

import app.config.ApiConfig;

public class AcountAddAliPayActivity extends BaseActivity {
    @BindView(R.id.ed_acount)
    EditText edAcount;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.cb_check)
    CheckBox cbCheck;
    @BindView(R.id.tv_xieyi)
    TextView tvXieyi;

    /**
     * Used only for the name label; it is not sent with the bind request.
     */
    private String userName;
    private String title = "";
    private String url = "";

    /**
     * If the launching intent lacked these extras, title and url are null here, because
     * getStringExtra returns null for missing keys and initData overwrote the empty defaults.
     */
    private void openXieYi() {
        Intent s = new Intent(mContext, CommonWebViewActivity.class);
        s.putExtra("title", title);
        s.putExtra("url", url);
        startActivity(s);
    }

    /**
     * Repeats the blank-account check so this method rejects empty input on its own; the loading
     * dialog is shown only after the check passes.
     */
    private void saveInfo() {
        String acount = edAcount.getText().toString();
        if (TextUtils.isEmpty(acount)) {
            ToastUtil.showToast("请输入支付宝账号");
            return;
        }
        showLoadingDialog();
        // Sends account_type 0, while the bank card screen sends 1 to the same bind endpoint.
        OkGo.<LzyResponse<AccountBindBean>>post(ApiConfig.withdrawBindV108Url)
                .params("account", acount)
                .params("account_type", "0")
                .tag(this)
                .execute(new JsonCallback<LzyResponse<AccountBindBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<AccountBindBean>> response) {
                        Logger.d(" onSuccess ");
                        // The dialog is closed on both outcomes; finish runs only on success, so a
                        // failed bind leaves the form open for another try.
                        closeLoadingDialog();
                        ToastUtil.showToast("绑定成功");
                        finish();
                    }

                    @Override
                    public void onError(Response<LzyResponse<AccountBindBean>> response) {
                        super.onError(response);
                        closeLoadingDialog();
                        // Logs an empty message when the whole response is null.
                        Logger.d(" onError =  " + (response == null ? "" : response.getException().getMessage()));
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_add_alipay;
    }

    @Override
    protected void initData() {
        super.initData();
        // The name label is filled only for a non-empty name, so the layout's own text stays when
        // the extra is missing.
        Intent s = getIntent();
        if (s != null) {
            userName = s.getStringExtra("userName");
            title = s.getStringExtra("title");
            url = s.getStringExtra("url");
            if (!TextUtils.isEmpty(userName)) {
                tvName.setText("实名人：" + userName);
            }
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_save, R.id.tv_xieyi})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_save:
                // Continues only when ClickUtils.isFastClick returns true; otherwise the tap is
                // silently dropped.
                if (!ClickUtils.isFastClick()) {
                    return;
                }

                // The agreement is checked before the account, so a blank account with an
                // unchecked box reports the agreement first.
                if (!cbCheck.isChecked()) {
                    ToastUtil.showToast("请先阅读并勾选《灵活就业合作伙伴协议》");
                    return;
                }
                if (TextUtils.isEmpty(edAcount.getText().toString())) {
                    ToastUtil.showToast("请输入支付宝账号");
                    return;
                }
                saveInfo();
                break;
            case R.id.tv_xieyi:
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                openXieYi();
                break;
        }
    }
}
