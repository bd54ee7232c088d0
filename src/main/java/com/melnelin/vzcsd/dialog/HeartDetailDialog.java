package com.melnelin.vzcsd.dialog;

import android.content.Context;
import android.view.Gravity;

import androidx.annotation.NonNull;

import com.melnelin.vzcsd.MyApplication;
import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.utils.ScreenUtils;

/**
 * Explains the intimacy value with the call peer. Its button closes the dialog and hands over to
 * the caller to send a gift.
 */
public class HeartDetailDialog extends BaseDialog {

    private OnGiftListener listener;

    public HeartDetailDialog(@NonNull Context context, int toUserId, OnGiftListener listener) {
        super(context, Gravity.BOTTOM, ScreenUtils.getScreenWidth(MyApplication.getInstance()));
        this.listener = listener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_heart_detail;
    }

    @Override
    protected void initView() {
        findViewById(R.id.iv_del).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_send_gift).setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onGift();
            }
        });
    }

    public void showNow() {
        show();
    }

    public interface OnGiftListener {
        void onGift();
    }
}
