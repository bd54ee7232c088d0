/*
 * A consent dialog whose width is the screen width minus 60dp. Each of the two buttons dismisses
 * it and then calls the matching listener method if a listener was set; the listener can be set at
 * any time before a tap.
 */
package com.melnelin.vzcsd.dialog.userGuide;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.melnelin.vzcsd.MyApplication;
import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.dialog.BaseDialog;
import com.melnelin.vzcsd.utils.ScreenUtils;

/**
 * Asks for consent to the user agreement and privacy policy before account data is saved.
 */
public class UserGuideDialog extends BaseDialog {

    private OnItemClickListener listener;

    public UserGuideDialog(@NonNull Context context) {
        // For example, a 1080 px wide screen at density 3 gives 1080 − 180 = 900 px.
        super(context, 0, ScreenUtils.getScreenWidth(MyApplication.getInstance()) - ScreenUtils.dip2px(MyApplication.getInstance(), 60));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_user_guide;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_content)).setText("请阅读并同意《用户协议》和《隐私政策》，我们将按照协议保护您的账户信息");
        findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            // The dialog is dismissed before the callback runs, so the listener sees it already
            // closing.
            dismiss();
            if (listener != null) {
                listener.onClickCancel();
            }
        });
        findViewById(R.id.tv_sure).setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onClickOk();
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the user's choice; exactly one of the two methods is called per tap.
     */
    public interface OnItemClickListener {
        void onClickOk();

        void onClickCancel();
    }
}
