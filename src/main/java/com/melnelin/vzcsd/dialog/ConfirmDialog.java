/*
 * Holds a message, two button labels and two optional listeners, and applies them when the view is
 * set up. Each button calls its listener if one is set, and dismisses the dialog only when none
 * is. The dialog cannot be closed by touching outside it.
 */
package com.melnelin.vzcsd.dialog;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.melnelin.vzcsd.MyApplication;
import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.utils.ScreenUtils;

/**
 * Message with a "no" and a "yes" button. The buttons only call their listeners; dismissing is
 * left to them.
 */
public class ConfirmDialog extends BaseDialog {

    private String message;
    private String noText;
    private String yesText;
    private NoClickListener noListener;
    private YesClickListener yesListener;

    public ConfirmDialog(@NonNull Context context) {
        // The width passed to BaseDialog is the screen width minus 80dp, both in pixels.
        super(context, 0, ScreenUtils.getScreenWidth(MyApplication.getInstance()) - ScreenUtils.dip2px(MyApplication.getInstance(), 80));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_confirm;
    }

    @Override
    protected void initView() {
        // initView reads the stored fields, so the setters must run before the view is set up to
        // have any effect.
        TextView tvMessage = findViewById(R.id.tv_message);
        TextView tvNo = findViewById(R.id.tv_no);
        TextView tvYes = findViewById(R.id.tv_yes);
        // A null value keeps the layout's default text.
        if (message != null) tvMessage.setText(message);
        if (noText != null) tvNo.setText(noText);
        if (yesText != null) tvYes.setText(yesText);
        // If a listener is set, the dialog stays open until the listener dismisses it.
        tvNo.setOnClickListener(v -> {
            if (noListener != null) {
                noListener.onNoClick();
            } else {
                dismiss();
            }
        });
        tvYes.setOnClickListener(v -> {
            if (yesListener != null) {
                yesListener.onYesClick();
            } else {
                dismiss();
            }
        });
        setCanceledOnTouchOutside(false);
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setNoOnclickListener(String text, NoClickListener listener) {
        this.noText = text;
        this.noListener = listener;
    }

    public void setYesOnclickListener(String text, YesClickListener listener) {
        this.yesText = text;
        this.yesListener = listener;
    }

    public interface NoClickListener {
        void onNoClick();
    }

    public interface YesClickListener {
        void onYesClick();
    }

    /**
     * OnNoClickListener and OnYesClickListener add no methods. Because they extend the base
     * interfaces, the setters accept them.
     */
    public interface OnNoClickListener extends NoClickListener {
    }

    public interface OnYesClickListener extends YesClickListener {
    }
}
