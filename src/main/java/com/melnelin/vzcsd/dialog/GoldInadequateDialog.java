/*
 * Dialog for the dialog_gold_inadequate layout whose close icon and confirm text both dismiss it;
 * tv_text is bound but initView sets nothing on it.
 */
package com.melnelin.vzcsd.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnelin.vzcsd.R;

public class GoldInadequateDialog extends BaseDialog {


    public interface ConfirmListener {
        void onClick();
    }

    /**
     * Set through setOnClickListener, which replaces any earlier listener; null until then.
     */
    private ConfirmListener listener;

    public GoldInadequateDialog(@NonNull Context context) {
        super(context);
    }

    @BindView(R.id.tv_text)
    TextView tv_text;


    @Override
    protected void initView() {

    }

    /**
     * Both ids dismiss; the taps arrive from GoldInadequateDialog_ViewBinding's debouncing
     * listeners.
     */
    @OnClick({R.id.iv_close, R.id.tv_confirm})
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.iv_close:
                dismiss();
                break;

            case R.id.tv_confirm:
                dismiss();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_gold_inadequate;
    }


    public void setOnClickListener(ConfirmListener listener) {
        this.listener = listener;
    }


}
