/*
 * Builds a reusable confirmation dialog from dialog_common. The title is fixed at construction,
 * while button texts, the hint and the visibility of the close icon and of each button are
 * adjusted through setters before showing. The ok and cancel buttons run their optional callback
 * first and then dismiss; the close icon only dismisses. Whether back presses and outside touches
 * cancel the dialog is read from the cancelable flag in onCreate, which runs on the first show, so
 * canceled must be called before then. show does nothing when the context is an Activity that is
 * finishing or destroyed.
 */
package com.melnelin.vzcsd.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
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

public class CommonDialog extends Dialog {
    private Context context;
    private View contentView;
    private TextView hintView;
    private TextView titleView;
    private TextView okView;
    private TextView cancelView;
    private ImageView closeView;
    /**
     * Defaults to true and is applied to the dialog only in initWindow.
     */
    private boolean cancelable = true;
    private OkCallback okCallback;
    private CancelCallback cancelCallback;

    public CommonDialog(@NonNull Context context, String title) {
        super(context, R.style.CustomDialogStyle);
        this.context = context;
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_common, null);
        titleView = contentView.findViewById(R.id.tv_title);
        titleView.setText(title);//默认设置标题
        hintView = contentView.findViewById(R.id.tv_hint);
        okView = contentView.findViewById(R.id.tv_ok);
        cancelView = contentView.findViewById(R.id.tv_cancal);
        closeView = contentView.findViewById(R.id.iv_del);

        okView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs before dismiss, so it sees the dialog still showing; with no
                // callback set, the button just dismisses.
                if (okCallback != null) {
                    okCallback.onClickOk();

                }
                dismiss();

            }
        });
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelCallback != null) {
                    cancelCallback.onClick();

                }
                dismiss();
            }
        });
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private void initWindow() {
        setContentView(contentView);
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        float xiShu = (float) (0.75);
        // 75% of the display width, truncated: 1080 px gives 810 px.
        lp.width = (int) (this.getContext().getResources().getDisplayMetrics().widthPixels * xiShu);
        lp.gravity = Gravity.CENTER;//设置居中
        dialogWindow.setAttributes(lp);
        setCanceledOnTouchOutside(cancelable);
        setCancelable(cancelable);
    }

    /**
     * Changes only the stored flag; calling it after the first show leaves the dialog's behaviour
     * unchanged, because setCancelable is applied only in onCreate.
     */
    public void canceled(boolean iscancel) {
        cancelable = iscancel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initWindow();
    }

    public void setCancelText(String text) {
        cancelView.setText(text);
    }

    public void setOkText(String text) {
        okView.setText(text);
    }

    /**
     * Takes a CancelCallback, so it is a separate overload of Dialog.setOnCancelListener. The
     * callback fires only from the cancel button, not on back presses or outside touches.
     */
    public void setOnCancelListener(CancelCallback cancelCallback) {
        this.cancelCallback = cancelCallback;
    }

    public void setOnSureListener(OkCallback okCallback) {
        this.okCallback = okCallback;
    }

    public void setShowDel(boolean showDel) {
        if (null != closeView) {
            closeView.setVisibility(showDel ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Makes the hint visible even for an empty string; nothing else in this class hides it again.
     */
    public void setShowHint(String hint) {
        hintView.setVisibility(View.VISIBLE);
        hintView.setText(hint);
    }

    @Override
    public void show() {

        if (context == null) {
            return;
        }
        // A context that is not an Activity, such as an application context, skips this check and
        // goes straight to super.show().
        Activity activity = null;
        if (context instanceof Activity) {
            activity = (Activity) context;
            if (activity == null || activity.isDestroyed()
                    || activity.isFinishing()) {
                return;
            }
        }
        super.show();
    }

    public void showLeftButton(boolean isShow) {
        if (null != cancelView) {
            cancelView.setVisibility(isShow ? View.VISIBLE : View.GONE);
        }

    }

    public void showRightButton(boolean isShow) {
        if (null != okView) {
            okView.setVisibility(isShow ? View.VISIBLE : View.GONE);
        }

    }

    public interface OkCallback {
        void onClickOk();
    }

    public interface CancelCallback {
        void onClick();
    }
}
