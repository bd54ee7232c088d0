/*
 * Asks the user to turn on notifications, with a close icon and a button that opens the system
 * setting page through NotifyUtils before closing. Unlike the sibling dialogs here, the view is
 * inflated inside setupWindow, so it exists only after onCreate. Each call to show first records
 * the current time under the notify_no_remind key as a JSON NotifyRemindBean, so the stored moment
 * reflects the latest display.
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
import com.melnelin.vzcsd.bean.message.NotifyRemindBean;
import com.melnelin.vzcsd.utils.NotifyUtils;
import com.melnelin.vzcsd.utils.Shareds;
import com.google.gson.Gson;

public class NotifyEnableDialog extends Dialog {
    private Context context;

    public NotifyEnableDialog(@NonNull Context context) {
        super(context, R.style.CustomDialogStyle1);
        this.context = context;
    }

    private void setupWindow() {
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_notify_enable, null);
        setContentView(contentView);
        View ivDele = contentView.findViewById(R.id.iv_del);
        TextView tvOpen = contentView.findViewById(R.id.tv_open);

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        int screenWidth = getContext().getResources().getDisplayMetrics().widthPixels;
        // E.g. a 720-pixel-wide screen yields a 540-pixel-wide dialog.
        layoutParams.width = (int) (screenWidth * 0.75);
        layoutParams.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(layoutParams);
        setCanceledOnTouchOutside(true);

        ivDele.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        tvOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NotifyUtils.toSettingActivity(context);
                dismiss();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupWindow();
    }

    @Override
    public void show() {
        // Written before super.show(), on every show, overwriting any earlier value under that
        // key.
        NotifyRemindBean bean = new NotifyRemindBean(System.currentTimeMillis());
        Shareds.getInstance().putString("notify_no_remind", new Gson().toJson(bean));
        super.show();
    }
}
