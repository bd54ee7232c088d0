/*
 * Age-confirmation dialog, 60dp narrower than the screen. Back and outside taps cannot close it,
 * so one of its two buttons must be chosen. Each button dismisses and then calls the matching
 * method of the optional listener.
 */
package com.melnelin.vzcsd.dialog;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.melnelin.vzcsd.MyApplication;
import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.utils.ScreenUtils;

/**
 * 年龄确认: shown on the splash screen after the protocol dialog. Back and outside taps cannot
 * close it.
 */
public class UnderAgeDialog extends BaseDialog {

    /**
     * Read at click time, so it may be set before or after show.
     */
    private OnItemClickListener listener;

    public UnderAgeDialog(@NonNull Context context) {
        super(context, 0, ScreenUtils.getScreenWidth(MyApplication.getInstance()) - ScreenUtils.dip2px(MyApplication.getInstance(), 60));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_under_age;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_content)).setText("本应用不适合未满18周岁的用户使用，请确认您已年满18周岁");
        TextView tvCancel = findViewById(R.id.tv_cancel);
        TextView tvSure = findViewById(R.id.tv_sure);
        tvCancel.setText("离开");
        tvSure.setText("我已满18岁");
        tvCancel.setOnClickListener(v -> {
            // Dismisses before the callback, so a listener that finishes the activity meets a
            // dialog already closed.
            dismiss();
            if (listener != null) {
                listener.onCancel();
            }
        });
        tvSure.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onSure();
            }
        });
        // Together with the next line, this makes the two buttons the only way out.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onCancel();

        void onSure();
    }
}
