/*
 * Dialog showing a single image, loaded with Glide from the path passed to the constructor;
 * tapping the image dismisses it. initView loads the image only when the path is non-empty and
 * hides the close icon, and onClick receives the taps wired by FirstFanzhaDialog_ViewBinding.
 */
package com.melnelin.vzcsd.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.melnelin.vzcsd.MyApplication;
import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.utils.ScreenUtils;

import com.orhanobut.logger.Logger;

public class FirstFanzhaDialog extends BaseDialog {

    /**
     * Null or empty leaves iv_image without a loaded image, since TextUtils.isEmpty covers both.
     */
    private String imagePath;

    public FirstFanzhaDialog(@NonNull Context context, String imagePath) {
        super(context);
        this.imagePath = imagePath;
    }

    @BindView(R.id.iv_image)
    ImageView iv_image;
    @BindView(R.id.iv_close)
    ImageView iv_close;

    @Override
    protected void initView() {
        if (!TextUtils.isEmpty(imagePath)) {
            Logger.d("  pop_img_path = " + imagePath);
            Logger.d("  pop_img_path = " + imagePath);
            Log.e("TAG0003", "  pop_img_path = " + imagePath);
            // These options apply to this request only, not to the RequestManager for context. The
            // size comes from 310 and 380 passed through ScreenUtils.dip2px.
            Glide.with(context).load(imagePath).apply(new RequestOptions().centerCrop().fitCenter()
                    .override(ScreenUtils.dip2px(MyApplication.getInstance(), 310.0F), ScreenUtils.dip2px(MyApplication.getInstance(), 380.0F)))
                    .into(iv_image);
        }
        // With the close icon GONE it takes no taps, so the image is the only view here whose tap
        // dismisses.
        iv_close.setVisibility(View.GONE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_first_fanzha;
    }


    /**
     * Both listed ids end in dismiss(); an id not in the switch does nothing.
     */
    @OnClick({R.id.iv_close,R.id.iv_image})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.iv_close:
                dismiss();
                break;
            case R.id.iv_image:
                dismiss();
                break;
        }
    }

}
