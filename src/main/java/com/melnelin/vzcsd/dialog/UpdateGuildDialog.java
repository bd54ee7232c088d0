package com.melnelin.vzcsd.dialog;

import android.app.Activity;
import android.widget.TextView;

import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.bean.guide.DialogGuildBean;

/**
 * 更新行会: tells a host the guild they now belong to.
 */
public class UpdateGuildDialog extends BaseDialog {
    private final DialogGuildBean bean;

    public UpdateGuildDialog(Activity context, DialogGuildBean bean) {
        super(context);
        this.bean = bean;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_update_guild;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText(bean.getGuild_name());
        ((TextView) findViewById(R.id.tv_content)).setText(bean.getContent());
        findViewById(R.id.tv_ok).setOnClickListener(v -> dismiss());
    }
}
