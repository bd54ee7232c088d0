/*
 * Full-width bottom menu for another user, with block or unblock, per-user settings and cancel. It
 * never blocks anyone itself. It labels the block item from the status it was given and passes
 * that status back to the listener, which acts on it.
 */
package com.melnelin.vzcsd.dialog;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.melnelin.vzcsd.MyApplication;
import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.ui.home.MoreSettingActivity;
import com.melnelin.vzcsd.utils.ScreenUtils;

/**
 * Chat "more" menu: per-user settings, block or unblock, cancel. status is the current block
 * state (0 not blocking) and goes back unchanged to the listener, which does the blocking.
 */
public class UserMoreDialog extends BaseDialog {

    /**
     * 0 means not blocked, and any other value means blocked; the dialog never changes it.
     */
    private int status;
    private int userId;
    private OnBlackListener listener;

    public UserMoreDialog(@NonNull Context context, int status, OnBlackListener listener, int userId) {
        super(context, Gravity.BOTTOM, ScreenUtils.getScreenWidth(MyApplication.getInstance()));
        this.status = status;
        this.listener = listener;
        this.userId = userId;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_user_more;
    }

    @Override
    protected void initView() {
        TextView tvBlack = findViewById(R.id.tv_black);
        // 0 gives "拉黑"; any other value, such as 1 or -1, gives "取消拉黑".
        tvBlack.setText(status == 0 ? "拉黑" : "取消拉黑");
        tvBlack.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                // The status shown on open is passed unchanged, so the listener works out the new
                // state from it.
                listener.onBlack(status);
            }
        });
        findViewById(R.id.tv_setting).setOnClickListener(v -> {
            dismiss();
            // toActivity is static and takes only the user id, so the dialog's context is not used
            // to open settings.
            MoreSettingActivity.toActivity(userId);
        });
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
    }

    public interface OnBlackListener {
        void onBlack(int status);
    }
}
