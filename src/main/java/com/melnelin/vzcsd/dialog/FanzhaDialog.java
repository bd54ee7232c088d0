/*
 * Dialog that shows one image loaded by Glide from imagePath. Both the image and the close icon
 * only dismiss it.
 */
package com.melnelin.vzcsd.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.melnelin.vzcsd.R;

/**
 * Anti-fraud notice: one image from imagePath. Tapping the image or the close icon dismisses it.
 */
public class FanzhaDialog extends BaseDialog {
    @BindView(R.id.iv_image)
    ImageView iv_image;
    private String imagePath;

    public FanzhaDialog(@NonNull Context context, String imagePath) {
        super(context);
        this.imagePath = imagePath;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_fanzha;
    }

    @Override
    protected void initView() {
        // With a null or empty path nothing is loaded, and the ImageView keeps whatever its layout
        // gives it.
        if (!TextUtils.isEmpty(imagePath)) {
            Glide.with(context).load(imagePath).into(iv_image);
        }
    }

    /**
     * One handler serves both views, so a tap on either one only dismisses.
     */
    @OnClick({R.id.iv_close, R.id.iv_image})
    public void onClick(View view) {
        dismiss();
    }
}
