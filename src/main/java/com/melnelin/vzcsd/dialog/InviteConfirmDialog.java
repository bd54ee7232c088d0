/*
 * Shows a fixed invite-confirmation layout whose close icon and confirm text both just dismiss it.
 */
package com.melnelin.vzcsd.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnelin.vzcsd.R;

public class InviteConfirmDialog extends BaseDialog {

    @BindView(R.id.tv_text)
    TextView tv_text;

    private ConfirmListener listener;



    public InviteConfirmDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_invite_confirm;
    }

    /**
     * Nothing is filled in here, so tv_text keeps whatever text the layout defines.
     */
    @Override
    protected void initView() {

    }

    /**
     * Both bound ids end in the same dismiss. An id not listed in the switch does nothing.
     */
    @OnClick({R.id.iv_close, R.id.tv_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm:
                dismiss();
                break;
            case R.id.iv_close:
                dismiss();
                break;
        }
    }

    public interface ConfirmListener {
        void onClick();
    }

    public void setOnClickListener(ConfirmListener listener) {
        this.listener = listener;
    }

}
