/*
 * A one-button confirmation dialog. The constructor inflates the layout and attaches the OK
 * handler. onCreate installs the view, centres it and allows an outside touch to cancel. A tap on
 * OK calls the listener set through setItemClickListener and then dismisses, so that setter must
 * be called before the user can tap OK.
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

public class VoiceWindowDialog extends Dialog {
    private TextView okButton;
    private View contentView;
    private OnClickOkListener listener;

    public VoiceWindowDialog(@NonNull Context context) {
        super(context, R.style.CustomDialogStyle);
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_voice_window, null);
        okButton = (TextView) contentView.findViewById(R.id.tv_ok);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener runs before dismiss and is read without a null check, so it must
                // already be set.
                listener.onClickOk();
                dismiss();
            }
        });
    }

    private void initWindow() {
        setContentView(contentView);

        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // No width is set here, so the window keeps the width its existing attributes and the
        // dialog style already give.
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initWindow();
    }

    public void setItemClickListener(OnClickOkListener listener) {
        this.listener = listener;
    }

    /**
     * Callback that is told when the OK button is tapped.
     */
    public interface OnClickOkListener {
        void onClickOk();
    }
}
