/*
 * Shows a centred prompt from dialog_guide_identify_real with a close icon and an action button.
 * When ClickUtils.isFastClick() returns true, the action button starts IdentityCardActivity from
 * the constructor's context and then dismisses. The constructor inflates the layout and wires both
 * listeners; onCreate, run on the first show, attaches the view and sizes the window.
 */
package com.melnelin.vzcsd.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.ui.identity.IdentityCardActivity;
import com.melnelin.vzcsd.utils.ClickUtils;

public class IdentityGuideDialog extends Dialog {
    private View contentView;
    private ImageView closeView;
    private TextView bindView;

    public IdentityGuideDialog(@NonNull Context context) {
        super(context, R.style.CustomDialogStyle);
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_guide_identify_real, null);
        closeView = contentView.findViewById(R.id.iv_del);
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        bindView = contentView.findViewById(R.id.tv_tobind);
        bindView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When isFastClick() is false the tap is dropped and the dialog stays open.
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                Intent intent = new Intent(context, IdentityCardActivity.class);
                context.startActivity(intent);
                dismiss();
            }
        });
    }

    private void initWindow() {
        setContentView(contentView);
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // 80% of the display width, truncated to int: a 1080 px screen gives 864 px.
        float xiShu = (float) (0.8);
        lp.width = (int) (this.getContext().getResources().getDisplayMetrics().widthPixels * xiShu);
        lp.gravity = Gravity.CENTER;//设置居中
        dialogWindow.setAttributes(lp);
        // Touching outside closes the dialog, the same as the close icon.
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initWindow();
    }
}
