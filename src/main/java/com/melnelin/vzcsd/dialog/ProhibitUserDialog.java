/*
 * Tells a blocked user about the block and signs them out when the dialog goes away. showCenter
 * first navigates to the main screen and then shows the dialog. Its text comes from the passed
 * prohibit data or, when that is null, from a request to the pop-detail endpoint. Back and outside
 * taps are disabled, and every dismissal runs the listener that logs out of the chat and call
 * services, removes QQ and WeChat authorizations, clears stored preferences and the message list,
 * opens the login screen and finishes the tracked activities.
 */
package com.melnelin.vzcsd.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.bean.guide.DialogProhibitUserBean;
import com.melnelin.vzcsd.callback.JsonCallback;
import com.melnelin.vzcsd.callback.LzyResponse;
import com.melnelin.vzcsd.callhelper.AgoraCallManager;
import com.melnelin.vzcsd.ui.login.LoginUserActivity;
import com.melnelin.vzcsd.utils.ActivityTask;
import com.melnelin.vzcsd.utils.MsgHelper;
import com.melnelin.vzcsd.utils.RouterUtilKt;
import com.melnelin.vzcsd.utils.Shareds;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import com.orhanobut.logger.Logger;

import io.rong.imlib.RongIMClient;

import app.config.ApiConfig;

import org.jetbrains.annotations.NotNull;

public class ProhibitUserDialog extends BaseDialog {

    private TextView tipsText;
    private TextView serviceText;
    private ImageView closeImage;
    private DialogProhibitUserBean.ProhibitDTO prohibit;
    private Activity activity;

    public ProhibitUserDialog(@NonNull @NotNull Activity context, DialogProhibitUserBean.ProhibitDTO prohibit) {
        super(context);
        this.prohibit = prohibit;
        this.activity = context;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_prohibit_user;
    }

    @Override
    protected float getWidthRatio() {
        return 0.826f;
    }

    @Override
    protected void initView() {
        tipsText = findViewById(R.id.tv_tips);
        serviceText = findViewById(R.id.tv_kefu);
        closeImage = findViewById(R.id.iv_close);

        // Opens the help chat without closing the dialog, so the sign-out in the dismiss listener
        // does not run on this path.
        serviceText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //客服
                RouterUtilKt.navHelpChat(activity);
            }
        });

        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // Runs on any dismissal, whatever triggers it. Remote sessions are ended first, then local
        // stored data and messages are cleared. The login screen is started before finishAll
        // closes the tracked activities.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                RongIMClient.getInstance().logout();
                AgoraCallManager.getInstance().logout();
                UMShareAPI.get(activity).deleteOauth(activity, SHARE_MEDIA.QQ, null);
                UMShareAPI.get(activity).deleteOauth(activity, SHARE_MEDIA.WEIXIN, null);

                Shareds.getInstance().clear();
                MsgHelper.mList.clear();
                Intent intent1 = new Intent(activity, LoginUserActivity.class);
                activity.startActivity(intent1);
                ActivityTask.getInstance().finishAll();

            }
        });
        // With data passed in, the text is filled at once. With null, the views keep their layout
        // text until the request answers.
        if (prohibit == null) {
            loadProhibitInfo();
        } else {
            tipsText.setText(prohibit.getText());
            serviceText.setText(prohibit.getButton_text());
        }
    }

    private void loadProhibitInfo() {
        OkGo.<LzyResponse<DialogProhibitUserBean>>post(ApiConfig.popDetailV130Url)
                .params("pop_type", "prohibit")
                .execute(new JsonCallback<LzyResponse<DialogProhibitUserBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<DialogProhibitUserBean>> response) {
                        // Null body data leaves the default text, and a reply whose prohibit is
                        // null also changes nothing.
                        if (response == null || response.body().data == null) {
                            return;
                        }
                        Logger.d(" showUpdateGuildDialog -->>  " + new Gson().toJson(response.body().data));
                        if (response.body().data.getProhibit() != null) {
                            // The loaded value is kept in the field as well, so later reads see
                            // the same data that was shown.
                            ProhibitUserDialog.this.prohibit = response.body().data.getProhibit();
                            ProhibitUserDialog.this.tipsText.setText(prohibit.getText());
                            ProhibitUserDialog.this.serviceText.setText(prohibit.getButton_text());
                        }
                    }

                    @Override
                    public void onError(Response<LzyResponse<DialogProhibitUserBean>> response) {
                        super.onError(response);
                        Logger.d(" showUpdateGuildDialog  onError -->> " + response.getException().getMessage());
                    }
                });
    }


    /**
     * Navigation to the main screen is requested before the dialog is built on the same activity.
     */
    public static void showCenter(Activity activity, DialogProhibitUserBean.ProhibitDTO prohibit) {
        RouterUtilKt.navMain(activity);
        new ProhibitUserDialog(activity, prohibit).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both cancel paths are turned off after base setup, so the close icon, or any explicit
        // dismiss, is the way out, and the sign-out listener runs on it.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }
}
