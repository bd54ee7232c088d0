/*
 * Presents a guide prompt with a close icon and an open-skill button. With no listener set, the
 * button opens SkillActivity itself and dismisses. Once a listener is set, the button only calls
 * onClickOk and leaves both navigation and closing to the caller. onCreate attaches the
 * constructor-built view and sizes the window.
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

import androidx.annotation.NonNull;

import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.ui.me.activity.SkillActivity;

public class FemaleGuideDialog extends Dialog {

    private Context context;
    private View contentView;
    private GuideListener listener;

    public FemaleGuideDialog(@NonNull Context context) {
        super(context, R.style.CustomDialogStyle);
        this.context = context;
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_female_guide, null);
        contentView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        contentView.findViewById(R.id.btn_open_skill).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onClickOk();
                } else {
                    // This is the default route, taken only while no listener is registered.
                    Intent intent = new Intent(FemaleGuideDialog.this.context, SkillActivity.class);
                    FemaleGuideDialog.this.context.startActivity(intent);
                    FemaleGuideDialog.this.dismiss();
                }
            }
        });

    }

    private void setupWindow() {
        setContentView(contentView);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        int screenWidth = getContext().getResources().getDisplayMetrics().widthPixels;
        // Width is three quarters of the screen. On a 1080-pixel-wide display, 1080 * 0.75 = 810
        // pixels, and the int cast drops any fraction.
        layoutParams.width = (int) (screenWidth * 0.75);
        layoutParams.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(layoutParams);
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupWindow();
    }

    public void setOnItemClickLis(GuideListener listener) {
        this.listener = listener;
    }

    public interface GuideListener {
        void onClickOk();
    }
}
