/*
 * Shows a centered notice with a single OK button; tapping outside also closes it. The view is
 * inflated and the button wired in the constructor, and onCreate only attaches the view and sets
 * up the window.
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

public class SuspensionDialog extends Dialog {
    private View rootView;
    private TextView okButton;
    private OnOkListener listener;

    public SuspensionDialog(@NonNull Context context) {
        super(context, R.style.CustomDialogStyle);
        rootView = LayoutInflater.from(context).inflate(R.layout.dialog_suspension, null);
        okButton = (TextView) rootView.findViewById(R.id.tv_ok);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called directly, so setOnItemClickLis has to run before the user
                // can tap OK; the dialog dismisses after the call.
                listener.onClickOk();
                dismiss();
            }
        });
    }

    private void initWindow() {
        setContentView(rootView);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Only the gravity is changed; width and height stay as the window already has them.
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);

        // 点击Dialog外部消失
        this.setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initWindow();
    }

    public interface OnOkListener  {
        void onClickOk();
    }

    public void setOnItemClickLis(OnOkListener Lis) {
        listener = Lis;
    }
}
