/*
 * Shows an agreement-signing dialog with a checkbox, a save button and an agreement link, and
 * reports taps to an OnPayDialogListener supplied by the caller. Checking the box posts to the
 * signing endpoint right away, and the result is only logged. Tapping save passes the checkbox
 * state to the listener, and tapping the link tells the listener to show the agreement.
 */
package com.melnelin.vzcsd.dialog;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.callback.JsonCallback;
import com.melnelin.vzcsd.callback.LzyResponse;

import app.config.ApiConfig;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import com.orhanobut.logger.Logger;

/**
 * 签约支付弹框
 */
public class WeChatPayDialog extends BaseDialog {
    @BindView(R.id.tv_save)
    TextView tv_save;
    @BindView(R.id.tv_xieyi)
    TextView tv_xieyi;
    @BindView(R.id.cb_check)
    CheckBox cbCheck;

    /**
     * Optional; when it is unset, taps on save and the link do nothing.
     */
    private OnPayDialogListener dialogListener;

    public WeChatPayDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_wechat_pay;
    }

    @Override
    protected void initView() {
        // Every change to checked sends a new request, and unchecking sends nothing, so toggling
        // the box several times signs again each time.
        cbCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    //签约云账户
                    OkGo.<LzyResponse<Void>>post(ApiConfig.yunzhanghuSignUrl)
                            .tag(this)
                            .execute(new JsonCallback<LzyResponse<Void>>() {
                                @Override
                                public void onError(Response<LzyResponse<Void>> response) {
                                    super.onError(response);
                                    Logger.d("  onError ");
                                }

                                @Override
                                public void onSuccess(Response<LzyResponse<Void>> response) {
                                    Logger.d("  onSuccess 云账户签约成功");
                                }
                            });
                }
            }
        });

        tv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialogListener != null) {
                    // The current checkbox state is passed to the listener as isLazy.
                    dialogListener.onSaveClickListener(cbCheck.isChecked());
                }
            }
        });

        tv_xieyi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialogListener != null) {
                    dialogListener.onXieyilClickListener();
                }
            }
        });
    }

    @OnClick({R.id.tv_save, R.id.tv_xieyi})
    public void onClick(View view) {
        view.getId();
    }

    public void setOnDialogClickListener(OnPayDialogListener dialogListener) {
        this.dialogListener = dialogListener;
    }

    public interface OnPayDialogListener {
        void onXieyilClickListener();

        /**
         * Receives whether the checkbox was checked when save was tapped.
         */
        void onSaveClickListener(boolean isLazy);
    }
}
