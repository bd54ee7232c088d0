/*
 * Dialog for entering an invitation code, stored in the LoginState singleton. It opens with the
 * stored code filled in. Confirming stores the trimmed code and closes; the delete icon closes
 * without changing what is stored.
 */
package com.melnelin.vzcsd.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnelin.vzcsd.MyApplication;
import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.ui.login.LoginState;
import com.melnelin.vzcsd.utils.ScreenUtils;
import com.melnelin.vzcsd.utils.ToastUtil;

/**
 * Optional invitation code during sign-up. The code is kept in LoginState, which the profile
 * submit sends along.
 */
public class InvitationCodeDialog extends BaseDialog {
    @BindView(R.id.iv_del)
    ImageView mIvDel;
    @BindView(R.id.ed_code)
    EditText mEdCode;
    @BindView(R.id.tv_sure)
    TextView mTvSure;

    public InvitationCodeDialog(@NonNull Context context) {
        // The width is the screen width minus 60dp; on a 1080px screen at density 3 that is 1080 -
        // 180 = 900px.
        super(context, 0, ScreenUtils.getScreenWidth(MyApplication.getInstance()) - ScreenUtils.dip2px(MyApplication.getInstance(), 60));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_invitation_code;
    }

    @Override
    protected void initView() {
        // Prefills the stored code, so reopening the dialog shows what was saved last time.
        mEdCode.setText(LoginState.getInstance().getInvitationCode());
    }

    @OnClick({R.id.iv_del, R.id.tv_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_del:
                dismiss();
                break;
            case R.id.tv_sure:
                // Trimmed, so input of only spaces counts as empty.
                String code = mEdCode.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    ToastUtil.showToast("请输入邀请码");
                    // An empty code keeps the dialog open and leaves any earlier stored code as it
                    // was.
                    return;
                }
                LoginState.getInstance().setInvitationCode(code);
                dismiss();
                break;
        }
    }
}
