/*
 * Dialog telling the user about a guild, from a DialogGuildBean. Both of its buttons only dismiss
 * it.
 */
package com.melnelin.vzcsd.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.bean.guide.DialogGuildBean;
import com.melnelin.vzcsd.databinding.DialogUpdateGuildBinding;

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
        DialogUpdateGuildBinding binding = DialogUpdateGuildBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        // An empty or null guild name shows the content alone; otherwise the name is on the first
        // line and the content under it.
        binding.tvContent.setText(TextUtils.isEmpty(bean.getGuild_name()) ? bean.getContent() : bean.getGuild_name() + "\n" + bean.getContent());
        binding.tvSure.setOnClickListener(v -> dismiss());
        binding.tvCancel.setOnClickListener(v -> dismiss());
    }
}
