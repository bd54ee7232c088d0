/*
 * Shows an open-skill image and a close icon. The view is inflated in the constructor and attached
 * in onCreate, where tapping outside also cancels the dialog.
 */
package com.melnelin.vzcsd.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.melnelin.vzcsd.R;

public class OpenSkillDialog extends Dialog {

    private View contentView;
    private ImageView openSkillImage;
    private ImageView closeImage;
    private OpenSkillListener listener;

    public OpenSkillDialog(@NonNull Context context) {
        super(context, R.style.CustomDialogStyle);
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_open_jineng, null);
        openSkillImage = contentView.findViewById(R.id.iv_open_jineng);
        closeImage = contentView.findViewById(R.id.iv_close);
        // The close icon's dismiss is the only click handler the constructor sets.
        closeImage.setOnClickListener(v -> dismiss());
    }

    private void setupContent() {
        setContentView(contentView);
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupContent();
    }

    public void setOnItemClickLis(OpenSkillListener listener) {
        this.listener = listener;
    }

    public interface OpenSkillListener {
        void onClickSend(String words);
    }

}
