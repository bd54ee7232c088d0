/*
 * Shows a centered consent dialog with agree and cancel buttons and reports the user's choice to
 * an OnAgreeListener. onCreate inflates the layout, sizes the window and then wires both buttons.
 * Each button calls the matching listener method and then dismisses the dialog, but only when a
 * listener has been set, so setOnItemClickListener should be called before the dialog is shown.
 */
package com.melnelin.vzcsd.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.utils.ScreenUtils;

/**
 * Consent dialog. Neither tapping outside nor back closes it, so the user has to pick agree or
 * cancel.
 */
public class AgreePrivacyDialog extends Dialog {
    private View contentView;
    private Context context;
    private TextView agreeButton;
    private TextView cancelButton;
    private OnAgreeListener listener;

    public AgreePrivacyDialog(@NonNull Context context) {
        super(context, R.style.CustomDialogStyle);
        this.context = context;
    }

    private void initWindow() {
        setContentView(contentView);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Width is the screen width minus 40dp of margin; for example, on a 1080 px screen where
        // dip2px returns 120, the dialog is 960 px wide.
        int width = ScreenUtils.getScreenWidth(context) - ScreenUtils.dip2px(context, 40f);
        lp.gravity = Gravity.CENTER;
        lp.width = width;           //宽度
        dialogWindow.setAttributes(lp);

        // 点击Dialog外部或返回键不消失
        this.setCancelable(false);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_agree_auto_privite, null);

        setContentView(contentView);

        initWindow();

        cancelButton = contentView.findViewById(R.id.tv_cancel);
        agreeButton = contentView.findViewById(R.id.tv_agree);

        agreeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener registered the tap does nothing and the dialog stays open,
                // since it cannot be cancelled any other way.
                if(listener != null) {
                    listener.onClickOk();
                    dismiss();
                }
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener != null) {
                    listener.onClickCancel();
                    dismiss();
                }
            }
        });
    }

    /**
     * Receives the two button choices; the dialog dismisses itself after either call.
     */
    public interface OnAgreeListener  {
        void onClickOk();
        void onClickCancel();
    }

    public void setOnItemClickListener(OnAgreeListener l) {
        listener = l;
    }
}
