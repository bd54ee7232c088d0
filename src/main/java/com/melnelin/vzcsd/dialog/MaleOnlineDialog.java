/*
 * Shows a full-width banner at the top of the screen with one online user's avatar and name and a
 * button to start a chat with them; it closes itself after six seconds. The button posts a
 * chat-start request for that user. On success it opens ChatActivity with the returned IM account
 * and any automatic messages, while server errors may open a recharge prompt or the greeting
 * settings screen. The user bean passed to the constructor is shared by initViews and startChat.
 */
package com.melnelin.vzcsd.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ActivityUtils;
import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.bean.home.StartChatBean;
import com.melnelin.vzcsd.bean.message.MaleOnline;
import com.melnelin.vzcsd.callback.JsonCallback;
import com.melnelin.vzcsd.callback.LzyResponse;
import com.melnelin.vzcsd.callback.MyServerException;
import com.melnelin.vzcsd.eventbean.ChatAutoBean;
import com.melnelin.vzcsd.ui.identity.IdentityCenterActivity;
import com.melnelin.vzcsd.ui.me.activity.TopUpMoneyActivity;
import com.melnelin.vzcsd.ui.message.activity.ChatActivity;
import com.melnelin.vzcsd.ui.message.activity.SayHelloSettingActivity;
import com.melnelin.vzcsd.utils.ClickUtils;
import com.melnelin.vzcsd.utils.ImageLoadeUtils;
import com.melnelin.vzcsd.utils.Shareds;
import com.melnelin.vzcsd.utils.ToastUtil;
import com.melnelin.vzcsd.utils.UmEvent;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.io.Serializable;
import java.util.List;

import app.config.ApiConfig;

import com.orhanobut.logger.Logger;

/**
 * 推送弹窗：展示在线用户，可一键发起聊天，6 秒后自动关闭
 */
public class MaleOnlineDialog extends Dialog {

    private TextView actionButton, nameText;
    private ImageView avatarView;
    /**
     * Set only by the constructor and may be null; in that case no avatar or name is shown and the
     * button only shows an error toast.
     */
    private MaleOnline onlineUser_bean;
    private Context context;

    public MaleOnlineDialog(@NonNull Context context, MaleOnline male) {
        super(context, R.style.CustomDialogStyle);
        this.context = context;
        this.onlineUser_bean = male;
    }

    private void startChat() {
        if (onlineUser_bean == null) {
            ToastUtil.showToast(" error ");
            return;
        }
        // Users whose info reports IsNormal() as true are sent to the identity center instead, and
        // no request is made.
        if(Shareds.getInstance().getMyInfo() != null && Shareds.getInstance().getMyInfo().IsNormal())
        {
            ToastUtil.showToast("请先完成实名认证");
            Intent intent = new Intent(context, IdentityCenterActivity.class);
            context.startActivity(intent);
            return;
        }
        // The target user id is sent with the fixed params from=2 and system_type=1, and the
        // request is tagged with this dialog.
        OkGo.<LzyResponse<StartChatBean>>post(ApiConfig.chatStartUrl)
                .params("chat_user_id",onlineUser_bean.getUser_id())
                .params("from","2")
                .params("system_type","1")
                .tag(this)
                .execute(new JsonCallback<LzyResponse<StartChatBean>>() {
                    @Override
                    public void onError(Response<LzyResponse<StartChatBean>> response) {
                        Logger.d("  onError ");
                        // Only MyServerException errors are handled here; any other failure is
                        // just logged.
                        if(response.getException() != null && response.getException() instanceof MyServerException){
                        if(context == null)
                            return;
                            MyServerException myServerException = (MyServerException) response.getException();
                            if(myServerException == null)
                                return;
                        // Code 300001 opens a CommonDialog whose OK button, guarded by
                        // ClickUtils.isFastClick, goes to TopUpMoneyActivity; this dialog itself
                        // stays open.
                        if(myServerException.getCode() == 300001){// 余额不足
                            CommonDialog dialog = new CommonDialog(context, "温馨提示");
                            dialog.setShowHint(((MyServerException) response.getException()).getMsg());
                            dialog.setOkText("去充值");
                            dialog.setOnSureListener(new CommonDialog.OkCallback() {
                                @Override
                                public void onClickOk() {
                                    if (!ClickUtils.isFastClick())
                                        return;

                                    Intent intent = new Intent(context, TopUpMoneyActivity.class);
                                    context.startActivity(intent);
                                    dialog.dismiss();
                                }
                            });
                            dialog.show();
                        }
                        else if(myServerException.getCode() == 3000003){
                            ActivityUtils.startActivity(SayHelloSettingActivity.class);
                            dismiss();
                        }
                        ToastUtil.showToast(myServerException.getMsg());
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(final Request<LzyResponse<StartChatBean>, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<StartChatBean>> response) {
                        if(context == null)
                            return;
                        // A missing data object or an empty IM account ends the flow silently and
                        // leaves the dialog open.
                        if(response.body().data == null|| TextUtils.isEmpty(response.body().data.getIm_account()))
                            return;
                        UmEvent.onEventObject(UmEvent.PD_AUTO_SH_SEND,UmEvent.PUSH_DIALOG_NAME,UmEvent.PD_AUTO_SH_SEND_NAME);
                        Intent intent = new Intent(context, ChatActivity.class);
                        intent.putExtra("im_account", response.body().data.getIm_account());
                        List<ChatAutoBean> autoMsgs = response.body().data.getAutoMsgs();
                        // Automatic messages are attached under "auto_bean" only when the list has
                        // entries, so ChatActivity gets no such extra for an empty list.
                        if(autoMsgs != null && autoMsgs.size() > 0){
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("auto_bean",(Serializable)autoMsgs);
                            intent.putExtras(bundle);
                        }

                        context.startActivity(intent);
                        dismiss();
                    }
                });
    }

    private void initViews() {
        actionButton = findViewById(R.id.tv_btn);
        avatarView = findViewById(R.id.iv_head);
        nameText = findViewById(R.id.tv_name);
        actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap is dropped whenever ClickUtils.isFastClick returns false.
                if (!ClickUtils.isFastClick())
                    return;
                startChat();
            }
        });

        if (onlineUser_bean != null) {
            ImageLoadeUtils.loadImage(context, onlineUser_bean.getAvatar(), avatarView);
            nameText.setText(onlineUser_bean.getNick_name());
        }

        if(nameText != null) {
            // The runnable is posted on the name view during setup and is not removed anywhere in
            // this dialog. Six seconds after setup it logs the close analytics event and calls
            // dismiss, whether or not the user has already closed the dialog.
            nameText.postDelayed(new Runnable() {
                @Override
                public void run() {
                    UmEvent.onEventObject(UmEvent.PD_AUTO_SH_CLOSE,UmEvent.PUSH_DIALOG_NAME,UmEvent.PD_AUTO_SH_CLOSE_NAME);
                    dismiss();
                }
            }, 6000);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_male_user_online);

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        // 宽度
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.TOP;
        dialogWindow.setAttributes(lp);

        // 点击Dialog外部消失
        this.setCanceledOnTouchOutside(true);
        initViews();
    }
}
