/*
 * Shows a payment-method picker dialog with two clickable rows, a bank-card row and an Alipay row.
 * ButterKnife routes clicks on either row to onClick. onClick records the choice, reports it to
 * the optional listener and then closes the dialog. Register the listener before the user taps,
 * because a choice made earlier is not reported again.
 */
package com.melnelin.vzcsd.ui.account.fragment;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import butterknife.OnClick;

import com.melnelin.vzcsd.MyApplication;
import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.dialog.BaseDialog;
import com.melnelin.vzcsd.utils.ScreenUtils;

public class PaymentDialogFragment extends BaseDialog {
    private OnPaymentTypeSelectedListener listener;
    private int selectedType = 0; // 0: 未选择, 1: 支付宝, 2: 银行卡

    public interface OnPaymentTypeSelectedListener {
        void onPaymentTypeSelected(int type);
    }

    /**
     * The second size argument is 270 dp converted to pixels with the application instance, not
     * the passed context; the 0 and this size are handed unchanged to BaseDialog.
     */
    public PaymentDialogFragment(@NonNull Context context) {
        super(context,0, ScreenUtils.dip2px(MyApplication.getInstance(),270));

    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_payment;
    }

    @Override
    protected void initView() {
    }

    /**
     * The bank-card row reports 2 and the Alipay row reports 1. The listener runs before
     * dismiss(), so it sees the choice while the dialog is still showing. With no listener set, a
     * tap still records the value and closes the dialog.
     */
    @OnClick({R.id.rl_super_yhk, R.id.rl_super_zfb})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_super_yhk:
                selectedType = 2;
                if (listener != null) {
                    listener.onPaymentTypeSelected(2);
                }
                dismiss();
                break;
            case R.id.rl_super_zfb:
                selectedType = 1;
                if (listener != null) {
                    listener.onPaymentTypeSelected(1);
                }
                dismiss();
                break;
            default:
                break;
        }
    }
    public void setOnPaymentTypeSelectedListener(OnPaymentTypeSelectedListener listener) {
        this.listener = listener;
    }
}
