/*
 * Dialog showing a month-activity image loaded from the bean. Tapping the image opens
 * CommonWebViewActivity with the bean's url and title, then closes the dialog; the close icon only
 * dismisses.
 */
package com.melnelin.vzcsd.dialog;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;

import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.bean.guide.DialogMoonActionBean;
import com.melnelin.vzcsd.ui.web.CommonWebViewActivity;
import com.melnelin.vzcsd.utils.ImageLoadeUtils;

/**
 * 月度活动: the month's activity picture; a tap opens its page.
 */
public class MoonActionDialog extends BaseDialog {
    private final DialogMoonActionBean bean;

    public MoonActionDialog(Activity context, DialogMoonActionBean bean) {
        super(context);
        this.bean = bean;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_moon_action;
    }

    @Override
    protected void initView() {
        ImageView ivImage = findViewById(R.id.iv_image);
        // The image is loaded through ImageLoadeUtils with the dialog's context.
        ImageLoadeUtils.loadImage(context, bean.getImage(), ivImage);
        ivImage.setOnClickListener(v -> {
            Intent intent = new Intent(context, CommonWebViewActivity.class);
            // The extras are keyed "url" and "title", the names the web page reads them by.
            intent.putExtra("url", bean.getUrl());
            intent.putExtra("title", bean.getTitle());
            context.startActivity(intent);
            // The activity is started before dismissing, while the dialog still holds its context.
            dismiss();
        });
        findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
    }
}
