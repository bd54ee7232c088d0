/*
 * Shows the explanation text for a voice or video fast match, and on confirm posts a match request
 * to the server with the call type. On success it stores the returned CallBean in CallBeanHolder
 * and opens FastMatchActivity with the type and note. On a server error, the code picks a
 * follow-up dialog (bind phone, identity card, a new note dialog with the server's tip, or level)
 * or a toast. The dialog dismisses itself right after sending, so the callbacks use only its
 * stored context, callType and note, not its views.
 */
package com.melnelin.vzcsd.dialog;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.bean.message.CallBean;
import com.melnelin.vzcsd.callback.JsonCallback;
import com.melnelin.vzcsd.callback.LzyResponse;
import com.melnelin.vzcsd.callback.MyServerException;
import com.melnelin.vzcsd.ui.fastMatch.CallBeanHolder;
import com.melnelin.vzcsd.ui.fastMatch.FastMatchActivity;
import com.melnelin.vzcsd.utils.ClickUtils;
import com.melnelin.vzcsd.utils.ToastUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import app.config.ApiConfig;
import com.orhanobut.logger.Logger;

public class FastMatchNoteDialog extends BaseDialog {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_sure)
    TextView mtvSure;
    @BindView(R.id.tv_note)
    TextView tvNote;
    /**
     * callType 0 selects the voice titles. It is sent as call_type and handed to whichever dialog
     * or activity follows.
     */
    private int callType;
    private String note;

    public FastMatchNoteDialog(@NonNull Context context, int callType, String note) {
        super(context);
        this.callType = callType;
        this.note = note;
    }

    /**
     * The request runs asynchronously. The try covers only building and enqueuing it; exceptions
     * thrown later inside the callbacks are outside it.
     */
    private void requestCall() {
        try {
            Logger.d(" nextCall = " + callType);
            OkGo.<LzyResponse<CallBean>>post(ApiConfig.callMatchUrl)
                    .params("call_type", callType)
                    .tag(this)
                    .execute(new JsonCallback<LzyResponse<CallBean>>(false) {

                        @Override
                        public void onError(Response<LzyResponse<CallBean>> response) {
                            // super.onError runs first. After that, only a MyServerException leads
                            // to a dialog or toast here; other failures get nothing further.
                            super.onError(response);
                            Logger.d(" onError -->> ");
                            if (response != null && response.getException() != null && response.getException() instanceof MyServerException) {
                                MyServerException myServerException = (MyServerException) response.getException();
                                if (myServerException != null) {
                                    Logger.d(" ErrorCode = " + myServerException.getCode());
                                    // Example: code 400006 opens FastMatchCardDialog with the same
                                    // callType. An unlisted code such as 500 shows the server's
                                    // message as a toast.
                                    switch (myServerException.getCode()) {
                                        case 100010://未绑定手机号
                                            new FastMatchPhoneDialog(context, callType).show();
                                            break;
                                        case 400006://未实名认证
                                            new FastMatchCardDialog(context, callType).show();
                                            break;
                                        case 400015://呼叫前置提示
                                            // tip stays empty when the error carries no CallBean.
                                            // The new note dialog's initView then skips it and
                                            // keeps the layout's tv_note text.
                                            String tip = "";
                                            if (myServerException.getData() != null && myServerException.getData() instanceof CallBean) {
                                                CallBean callBean = (CallBean) myServerException.getData();
                                                if (callBean != null) {
                                                    tip = callBean.getTip();
                                                }
                                            }
                                            // A fresh note dialog is built rather than reusing
                                            // this one, because onClick dismisses this one right
                                            // after sending.
                                            new FastMatchNoteDialog(context, callType, tip).show();
                                            break;
                                        case 400016://等级不足
                                            new FastMatchLevelDialog(context, callType).show();
                                            break;
                                        default:
                                            ToastUtil.showToast(myServerException.getMsg());
                                            break;
                                    }
                                }


                            }

                        }

                        @Override
                        public void onSuccess(Response<LzyResponse<CallBean>> response) {
                            Logger.d(" onSuccess -->> ");
                            // No activity is launched when the context is missing, or when it is
                            // an Activity that is destroyed or finishing.
                            if (context == null) {
                                return;
                            }
                            if (context instanceof Activity) {
                                Activity activity = (Activity) context;
                                if (activity.isDestroyed() || activity.isFinishing()) {
                                    return;
                                }
                            }
                            if (response != null) {
                                // The CallBean is stored in CallBeanHolder before
                                // FastMatchActivity is started.
                                CallBeanHolder.getInstance().setCallBean(response.body().data);
                            }
                            // toActivity is static and receives no context here, only the call
                            // type, false and the note.
                            FastMatchActivity.toActivity(callType, false, note);
                        }
                    });

        } catch (Exception e) {
            Logger.d("  Exception = " + e.toString());
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_fast_match_note;
    }

    @Override
    protected void initView() {
        // 0 gives the voice explanation title; any other value gives the video one.
        if (callType == 0) {
            mTvTitle.setText("语音速配说明");
        } else {
            mTvTitle.setText("视频速配说明");
        }
        // A null or empty note keeps the layout's default text.
        if (!TextUtils.isEmpty(note)) {
            tvNote.setText(note);
        }
    }

    @OnClick({R.id.tv_sure, R.id.tv_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_sure:
                // A false result from isFastClick means no request is sent and the dialog stays
                // open.
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                // The request is sent before dismiss. Its response is therefore handled after this
                // dialog is gone.
                requestCall();
                dismiss();
                break;
        }
    }
}
