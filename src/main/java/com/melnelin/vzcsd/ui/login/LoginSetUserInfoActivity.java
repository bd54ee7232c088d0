/*
 * Collects a nickname, gender, birthday and optional invite code, then posts them to a profile
 * endpoint chosen by gender. The chosen gender is kept in LoginState and also picks a default
 * avatar, which is shown here and sent with the form. Submission is blocked until a nickname, a
 * gender and a birthday are set, and isSubmit stops a second request from starting while one is in
 * flight. On success the IM credentials, user id and profile are stored, LoginState is cleared,
 * OpenInstallUtils.register is called and the main screen opens.
 */
package com.melnelin.vzcsd.ui.login;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.base.BaseActivity;
import com.melnelin.vzcsd.bean.login.LoginBean;
import com.melnelin.vzcsd.callback.JsonCallback;
import com.melnelin.vzcsd.callback.LzyResponse;
import com.melnelin.vzcsd.dialog.DateDialog;
import com.melnelin.vzcsd.ui.main.MainActivity;
import com.melnelin.vzcsd.utils.ImageLoadeUtils;
import com.melnelin.vzcsd.utils.OpenInstallUtils;
import com.melnelin.vzcsd.utils.Shareds;
import com.melnelin.vzcsd.utils.ToastUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import app.config.ApiConfig;
import app.config.AppConstants;

/**
 * 设置昵称、性别、生日和邀请码
 */
public class LoginSetUserInfoActivity extends BaseActivity {

    @BindView(R.id.tv_birthday)
    TextView tv_birthday;
    @BindView(R.id.tv_sub)
    TextView tv_sub;
    @BindView(R.id.edt_invite)
    EditText edt_invite;
    @BindView(R.id.edt_nickname)
    EditText edt_nickname;
    @BindView(R.id.tv_sex_g)
    TextView tv_sex_g;
    @BindView(R.id.tv_sex_b)
    TextView tv_sex_b;
    @BindView(R.id.v_g)
    View v_g;
    @BindView(R.id.v_b)
    View v_b;
    @BindView(R.id.iv_head)
    ImageView iv_head;

    /**
     * Set only by the date dialog. An empty value means no date was picked and blocks submission.
     */
    private String birthday = "";
    /**
     * True from the start of a request until its onFinish, so repeated taps on tv_sub are ignored
     * in between.
     */
    private boolean isSubmit;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_set_user_info;
    }

    @Override
    protected void initData() {
        super.initData();
        // Both markers start hidden, so neither gender looks chosen until selectSex runs.
        v_g.setVisibility(View.INVISIBLE);
        v_b.setVisibility(View.INVISIBLE);
    }

    @OnClick({R.id.iv_back, R.id.iv_placeholder, R.id.tv_sex_g, R.id.tv_sex_b, R.id.tv_birthday, R.id.tv_sub})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_placeholder:
                // Tapping the placeholder area hides the keyboard.
                KeyboardUtils.hideSoftInput(this);
                break;
            case R.id.tv_sex_g:
                selectSex(0);
                break;
            case R.id.tv_sex_b:
                selectSex(1);
                break;
            case R.id.tv_birthday:
                DateDialog dateDialog = new DateDialog(this);
                dateDialog.setOnSureClickListener(date -> {
                    birthday = date;
                    // The dialog's string is stored and shown as it is; its format is whatever
                    // DateDialog returns.
                    tv_birthday.setText("" + birthday);
                });
                dateDialog.show();
                break;
            case R.id.tv_sub:
                subInfo();
                break;
        }
    }

    /**
     * 0 女 1 男
     */
    private void selectSex(int sex) {
        // subInfo later checks this selected state. After any call, exactly one of the two is
        // selected.
        tv_sex_g.setSelected(sex == 0);
        tv_sex_b.setSelected(sex == 1);
        v_g.setVisibility(sex == 0 ? View.VISIBLE : View.INVISIBLE);
        v_b.setVisibility(sex == 1 ? View.VISIBLE : View.INVISIBLE);
        // Kept in LoginState because subInfo reads the gender from there, not from the views.
        LoginState.getInstance().setSex(sex);
        // Example: sex 0 loads resourceUrl + avatarWoman, while the request later sends only
        // avatarWoman, without resourceUrl.
        ImageLoadeUtils.loadOvalImage(mContext, AppConstants.resourceUrl + (sex == 0 ? AppConstants.avatarWoman : AppConstants.avatarMen), iv_head);
    }

    private void subInfo() {
        // The checks run in the order nickname, gender, birthday and stop at the first one that
        // fails, showing its toast. A nickname of only spaces counts as empty.
        if (TextUtils.isEmpty(edt_nickname.getText().toString().trim())) {
            ToastUtil.showToast("请输入昵称");
            return;
        }
        if (!tv_sex_g.isSelected() && !tv_sex_b.isSelected()) {
            ToastUtil.showToast("请先选择性别");
            return;
        }
        if (TextUtils.isEmpty(birthday)) {
            ToastUtil.showToast("请选择出生日期");
            return;
        }
        // Validation runs before this check, so an incomplete form still shows its toast even
        // while a request is in flight.
        if (isSubmit) {
            return;
        }
        isSubmit = true;
        showLoadingDialog();
        int sex = LoginState.getInstance().getSex();
        // Gender 0 posts to profileFixUrl and 1 posts to profileFixMaleUrl; both get the same
        // fields.
        OkGo.<LzyResponse<LoginBean>>post(sex == 0 ? ApiConfig.profileFixUrl : ApiConfig.profileFixMaleUrl)
                .params("nick_name", edt_nickname.getText().toString().trim())
                .params("avatar", sex == 0 ? AppConstants.avatarWoman : AppConstants.avatarMen)
                .params("birthday", birthday)
                .params("is_default", true)
                .params("gender", sex)
                .params("invite_code", edt_invite.getText().toString().trim())
                .tag(this)
                .execute(new JsonCallback<LzyResponse<LoginBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<LoginBean>> response) {
                        // A response that arrives after the screen has closed stores nothing, but
                        // onFinish still resets the flag.
                        if (isFinishing() || isDestroyed()) {
                            return;
                        }
                        LoginBean bean = response.body().data;
                        // The IM credentials are only overwritten when the response includes them.
                        if (bean.getIm_info() != null) {
                            Shareds.getInstance().setIm_Token(bean.getIm_info().getIm_token());
                            Shareds.getInstance().setImAccount(bean.getIm_info().getIm_account());
                        }
                        // Cleared only on success, so after a failed request the chosen gender is
                        // still there for a retry.
                        LoginState.getInstance().clearData();
                        Shareds.getInstance().setUserId(bean.getUser_info().getUser_id());
                        Shareds.getInstance().setMyInfo(bean.getUser_info());
                        OpenInstallUtils.register();
                        MainActivity.toActivity();
                        finish();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Runs after both success and failure, so a failed request allows another
                        // submission.
                        isSubmit = false;
                        closeLoadingDialog();
                    }
                });
    }
}
