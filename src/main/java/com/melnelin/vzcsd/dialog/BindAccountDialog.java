/*
 * Shows a centred confirmation dialog that acts as the click listener for its own two buttons.
 * Cancel only closes the dialog. Confirm closes it and then opens AccountCardActivity through the
 * context passed to the constructor. Views are inflated and wired in the constructor, but the
 * content is attached and the window sized only in onCreate, which Dialog runs the first time show
 * is called.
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
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.ui.acountCard.activity.AccountCardActivity;

public class BindAccountDialog extends Dialog implements View.OnClickListener {
    private Context context;
    private View contentView;
    private TextView cancelView;
    private TextView sureView;

    public BindAccountDialog(@NonNull Context context) {
        super(context, R.style.CustomDialogStyle);
        this.context = context;
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_bind_acount, null);
        cancelView = contentView.findViewById(R.id.tv_cancel);
        sureView = contentView.findViewById(R.id.tv_sure);

        cancelView.setOnClickListener(this);
        sureView.setOnClickListener(this);
    }

    /**
     * setContentView has to come before the window attributes are read here. The width is 75% of
     * the display width, truncated to int: a 1080 px screen gives 810 px.
     */
    private void initWindow() {
        setContentView(contentView);
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        float xiShu = (float) (0.75);
        lp.width = (int) (this.getContext().getResources().getDisplayMetrics().widthPixels * xiShu);
        lp.gravity = Gravity.CENTER;//设置居中
        dialogWindow.setAttributes(lp);
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initWindow();
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id; only the two views wired in the constructor reach
        // here, and any other id falls through doing nothing.
        switch (v.getId()){
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_sure:
                dismiss();
                Intent intent = new Intent(context, AccountCardActivity.class);
                context.startActivity(intent);
                break;
        }
    }
}
