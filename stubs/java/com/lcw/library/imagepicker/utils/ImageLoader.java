// Stand-in for lcw ImagePicker (com.lcw.library.imagepicker.utils.ImageLoader): how the picker loads thumbnails.
package com.lcw.library.imagepicker.utils;

import android.widget.ImageView;

public interface ImageLoader {

    /** Grid thumbnail. */
    void loadImage(ImageView imageView, String imagePath);

    /** Full-size preview. */
    void loadPreImage(ImageView imageView, String imagePath);

    void clearMemoryCache();
}
