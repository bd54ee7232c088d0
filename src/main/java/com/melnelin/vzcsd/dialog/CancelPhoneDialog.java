/*
 * Asks the user to confirm a cancellation request and, on agree, posts it to
 * ApiConfig.cancelApplyUrl with an "option" parameter fixed at 1, bypassing the OkGo cache. The
 * outcome goes into the static cancelResult, which every instance shares and other classes can
 * read. It is 1 only when the response data reports result 1, and 0 on the cancel button, on a
 * failed request or on any other result. The layout is set and the views looked up in onCreate, so
 * they exist only after the dialog has been shown once.
 */
package com.melnelin.vzcsd.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lzy.okgo.cache.CacheMode;
import com.orhanobut.logger.Logger;
import app.config.ApiConfig;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.bean.me.CancelBean;
import com.melnelin.vzcsd.callback.JsonCallback;
import com.melnelin.vzcsd.callback.LzyResponse;
import com.melnelin.vzcsd.utils.ScreenUtils;
import com.melnelin.vzcsd.utils.ToastUtil;

public class CancelPhoneDialog extends Dialog {

    private Context context;
    private TextView cancelView;
    private TextView agreeView;
    /**
     * Static, so a value set by one dialog stays readable after that dialog is dismissed, until
     * another dialog overwrites it. Nothing here resets it when a dialog is shown, so callers see
     * the last outcome.
     */
    public static int cancelResult;
    private int option = 1;

    public CancelPhoneDialog(@NonNull Context context) {
        super(context, R.style.CustomDialogStyle);
        this.context = context;

    }

    private void initWindow() {
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Width is the screen width from ScreenUtils minus ScreenUtils.dip2px(context, 40),
        // leaving a margin split across both sides once centred.
        lp.width = ScreenUtils.getScreenWidth(context)- ScreenUtils.dip2px(context,40);//宽度
        lp.gravity = Gravity.CENTER;//设置居中
        dialogWindow.setAttributes(lp);
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_cancel_phone);
        initWindow();
        cancelView = findViewById(R.id.tv_cancel);
        agreeView = findViewById(R.id.tv_agree);
        agreeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toApply();
            }
        });
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                cancelResult = 0;
                dismiss();
            }
        });
    }

    public void toApply(){
        // Tagged with this dialog so the request can be matched to it by tag. The dialog stays
        // open while the request runs and closes only on a result of 1.
        OkGo.<LzyResponse<CancelBean>>post(ApiConfig.cancelApplyUrl)
                .cacheMode(CacheMode.NO_CACHE)
                .params("option",option)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<CancelBean>>() {
                    @Override
                    public void onError(Response<LzyResponse<CancelBean>> response) {
                        super.onError(response);
                        cancelResult = 0;
                        Logger.d(" 注销 onError ");
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<CancelBean>> response) {
                        Logger.d(" 注销 onSuccess ");

                        // On any result other than 1 the dialog stays open, so the user can tap
                        // agree again to resend.
                        if (response.body().data.getResult() == 1){
                                ToastUtil.showToast("提交成功~");
                                cancelResult = 1;
                                dismiss();
                        }else{
                            cancelResult = 0;
                            ToastUtil.showToast("提交失败,请重试~");
                        }
                    }

                });
    }
}
