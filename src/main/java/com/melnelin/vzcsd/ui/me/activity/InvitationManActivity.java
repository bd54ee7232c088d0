/*
 * Binds the current user to an inviter by posting the inviter code typed into edCode. toActivity
 * starts the screen and may pass an InvitationBindInfoBean as a serialized extra. init reads that
 * bean and then puts its expiry text and rules into the two note views. On a successful post the
 * screen shows a toast and closes. On failure it only logs, and the typed code stays for another
 * try.
 */
package com.melnelin.vzcsd.ui.me.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.base.BaseActivity;
import com.melnelin.vzcsd.bean.invitationMan.InvitationBindBean;
import com.melnelin.vzcsd.bean.invitationMan.InvitationBindInfoBean;
import com.melnelin.vzcsd.callback.JsonCallback;
import com.melnelin.vzcsd.callback.LzyResponse;
import com.melnelin.vzcsd.utils.ClickUtils;
import com.melnelin.vzcsd.utils.ToastUtil;
import com.lzy.okgo.model.Response;

import com.orhanobut.logger.Logger;

import app.config.ApiConfig;
import com.lzy.okgo.OkGo;

/**
 * 填写邀请人ID进行邀请绑定
 */
public class InvitationManActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_note)
    TextView mTvNote;
    @BindView(R.id.tv_note2)
    TextView mTvNote2;
    @BindView(R.id.ed_code)
    EditText edCode;

    /**
     * Null when the screen was started without a bean, in which case the note views keep their
     * layout text.
     */
    private InvitationBindInfoBean mBindInfoBean;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_invitation_man;
    }

    @Override
    protected void init() {
        super.init();
        // The extras must be read first because iniUI only uses the bean that getIntentData
        // stored.
        getIntentData();
        iniUI();
    }

    private void getIntentData() {
        Bundle mBundle = getIntent().getExtras();
        if (mBundle != null){
            // The key "bean" must match the one toActivity writes.
            mBindInfoBean = (InvitationBindInfoBean) mBundle.get("bean");
        }
    }

    private void iniUI() {
        if (mBindInfoBean != null){
            // Empty or null strings leave the existing note text in place instead of blanking it.
            if (!TextUtils.isEmpty(mBindInfoBean.getExpired_text())){
                mTvNote.setText(mBindInfoBean.getExpired_text());
            }
            if (!TextUtils.isEmpty(mBindInfoBean.getRules())){
                mTvNote2.setText(mBindInfoBean.getRules());
            }
        }
    }

    /**
     * A null bean starts the screen with no extras at all, which getIntentData handles by leaving
     * mBindInfoBean null.
     */
    public static void toActivity(Context context,InvitationBindInfoBean bean) {
        Intent intent = new Intent(context, InvitationManActivity.class);
        if (bean != null){
            Bundle mBundle = new Bundle();
            mBundle.putSerializable("bean", bean);
            intent.putExtras(mBundle);
        }
        context.startActivity(intent);
    }

    @OnClick({R.id.iv_back, R.id.tv_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back://返回
                finish();
                break;
            case R.id.tv_sure://提交
                // The request is sent only when ClickUtils.isFastClick returns true.
                if (!ClickUtils.isFastClick()) {
                    break;
                }

                toInvitation();
                break;
        }
    }

    private void toInvitation() {
        String invite_code = edCode.getText().toString();
        // An empty code stops here with a prompt and no request.
        if (TextUtils.isEmpty(invite_code)){
            ToastUtil.showToast("请填写邀请人ID");
            return;
        }
        // Posts the code as invite_code. Success is treated as bound without reading the response
        // body.
        OkGo.<LzyResponse<InvitationBindBean>>post(ApiConfig.inviteBindUrl)
                .params("invite_code", invite_code)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<InvitationBindBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<InvitationBindBean>> response) {
                        Logger.d(" onSuccess ");
                        ToastUtil.showToast("绑定成功");
                        finish();
                    }

                    @Override
                    public void onError(Response<LzyResponse<InvitationBindBean>> response) {
                        super.onError(response);
                        Logger.d(" onError ");
                    }
                });
    }
}
