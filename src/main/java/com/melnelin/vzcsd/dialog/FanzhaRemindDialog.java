/*
 * Shows the dialog_account_rule layout with a caller-supplied message in tvRule, and closes when
 * tv_sure is clicked.
 */
package com.melnelin.vzcsd.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnelin.vzcsd.MyApplication;
import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.utils.ScreenUtils;

public class FanzhaRemindDialog extends BaseDialog{
    @BindView(R.id.tv_rule)
    TextView tvRule;
    private String message;
    public FanzhaRemindDialog(@NonNull Context context, String message) {
        // Passes 0, and 270 dp converted to pixels through the application instance, as
        // BaseDialog's extra arguments. The dp conversion therefore does not depend on the passed
        // context.
        super(context,0,ScreenUtils.dip2px(MyApplication.getInstance(),270.0F));
        this.message = message;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_account_rule;
    }

    @Override
    protected void initView() {
        // A null or empty message leaves whatever text the layout gives tv_rule.
        if (!TextUtils.isEmpty(message))
        tvRule.setText(message);
    }

    @OnClick(R.id.tv_sure)
    public void onClick(View view) {
        if (view.getId() == R.id.tv_sure) {
            dismiss();
        }
    }

}
