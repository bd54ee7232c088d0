package com.melnelin.vzcsd.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnelin.vzcsd.R;

/**
 * Both the close icon and the confirm button dismiss this dialog; confirm also notifies the
 * registered listener. tv_text is filled by the
 * generated binding.
 */
public class WithdrawSuccessfullyDialog extends BaseDialog {
    private ConfirmListener listener;
    /**
     * Must stay non-private because the generated binding in this package assigns it directly.
     */
    @BindView(R.id.tv_text)
    TextView tv_text;
    public WithdrawSuccessfullyDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_withdraw_success;
    }

    @Override
    protected void initView() {

    }

    /**
     * Either id dismisses the dialog.
     */
    @OnClick({R.id.iv_close, R.id.tv_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_confirm:
                if (listener != null) {
                    listener.onClick();
                }
                dismiss();
                break;
        }
    }

    public void setOnClickListener(ConfirmListener listener){
        this.listener = listener;
    }

    public interface ConfirmListener{
        void onClick();
    }
}
