package com.melnelin.vzcsd.dialog;

import android.app.Activity;
import android.content.Intent;

import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.ui.identity.IdentityCardActivity;

import app.callback.DismissListener;

/**
 * 超女必填身份证: a host must verify her identity card; "去认证" opens the verification. Closing it
 * tells the close listener. GuideCompletePhotoDialog is the same with its own layout and screen.
 */
public class GuideCompleteIdentityDialog extends BaseDialog {
    private final int layoutId;
    private final Class<?> target;
    private DismissListener closeListener;

    public GuideCompleteIdentityDialog(Activity context) {
        this(context, R.layout.dialog_guide_complete_identity, IdentityCardActivity.class);
    }

    protected GuideCompleteIdentityDialog(Activity context, int layoutId, Class<?> target) {
        super(context);
        this.layoutId = layoutId;
        this.target = target;
        setOnDismissListener(dialog -> {
            if (closeListener != null) closeListener.onDismiss();
        });
    }

    public void setCloseListener(DismissListener closeListener) {
        this.closeListener = closeListener;
    }

    @Override
    protected int getLayoutId() {
        return layoutId;
    }

    @Override
    protected void initView() {
        findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_ok).setOnClickListener(v -> {
            context.startActivity(new Intent(context, target));
            dismiss();
        });
    }
}
