/*
 * Dialog with a permission explanation, placed at the top of the screen. It is 30dp narrower than
 * the screen. The no-argument constructor supplies a storage-permission text.
 */
package com.melnelin.vzcsd.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.melnelin.vzcsd.MyApplication;
import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.databinding.DialogTopBinding;
import com.melnelin.vzcsd.utils.ScreenUtils;

/**
 * Explains a permission at the top of the screen while the system prompt is up. The caller
 * dismisses it when the result arrives.
 */
public class PermissionTipDialog extends BaseDialog {

    private String content;

    public PermissionTipDialog(@NonNull Context context) {
        // Delegates to the two-argument constructor, so both constructors set the same width.
        this(context, "存储权限使用说明:\n用于图片上传,本地图片存储等场景");
    }

    public PermissionTipDialog(@NonNull Context context, String content) {
        // The width is the screen width minus 30dp; for example 1080 - 90 = 990px at density 3.
        super(context, 0, ScreenUtils.getScreenWidth(MyApplication.getInstance()) - ScreenUtils.dip2px(MyApplication.getInstance(), 30));
        this.content = content;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_top;
    }

    @Override
    protected void initView() {
        // Binds to the content view's first child, so the layout must already be set when this
        // runs.
        DialogTopBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0)).tvTextContent.setText(content);
        // Moves the window to the top, overriding the gravity of 0 passed to the base constructor.
        getWindow().setGravity(Gravity.TOP);
        // Stops outside taps from closing it; only this setting is changed here, and back is not
        // blocked.
        setCanceledOnTouchOutside(false);
    }
}
