/*
 * Dialog announcing free call coupons from a DialogNewCallDetailBean. Every kind of dismissal,
 * whether by the button, back or code, reports to the close listener, which may be set after
 * construction.
 */
package com.melnelin.vzcsd.dialog;

import android.app.Activity;
import android.widget.TextView;

import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.bean.guide.DialogNewCallDetailBean;

import app.callback.DismissListener;

/**
 * 免费通话券: tells a new user the free call coupons they got. Closing it tells the close listener.
 */
public class NewUserFreeCouponsDialog extends BaseDialog {
    private final DialogNewCallDetailBean bean;
    /**
     * Optional; read only when the dialog is dismissed, so setting it any time before then is
     * enough.
     */
    private DismissListener closeListener;

    public NewUserFreeCouponsDialog(Activity context, DialogNewCallDetailBean bean) {
        super(context);
        this.bean = bean;
        // Registered in the constructor; a later setOnDismissListener call by a caller would
        // replace it, and the close listener would no longer be called.
        setOnDismissListener(dialog -> {
            if (closeListener != null) closeListener.onDismiss();
        });
    }

    public void setCloseListener(DismissListener closeListener) {
        this.closeListener = closeListener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_new_user_free_coupons;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_content)).setText("送你" + bean.getNum() + "张" + bean.getMinutes() + "分钟免费通话券");
        findViewById(R.id.tv_ok).setOnClickListener(v -> dismiss());
    }
}
