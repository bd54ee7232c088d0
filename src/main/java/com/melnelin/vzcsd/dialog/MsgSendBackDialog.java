/*
 * Declares a BaseDialog that supplies dialog_msg_send_back as its layout and binds no views,
 * passing 0 and the application's screen width from ScreenUtils to the base constructor.
 */
package com.melnelin.vzcsd.dialog;

import android.content.Context;

import androidx.annotation.NonNull;

import com.melnelin.vzcsd.MyApplication;
import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.utils.ScreenUtils;

public class MsgSendBackDialog extends BaseDialog {

    public MsgSendBackDialog(@NonNull Context context) {
        super(context, 0, ScreenUtils.getScreenWidth(MyApplication.getInstance()));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_msg_send_back;
    }

    @Override
    protected void initView() {
    }


}
