/*
 * Forces the user back to login after the session expires. show() tears the session down: it logs
 * out of RongIMClient and AgoraCallManager, empties MsgHelper.mList, deletes the QQ and WeChat
 * authorisation through UMShareAPI and clears Shareds. It does this on every call. onCreate builds
 * a centred window 40 dp narrower than the screen that neither back nor an outside touch can
 * close. The OK button, gated by ClickUtils.isFastClick, opens LoginPhoneActivity, dismisses, and
 * finishes every activity tracked by ActivityTask.
 */
package com.melnelin.vzcsd.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.callhelper.AgoraCallManager;
import com.melnelin.vzcsd.ui.login.LoginPhoneActivity;
import com.melnelin.vzcsd.utils.ActivityTask;
import com.melnelin.vzcsd.utils.ClickUtils;
import com.melnelin.vzcsd.utils.MsgHelper;
import com.melnelin.vzcsd.utils.ScreenUtils;
import com.melnelin.vzcsd.utils.Shareds;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.rong.imlib.RongIMClient;

public class LogoutDialog extends Dialog {

    private Activity activity;
    /**
     * Chooses the prompt text: 0 picks one message, and any other value picks a variant that ends
     * with a tilde.
     */
    private int type;

    public LogoutDialog(@NonNull Activity activity, int type) {
        super(activity, R.style.CustomDialogStyle);
        this.activity = activity;
        this.type = type;
    }

    private void onOkClicked(View view) {
        if (!ClickUtils.isFastClick()) {
            return;
        }
        logoutAndGoLogin();
    }

    private void logoutAndGoLogin() {
        Intent intent = new Intent(activity, LoginPhoneActivity.class);
        activity.startActivity(intent);
        dismiss();
        // The login screen is started before finishAll, so a new screen is already launching when
        // the tracked activities close.
        ActivityTask.getInstance().finishAll();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_logout);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        // For example, on a 1080 px screen at density 3, 40 dp is 120 px, so the dialog is 960 px
        // wide.
        params.width = ScreenUtils.getScreenWidth(activity) - ScreenUtils.dip2px(activity, 40f);
        params.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(params);
        // Neither back nor an outside touch closes the dialog, so OK, which leads to login, is the
        // only way out.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        TextView textView = findViewById(R.id.tv_content);
        // If the layout lacks tv_content, the text is skipped instead of failing.
        if (textView != null) {
            if ((type == 0)) {
                textView.setText("登录过期,请重新登录");
            } else {
                textView.setText("登录过期,请重新登录~");
            }
        }

        TextView mBtnOk = findViewById(R.id.btnOk);
        mBtnOk.setOnClickListener(view -> onOkClicked(view));

    }

    @Override
    public void show() {
        // The dialog is made visible first, and then the session state is torn down on the same
        // thread.
        super.show();
        RongIMClient.getInstance().logout();
        AgoraCallManager.getInstance().logout();
        MsgHelper.mList.clear();
        UMShareAPI.get(activity).deleteOauth(activity, SHARE_MEDIA.QQ, null);
        UMShareAPI.get(activity).deleteOauth(activity, SHARE_MEDIA.WEIXIN, null);
        Shareds.getInstance().clear();

    }
}
