/*
 * Second profile step: it collects a nickname and a birthday, then posts the profile together with
 * the gender and invitation code read from LoginState. The gender picks both the endpoint and the
 * default avatar. On success it stores the IM credentials, user id and user info, clears
 * LoginState, registers with OpenInstall, opens the main screen and finishes the host activity.
 * isSubmit blocks repeat posts while a request is in flight.
 */
package com.melnelin.vzcsd.ui.login.fragment;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.base.BaseFragment;
import com.melnelin.vzcsd.bean.login.LoginBean;
import com.melnelin.vzcsd.callback.JsonCallback;
import com.melnelin.vzcsd.callback.LzyResponse;
import com.melnelin.vzcsd.dialog.DateDialog;
import com.melnelin.vzcsd.ui.login.LoginState;
import com.melnelin.vzcsd.ui.main.MainActivity;
import com.melnelin.vzcsd.utils.OpenInstallUtils;
import com.melnelin.vzcsd.utils.Shareds;
import com.melnelin.vzcsd.utils.ToastUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import app.config.ApiConfig;
import app.config.AppConstants;

/**
 * 完善信息第二步：昵称 + 生日，提交资料
 */
public class LoginCompleteAgeFragment extends BaseFragment {

    @BindView(R.id.ed_name)
    EditText edName;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;

    /**
     * Stays empty until a date is confirmed in the dialog; subInfo refuses to submit while it is
     * empty.
     */
    private String birthday = "";
    /**
     * Set just before posting and reset in onFinish, which runs after success or failure alike.
     */
    private boolean isSubmit;

    @Override
    public void init() {
    }

    @Override
    public View initView() {
        return LayoutInflater.from(getContext()).inflate(R.layout.fragment_login_complete_age, null);
    }

    @OnClick({R.id.tv_birthday, R.id.tv_complete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_birthday:
                DateDialog dateDialog = new DateDialog(mActivity);
                // Each confirmed date replaces the previous one, and the same string is shown and
                // later sent.
                dateDialog.setOnSureClickListener(date -> {
                    birthday = date;
                    tvBirthday.setText("" + birthday);
                });
                dateDialog.show();
                break;
            case R.id.tv_complete:
                subInfo();
                break;
        }
    }

    private void subInfo() {
        // Trimming makes a nickname of only spaces count as empty; the trimmed text is also what
        // gets sent.
        if (TextUtils.isEmpty(edName.getText().toString().trim())) {
            ToastUtil.showToast("请输入昵称");
            return;
        }
        if (TextUtils.isEmpty(birthday)) {
            ToastUtil.showToast("请选择出生日期");
            return;
        }
        if (isSubmit) {
            return;
        }
        isSubmit = true;
        showLoadingDialog();
        // sex 0 selects the female endpoint and woman avatar. Any other value, such as 1, selects
        // the male endpoint and men avatar. The raw value is still sent as gender.
        int sex = LoginState.getInstance().getSex();
        OkGo.<LzyResponse<LoginBean>>post(sex == 0 ? ApiConfig.profileFixUrl : ApiConfig.profileFixMaleUrl)
                .params("nick_name", edName.getText().toString().trim())
                .params("avatar", sex == 0 ? AppConstants.avatarWoman : AppConstants.avatarMen)
                .params("birthday", birthday)
                .params("is_default", true)
                .params("gender", sex)
                .params("invite_code", LoginState.getInstance().getInvitationCode())
                .tag(this)
                .execute(new JsonCallback<LzyResponse<LoginBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<LoginBean>> response) {
                        // The response can arrive after the user has left this screen; in that
                        // case nothing is stored or opened.
                        if (getActivity() == null || getActivity().isFinishing() || isDetached()) {
                            return;
                        }
                        LoginBean bean = response.body().data;
                        // IM info is optional; when it is absent, any IM token and account stored
                        // earlier stay as they were.
                        if (bean.getIm_info() != null) {
                            Shareds.getInstance().setIm_Token(bean.getIm_info().getIm_token());
                            Shareds.getInstance().setImAccount(bean.getIm_info().getIm_account());
                        }
                        // Resets gender to 0 and the code to empty, so a later profile completion
                        // starts fresh.
                        LoginState.getInstance().clearData();
                        Shareds.getInstance().setUserId(bean.getUser_info().getUser_id());
                        Shareds.getInstance().setMyInfo(bean.getUser_info());
                        OpenInstallUtils.register();
                        MainActivity.toActivity();
                        // MainActivity.toActivity clears the task, and finishing here also ends
                        // the host activity explicitly.
                        getActivity().finish();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Re-enables submitting and closes the loading dialog, whatever the
                        // outcome.
                        isSubmit = false;
                        closeLoadingDialog();
                    }
                });
    }
}
