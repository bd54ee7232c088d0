/*
 * Adapts Glide to the image picker's ImageLoader interface. Grid thumbnails are centre-cropped to
 * fill their cells, full previews load with the view's own scale type, and clearing the memory
 * cache goes through the application context, so it does not need a live screen.
 */
package com.melnelin.vzcsd.utils;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lcw.library.imagepicker.utils.ImageLoader;

/**
 * Image loader handed to the image picker: thumbnails centre-cropped, previews whole.
 */
public class GlideLoader implements ImageLoader {

    @Override
    public void loadImage(ImageView imageView, String imagePath) {
        Glide.with(imageView.getContext()).load(imagePath).apply(new RequestOptions().centerCrop()).into(imageView);
    }

    @Override
    public void loadPreImage(ImageView imageView, String imagePath) {
        Glide.with(imageView.getContext()).load(imagePath).into(imageView);
    }

    @Override
    public void clearMemoryCache() {
        Glide.get(com.melnelin.vzcsd.MyApplication.getInstance()).clearMemory();
    }
}
