/*
 * Collects a greeting typed by the user and passes it to a OneKeyHiListener. Send trims the input:
 * blank or whitespace-only text shows a toast and keeps the dialog open, while anything else is
 * forwarded trimmed and the dialog closes. Window setup only attaches the view and allows
 * outside-tap cancel, keeping the style's size and position.
 */
package com.melnelin.vzcsd.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;

import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.utils.ToastUtil;

public class OneKeyHiDialog extends Dialog {

    private View contentView;
    private AppCompatEditText inputEdit;
    private TextView sendText;
    private ImageView closeImage;
    private OneKeyHiListener sendListener;

    public OneKeyHiDialog(@NonNull Context context) {
        super(context, R.style.CustomDialogStyle);
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_one_key_hi, null);
        inputEdit = contentView.findViewById(R.id.edt_content);
        sendText = contentView.findViewById(R.id.tv_send);
        closeImage = contentView.findViewById(R.id.iv_close);

        sendText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // E.g. three spaces trim to empty and are rejected, while "  hi " is sent as "hi".
                if (TextUtils.isEmpty(inputEdit.getText().toString().trim())) {
                    ToastUtil.showToast("请输入问候语");
                    return;
                }
                // The listener must be set beforehand, since it is called without a null check.
                sendListener.onClickSend(inputEdit.getText().toString().trim());
                dismiss();
            }
        });

        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    private void setupWindow() {
        setContentView(contentView);
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupWindow();
    }

    public void setOnItemClickLis(OneKeyHiListener listener) {
        this.sendListener = listener;
    }

    public interface OneKeyHiListener {
        void onClickSend(String words);
    }

}
