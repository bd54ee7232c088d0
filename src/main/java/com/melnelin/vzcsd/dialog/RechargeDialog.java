/*
 * Wraps a plain Dialog, rather than extending one, to show the dialog_pop_recharge_layout layout.
 * The constructor inflates the layout, binds the views, makes the close icon dismiss and sizes the
 * window, so every setter can be called before show. Text setters return this for chaining, and
 * the recharge button does nothing until setButtonListener gives it a listener. show and dismiss
 * cast the context to Activity, so it must be one, and they do nothing once that Activity is
 * finishing.
 */
package com.melnelin.vzcsd.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.melnelin.vzcsd.R;

public class RechargeDialog {
    private Context context;
    private ImageView rechargeButton;
    private ImageView closeButton;
    private Dialog dialog;
    private TextView titleView;
    private TextView subtitleView;
    private TextView hintView;

    public RechargeDialog(Context context) {
        this.context = context;
        //1. 生成dialog
        if (this.dialog == null) {
            dialog = new Dialog(context, R.style.loading_dialog);//dialog样式
            View v = View.inflate(context, R.layout.dialog_pop_recharge_layout, null);//dialog布局
            bindViews(v);
            dialog.setContentView(v);//dialog装填到绑定好的布局
            setDialogWindowAttr(dialog, context);//设置dialog的位置，宽高，
        }
    }

    private void bindViews(View v) {
        rechargeButton = v.findViewById(R.id.iv_recharge_button);
        closeButton = v.findViewById(R.id.iv_close);
        titleView = v.findViewById(R.id.tv_t1);
        subtitleView = v.findViewById(R.id.tv_t2);
        hintView = v.findViewById(R.id.tv_t3);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Width comes from ConvertUtils.dp2px(300.0F) and does not follow the screen width. Height wraps the
     * content.
     */
    public static void setDialogWindowAttr(Dialog dlg, Context ctx) {
        Window window = dlg.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = ConvertUtils.dp2px(300.0F);

        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dlg.getWindow().setAttributes(lp);
    }

    public void dismiss() {
        if (!((Activity) context).isFinishing()) {
            if (dialog != null)
                dialog.dismiss();
        }
    }

    /**
     * Reads the wrapped dialog directly, without the Activity check that show and dismiss make.
     */
    public boolean isShowing() {
        return dialog.isShowing();
    }

    /**
     * A null listener is ignored, leaving whatever listener was set before in place.
     */
    public RechargeDialog setButtonListener(View.OnClickListener listener) {
        if (listener != null) {
            rechargeButton.setOnClickListener(listener);
        }
        return this;
    }

    public void setCancelable(boolean canCancel) {
        dialog.setCancelable(canCancel);
    }

    public RechargeDialog setContentText(String first, String last, String text, int index) {
        titleView.setText(text);
        return this;
    }

    public RechargeDialog setContentText2(String text) {
        hintView.setText(text);
        return this;
    }

    public RechargeDialog setContentText3(String text) {
        titleView.setText(text);
        return this;
    }

    public void show() {
        if (!((Activity) context).isFinishing()) {
            if (dialog != null)
                dialog.show();
        }
    }

    /**
     * Every "%" in middle becomes a line break before the text goes into the title view, e.g.
     * "50%off" becomes "50\noff"; a null middle throws.
     */
    public RechargeDialog setContentText(String first, String middle) {
        middle = middle.replaceAll("%", "\n");
        titleView.setText(middle);
        return this;
    }

    /**
     * Writes to the subtitle view, unlike the other setContentText overloads, which write to the
     * title view.
     */
    public RechargeDialog setContentText(String text) {
        subtitleView.setText(text);
        return this;
    }
}
