package com.melnelin.vzcsd.dialog;

import android.app.Activity;
import android.content.Intent;

import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.ui.home.UserEditInfoActivity;

import app.callback.DismissListener;

/**
 * 超女必填形象照: a host must upload her photos; "去上传" opens the profile editor. Closing it tells
 * the close listener.
 */
public class GuideCompletePhotoDialog extends BaseDialog {
    private DismissListener closeListener;

    public GuideCompletePhotoDialog(Activity context) {
        super(context);
        setOnDismissListener(dialog -> {
            if (closeListener != null) closeListener.onDismiss();
        });
    }

    public void setCloseListener(DismissListener closeListener) {
        this.closeListener = closeListener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_guide_complete_photo;
    }

    @Override
    protected void initView() {
        findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_ok).setOnClickListener(v -> {
            context.startActivity(new Intent(context, UserEditInfoActivity.class));
            dismiss();
        });
    }
}
