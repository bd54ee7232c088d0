/*
 * A confirmation dialog with a title, an optional hint and one wired action button. The button
 * labelled by setCancalText calls the OnOkClickListener if one is set and closes the dialog either
 * way, so with no listener it simply dismisses. The view is built in the constructor, so
 * setCancalText and setShowHint can be called before show. onCreate then sizes the window to three
 * quarters of the screen width.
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

public class TwoButtonDialog extends Dialog {

    private View contentView;
    private TextView titleText;
    private TextView hintText;
    private TextView cancelText;
    private OnOkClickListener okListener;

    public TwoButtonDialog(@NonNull Context context, String title) {
        super(context, R.style.CustomDialogStyle);
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_common_two, null);
        titleText = contentView.findViewById(R.id.tv_title);
        titleText.setText(title);
        hintText = contentView.findViewById(R.id.tv_hint);
        cancelText = contentView.findViewById(R.id.tv_cancal);
        // This is the handler that calls onClickOk. The null check lets the dialog work with no
        // listener, and the dialog then closes in both cases.
        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (okListener != null) {
                    okListener.onClickOk();
                }
                dismiss();
            }
        });
    }

    private void setupWindow() {
        setContentView(contentView);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        int screenWidth = getContext().getResources().getDisplayMetrics().widthPixels;
        // E.g. a 720-pixel-wide screen gives a 540-pixel dialog.
        layoutParams.width = (int) (screenWidth * 0.75);
        layoutParams.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(layoutParams);
        setCanceledOnTouchOutside(true);
    }

    public void setCancalText(String cancalText) {
        cancelText.setText(cancalText);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupWindow();
    }

    public void setOnItemClickLis(OnOkClickListener listener) {
        this.okListener = listener;
    }

    public interface OnOkClickListener {
        void onClickOk();
    }

    /**
     * Makes the hint visible and sets its text. Nothing in this class hides it again once shown.
     */
    public void setShowHint(String str) {
        hintText.setVisibility(View.VISIBLE);
        hintText.setText(str);
    }
}
