/*
 * Bottom sheet at full screen width that saves the image at url to the album as a JPEG. Tapping
 * save closes the sheet first. Glide then loads the bitmap, and a toast reports success or
 * failure.
 */
package com.melnelin.vzcsd.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.Gravity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ImageUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.melnelin.vzcsd.MyApplication;
import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.utils.ScreenUtils;
import com.melnelin.vzcsd.utils.ToastUtil;

/**
 * Bottom sheet that saves the image at the given link to the album.
 */
public class ImageDownDialog extends BaseDialog {

    private String url;

    public ImageDownDialog(@NonNull Context context, String url) {
        super(context, Gravity.BOTTOM, ScreenUtils.getScreenWidth(MyApplication.getInstance()));
        this.url = url;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_image_down;
    }

    @Override
    protected void initView() {
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_save).setOnClickListener(v -> {
            // The sheet is gone before the load starts, so the load cannot depend on the dialog's
            // views.
            dismiss();
            saveImage();
        });
    }

    private void saveImage() {
        // The application context ties the load to the app's lifecycle rather than the dismissed
        // dialog's, so the save can finish after the sheet closes.
        Glide.with(MyApplication.getInstance()).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                // A non-null result from save2Album counts as saved; null shows the failure toast.
                ToastUtil.showToast(ImageUtils.save2Album(resource, Bitmap.CompressFormat.JPEG) != null ? "保存成功" : "保存失败");
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                // A failed load, such as a bad url, reports the same failure toast as a failed
                // save.
                ToastUtil.showToast("保存失败");
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }
}
