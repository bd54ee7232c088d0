/*
 * Collects a name, an ID number and an account value from three text fields. It posts them to the
 * add-account endpoint, along with the current guild id and out_type 1. Taps on the back icon, the
 * agreement check icon and the save button all go through onClick. Saving needs every trimmed
 * field to be non-empty and the check icon to be selected. If the check icon is not selected,
 * UserGuideDialog is shown and the save runs only from its OK callback. The activity observes the
 * shared MessageEvent from init until onDestroy.
 */
package com.melnelin.vzcsd.ui.account.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnelin.vzcsd.MyApplication;
import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.base.BaseActivity;
import com.melnelin.vzcsd.bean.account.bean.GuildAccountBean;
import com.melnelin.vzcsd.bean.main.MessageEvent;
import com.melnelin.vzcsd.callback.JsonCallback;
import com.melnelin.vzcsd.callback.LzyResponse;
import com.melnelin.vzcsd.dialog.userGuide.UserGuideDialog;
import com.melnelin.vzcsd.utils.ClickUtils;
import com.melnelin.vzcsd.utils.Shareds;
import com.melnelin.vzcsd.utils.StatusBarUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import app.config.ApiConfig;

import java.util.Observable;
import java.util.Observer;

public class AddZfbActivity extends BaseActivity implements Observer {
    @BindView(R.id.iv_back)
    ImageView iv_back;

    @BindView(R.id.iv_check)
    ImageView ivCheck;

    @BindView(R.id.add_save)
    TextView add_save;

    @BindView(R.id.input_name)
    EditText input_name;

    @BindView(R.id.input_card)
    EditText input_card;

    /**
     * Sent as the payment parameter, and its empty-field prompt is the third entry of
     * string_fault.
     */
    @BindView(R.id.input_zfb)
    EditText input_zfb;

    /**
     * Launched from the application context rather than an activity, which is why
     * FLAG_ACTIVITY_NEW_TASK has to be set.
     */
    public static void toActivity() {
        Intent intent = new Intent(MyApplication.getInstance(), AddZfbActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MyApplication.getInstance().startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_zfb;
    }

    @Override
    protected void init() {
        super.init();
        StatusBarUtils.setWindowStatusFullWithWhiteFontBlack(mContext);
        // Matched by deleteObserver in onDestroy so the shared MessageEvent instance does not keep
        // a reference to a destroyed screen.
        MessageEvent.getInstance().addObserver(this);
        initUi();
    }

    private void initUi() {



    }

    @OnClick({R.id.iv_back, R.id.iv_check, R.id.add_save})
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        } else if (view.getId() == R.id.iv_check) {
            // A tap is ignored whenever ClickUtils.isFastClick returns false, and the save branch
            // uses the same guard.
            if (!ClickUtils.isFastClick()) return;
            // The check icon toggles. Selecting it needs confirmation in the dialog, while
            // deselecting it happens at once with no dialog.
            if (isNoAgreePrivate()) {
                showPrivateDialog(new UserGuideDialog.OnItemClickListener() {
                    @Override
                    public void onClickOk() {
                        ivCheck.setSelected(true);
                    }

                    @Override
                    public void onClickCancel() {

                    }
                });
            } else {
                ivCheck.setSelected(false);
            }
        } else if (view.getId() == R.id.add_save) {
            if (!ClickUtils.isFastClick()) return;
            // Trimming means a field holding only spaces is treated as empty.
            String[] input = {
                    input_name.getText().toString().trim(),
                    input_card.getText().toString().trim(),
                    input_zfb.getText().toString().trim()
            };
            String[] string_fault = {"请输入姓名", "请输入身份证号", "请输入支付宝账号"};
            // Prompts are matched by index and the loop stops at the first empty field. For
            // example, with the name blank, only the first prompt shows even if the other two
            // fields are also blank.
            for (int i = 0; i < input.length; i++) {
                if (input[i].isEmpty()) {
                    Toast.makeText(getApplicationContext(), string_fault[i], Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            // If agreement is missing, the request is sent only after onClickOk marks the check
            // icon. onClickCancel does nothing, so no request is made.
            if (isNoAgreePrivate()) {
                showPrivateDialog(new UserGuideDialog.OnItemClickListener() {
                    @Override
                    public void onClickOk() {
                        ivCheck.setSelected(true);
                        dataSave();
                    }

                    @Override
                    public void onClickCancel() {

                    }
                });
            } else {
                dataSave();
            }

        }
    }

    /**
     * Builds the request from the current text of the fields, not from the values checked in
     * onClick, and tags it with this activity.
     */
    private void dataSave() {
        OkGo.<LzyResponse<GuildAccountBean>>post(ApiConfig.guildAddAccountUrl)
                .params("guild_id", Shareds.getInstance().getMyInfo().getGuild_id())
                .params("out_type", 1) //1：支付宝 2：银联
                .params("payment", input_zfb.getText().toString().trim())
                .params("username", input_name.getText().toString().trim())
                .params("idcard", input_card.getText().toString().trim())
                .tag(this)
                .execute(new JsonCallback<LzyResponse<GuildAccountBean>>() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onSuccess(Response<LzyResponse<GuildAccountBean>> response) {

                        // With no data in the body, the top-level res_info is shown as the
                        // message.
                        if (response == null || response.body().data == null) {
                            Toast.makeText(AddZfbActivity.this, response.body().res_info, Toast.LENGTH_SHORT).show();
                            return;
                        }  else if (response.body().data.getResult() == 0) {
                            Toast.makeText(AddZfbActivity.this, response.body().data.getRes_info(), Toast.LENGTH_SHORT).show();
                            try {
                                Thread.sleep(500);
                                finish();
                            } catch (InterruptedException e) {
                                throw new RuntimeException(e);
                            }

                        }
                    }
                });
    }

    /**
     * A null check icon counts as not agreed, in addition to an unselected one.
     */
    private boolean isNoAgreePrivate() {
        return ivCheck == null || !ivCheck.isSelected();
    }

    /**
     * Each call creates a fresh dialog and hands it the caller's listener.
     */
    private void showPrivateDialog(UserGuideDialog.OnItemClickListener onItemClickListener) {
        UserGuideDialog dialog = new UserGuideDialog(AddZfbActivity.this);
        dialog.setOnItemClickListener(onItemClickListener);
        dialog.show();
    }

    @Override
    public void update(Observable observable, Object o) {

    }

    @Override
    protected void onDestroy() {
        // The observer is removed before super.onDestroy, undoing the registration made in init.
        MessageEvent.getInstance().deleteObserver(this);
        super.onDestroy();
    }
}
