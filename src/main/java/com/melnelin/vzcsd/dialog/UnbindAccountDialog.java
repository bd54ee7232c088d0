/*
 * Asks the user to confirm unbinding an account and, on confirmation, posts an unbind request and
 * announces success over EventBus. The constructor inflates the layout and wires both buttons to
 * onClick before the dialog is created; onCreate then installs that view and sizes the window.
 * Either request outcome dismisses the dialog.
 */
package com.melnelin.vzcsd.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.bean.account.AccountBindBean;
import com.melnelin.vzcsd.callback.JsonCallback;
import com.melnelin.vzcsd.callback.LzyResponse;
import com.melnelin.vzcsd.event.BindEvent;
import com.melnelin.vzcsd.utils.ClickUtils;
import com.melnelin.vzcsd.utils.ToastUtil;

import app.config.ApiConfig;
import com.orhanobut.logger.Logger;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import org.greenrobot.eventbus.EventBus;

public class UnbindAccountDialog extends Dialog implements View.OnClickListener {
    private Context context;
    private View contentView;
    private TextView cancelView;
    private TextView sureView;

    public UnbindAccountDialog(@NonNull Context context) {
        super(context, R.style.CustomDialogStyle);
        this.context = context;
        // Inflated without a parent so it can be handed to setContentView later in initWindow.
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_unbind_acount, null);
        cancelView = (TextView) contentView.findViewById(R.id.tv_cancel);
        sureView = (TextView) contentView.findViewById(R.id.tv_sure);
        cancelView.setOnClickListener(this);
        sureView.setOnClickListener(this);
    }

    private void initWindow() {
        setContentView(contentView);
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        // 75% of the display width, truncated to int: a 1080 px display gives 810 px.
        params.width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.75);
        params.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(params);
        setCanceledOnTouchOutside(true);
    }

    private void unbindAccount() {
        // A bare POST with no parameters, tagged with this dialog so it can be cancelled by tag.
        OkGo.<LzyResponse<AccountBindBean>>post(ApiConfig.withdrawUnbindUrl).tag(this)
                .execute(new JsonCallback<LzyResponse<AccountBindBean>>() {
                    @Override
                    public void onError(Response<LzyResponse<AccountBindBean>> response) {
                        super.onError(response);
                        dismiss();
                        // A null response logs an empty message.
                        Logger.d(" onError =  " + (response == null ? "" : response.getException().getMessage()));
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<AccountBindBean>> response) {
                        Logger.d(" onSuccess ");
                        ToastUtil.showToast("解绑成功");
                        // Subscribers to BindEvent on the default bus are notified before the
                        // dialog closes.
                        EventBus.getDefault().post(new BindEvent());
                        dismiss();
                    }
                });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_cancel) {
            dismiss();
        } else if (id == R.id.tv_sure) {
            // Confirm continues only when ClickUtils.isFastClick() returns true; otherwise the tap
            // is ignored and the dialog stays open.
            if (!ClickUtils.isFastClick()) {
                return;
            }
            unbindAccount();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initWindow();
    }
}
