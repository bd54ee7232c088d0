/*
 * Prompts the user to go to identity verification. The constructor inflates the layout and wires
 * both buttons at once. onCreate then installs that view and sizes the window to 80% of the screen
 * width, centred, and cancellable by an outside touch. The identity button starts
 * IdentityCardActivity and dismisses, but only when ClickUtils.isFastClick returns true.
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
import com.orhanobut.logger.Logger;

public class IdentityDialog extends Dialog {
    private ImageView closeButton;
    private TextView identityButton;
    private View contentView;
    private Context context;

    public IdentityDialog(@NonNull Context context) {
        super(context, R.style.CustomDialogStyle);
        this.context = context;
        // The view is inflated without a parent because the dialog window becomes its parent in
        // initWindow; looking up the children here means the listeners exist before onCreate runs.
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_identity, null);

        closeButton = (ImageView) contentView.findViewById(R.id.iv_del);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        identityButton = (TextView) contentView.findViewById(R.id.tv_toIdentity);
        identityButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Logger.d(" onClick ");
                // The click goes on only when isFastClick returns true; a false result logs a
                // message and drops the tap, so rapid repeats cannot open the screen twice.
                if (!ClickUtils.isFastClick()) {
                    Logger.d("点击太快了");
                    return;
                }
                gotoIdentity();
            }
        });
    }


    private void initWindow() {
        setContentView(contentView);

        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // The width is 80% of the display width in pixels; for example, a 1080 px screen gives 864
        // px.
        params.width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.8);
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
        setCanceledOnTouchOutside(true);
    }


    /**
     * Starts the identity card screen from the context given to the constructor, then closes this
     * dialog.
     */
    private void gotoIdentity() {
        Intent intent = new Intent(context, IdentityCardActivity.class);
        context.startActivity(intent);
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initWindow();
    }
}
