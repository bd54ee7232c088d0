/*
 * Configures and launches ImagePickerActivity from the image picker library. Each setter passes
 * one option to the ConfigManager singleton and returns the shared builder, so calls can be
 * chained off getInstance(). start then opens the picker with a bare intent, so every option has
 * to be set before it is called.
 */
package app.imagepicker;

import android.app.Activity;
import android.content.Intent;

import com.lcw.library.imagepicker.activity.ImagePickerActivity;
import com.lcw.library.imagepicker.utils.ImageLoader;

import com.lcw.library.imagepicker.manager.ConfigManager;

import java.util.ArrayList;

public class ImagePickerBuilder {
    /**
     * Volatile so that the double-checked locking in getInstance hands other threads a fully
     * constructed builder.
     */
    private static volatile ImagePickerBuilder instance;
    public static final String  EXTRA_SELECT_ITEMS ="selectItems";
    public static final String  EXTRA_IS_ORIGINAL ="is_ori";
    private ImagePickerBuilder() {
    }

    /**
     * Checks once without the lock and again inside it, so concurrent first calls still create
     * just one builder.
     */
    public static ImagePickerBuilder getInstance() {
        if (instance == null) {
            synchronized (ImagePickerBuilder.class) {
                if (instance == null) {
                    instance = new ImagePickerBuilder();
                }
            }
        }
        return instance;
    }

    /**
     * Every setter writes into the shared ConfigManager singleton, so values persist into
     * later launches until overwritten.
     */
    public ImagePickerBuilder showCamera(boolean isShow) {
        ConfigManager.getInstance().setShowCamera(isShow);
        // Returns the static instance rather than this; they are the same object because the
        // constructor is private and only getInstance creates one.
        return instance;
    }

    public ImagePickerBuilder setTitle(String title) {
        ConfigManager.getInstance().setTitle(title);
        return instance;
    }

    public ImagePickerBuilder showImage(boolean isShow) {
        ConfigManager.getInstance().setShowImage(isShow);
        return instance;
    }

    public ImagePickerBuilder showVideo(boolean isShow) {
        ConfigManager.getInstance().setShowVideo(isShow);
        return instance;
    }

    public ImagePickerBuilder setMaxCount(int maxCount) {
        ConfigManager.getInstance().setMaxCount(maxCount);
        return instance;
    }

    public ImagePickerBuilder setVideoMinDuration(long duration) {
        ConfigManager.getInstance().setMinDuration(duration);
        return instance;
    }

    public ImagePickerBuilder setVideoMaxDuration(long duration) {
        ConfigManager.getInstance().setMaxDuration(duration);
        return instance;
    }

    public ImagePickerBuilder setShowOriginal(boolean isShow) {
        ConfigManager.getInstance().setShowOriginal(isShow);
        return instance;
    }

    public ImagePickerBuilder setSingleType(boolean isCheck) {
        ConfigManager.getInstance().setSingleType(isCheck);
        return instance;
    }

    public ImagePickerBuilder setImageLoader(ImageLoader imageLoader) {
        ConfigManager.getInstance().setImageLoader(imageLoader);
        return instance;
    }

    public ImagePickerBuilder setImagePaths(ArrayList<String> imagePaths) {
        ConfigManager.getInstance().setImagePaths(imagePaths);
        return instance;
    }

    /**
     * The intent carries no extras, and the result comes back to the activity's onActivityResult
     * with select as the request code.
     */
    public void start(Activity context,int select) {
        Intent intent = new Intent(context, ImagePickerActivity.class);
        context.startActivityForResult(intent,select);
    }
}
