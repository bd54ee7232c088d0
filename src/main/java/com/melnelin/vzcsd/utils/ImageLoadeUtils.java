/*
 * Wraps Glide requests that put an image into an ImageView. Each helper takes a different source:
 * a URL or path string, a drawable resource id, a Uri or a File. Each also picks its own
 * RequestOptions, such as centerCrop, circle crop, rounded corners, a placeholder or a disk-cache
 * strategy. Most helpers send the Context through isValidContextForGlide, or an inline copy of it,
 * and return silently when it fails. loadRoundImage only checks for a null Context, and
 * loadCornerImage checks nothing. No state is kept between calls; each call builds a new request
 * that Glide ties to the lifecycle of the Context passed to Glide.with.
 */
package com.melnelin.vzcsd.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.melnelin.vzcsd.R;

import java.io.File;

public class ImageLoadeUtils {
    /*
     * 检查 context 是否可以安全用于 Glide 加载
     */
    public static boolean isValidContextForGlide(Context context) {
        // Only an Activity is inspected; any other Context, such as the application context,
        // passes as long as it is non-null. Glide.with rejects a destroyed Activity, so this check
        // lets callers skip the load instead.
        if (context == null) {
            return false;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isDestroyed() && !activity.isFinishing();
        }
        return true;
    }
    public static void loadImage(Context context, String link, ImageView imageView) {
        // TextUtils.isEmpty covers both null and "", so neither starts a request and the ImageView
        // keeps whatever it already shows.
        if (TextUtils.isEmpty(link)) {
            return;
        }
        if (!isValidContextForGlide(context)) {
            return;
        }
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.centerCrop();
        Glide.with(context)
                .load(link)
                .apply(requestOptions)
                .into(imageView);
    }

    /**
     * Takes the Context from the view itself, so imageView must not be null here.
     */
    public static void loadImageDefault(String link, ImageView imageView) {
        loadImageDefault(imageView.getContext(), link, imageView);
    }

    public static void loadImageDefault(Context context, String link, ImageView imageView) {
        if (TextUtils.isEmpty(link)) {
            return;
        }
        if (!isValidContextForGlide(context)) {
            return;
        }

        // No options are applied, so Glide falls back to its own handling of the view's scale
        // type.
        Glide.with(context)
                .load(link)
                .into(imageView);
    }

    public static void loadLocalityImage(String localityImage, ImageView imageView) {

        // Unlike the link-based loaders, there is no emptiness check on localityImage, so every
        // value reaches Glide.
        if (!isValidContextForGlide(imageView.getContext())) {
            return;
        }
        Glide.with(imageView.getContext())
                .load(localityImage)
                .into(imageView);
    }

    public static void loadLocalityImageCenterCrop(String localityImage, ImageView imageView) {
        if (!isValidContextForGlide(imageView.getContext())) {
            return;
        }
        // centerCrop is applied to this request only, not to the RequestManager from Glide.with,
        // so later loads through that manager keep their own options.
        Glide.with(imageView.getContext())
                .load(localityImage)
                .apply(new RequestOptions().centerCrop())
                .into(imageView);
    }

    /**
     * Same as the two-argument variant, but the caller chooses which Context scopes the request.
     */
    public static void loadLocalityImageCenterCrop(Context context, String localityImage, ImageView imageView) {
        if (!isValidContextForGlide(context)) {
            return;
        }
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.centerCrop();
        Glide.with(context)
                .load(localityImage)
                .apply(requestOptions)
                .into(imageView);
    }

    /**
     * The resource id goes through Glide rather than a direct setImageResource, so it also
     * replaces any request still pending on this view.
     */
    public static void loadImage(Context context, int drawable, ImageView imageView) {
        if (!isValidContextForGlide(context)) {
            return;
        }
        Glide.with(context)
                .load(drawable)
                .into(imageView);
    }


    public static void loadImage(Context context, Uri uri, ImageView imageView, int drawable) {

        if (!isValidContextForGlide(context)) {
            return;
        }
        RequestOptions options = new RequestOptions();
        // The drawable argument is the placeholder shown while the Uri loads.
        options.placeholder(drawable);

        Glide.with(context)
                .load(uri)
                .apply(options)
                .into(imageView);
    }

    public static void loadImage(Context context, Uri uri, ImageView imageView) {
        if (!isValidContextForGlide(context)) {
            return;
        }
        Glide.with(context)
                .load(uri)
                .into(imageView);
    }


    public static void loadOvalImage(Context context, String link, ImageView imageView) {
        // Repeats the isValidContextForGlide checks inline, then CircleCrop cuts the image to a
        // circle.
        if (context == null) {
            return;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
        }
        Glide.with(context)
                .load(link)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(imageView);
    }


    //加载圆角图片
    public static void loadRoundImage(String link, int radius, ImageView imageView) {
        // Only a null Context stops the load here.
        if (imageView.getContext() == null) {
            return;
        }
        // The radius passes through ScreenUtils.dip2px before it reaches GlideRoundTransform.
        int rd = ScreenUtils.dip2px(imageView.getContext(), radius);
        Glide.with(imageView.getContext()).load(link)
                .apply(new RequestOptions().transform(new GlideRoundTransform(rd)))
                .into(imageView);
    }
    //加载圆角图片
    public static void loadCornerImage(Context context, String link, int radius, ImageView imageView) {
        int rd = ScreenUtils.dip2px(context, radius);
        // CenterCrop runs before RoundedCorners, so the corners are rounded on the bitmap that
        // already fills the view. In the reverse order, the corners would be cut on the uncropped
        // image and then partly cropped away.
        Glide.with(context).load(link)
                .apply(new RequestOptions().transforms(new CenterCrop(),
                        new RoundedCorners(rd)
                )).into(imageView);
    }

    public static void loadFileImage(Context context, String url, ImageView imageView) {
        if (!isValidContextForGlide(context)) {
            return;
        }
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.dontAnimate();
        // The request is scoped to the application context, so it is not cancelled with the
        // Activity. The Activity check above still decides whether it starts at all. The url
        // argument is treated as a local file path.
        Glide.with(context.getApplicationContext())
                .load(new File(url))
                .apply(requestOptions)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(imageView);
    }

    public static void loadEmoji(Context context, String url) {
        if (!isValidContextForGlide(context)) {
            return;
        }
        // preload() fetches with no target. DiskCacheStrategy.DATA keeps the original downloaded
        // bytes on disk, so showEmoji with the same url and the same strategy can read them from
        // cache.
        RequestOptions diskCacheStrategy = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.DATA);
        Glide.with(context)
                .load(url)
                .apply(diskCacheStrategy)
                .preload();
    }
    public static void showEmoji(Context context, String url, ImageView imageView) {
        if (!isValidContextForGlide(context)) {
            return;
        }
        // Uses the same DATA strategy as loadEmoji, so a url preloaded there is served from the
        // disk cache.
        RequestOptions diskCacheStrategy = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA);
        Glide.with(context)
                .load(url)
                .apply(diskCacheStrategy)
                .into(imageView);
    }
    public static void loadImage(String link, ImageView imageView) {
        if (imageView == null) {
            return;
        }
        Context context = imageView.getContext();
        if (context == null) {
            return;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
        }
        // A null view, a null Context and a finishing or destroyed Activity all return before this
        // point. icon_normal_bg serves as both the placeholder and the error image.
        Glide.with(imageView.getContext())
                .load(link)
                .placeholder(R.mipmap.icon_normal_bg)
                .error(R.mipmap.icon_normal_bg)
                .addListener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Returning false lets Glide go on to show the error drawable; the
                        // listener only observes.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // Returning false lets Glide set the loaded drawable on imageView itself.
                        return false;
                    }
                })
                .into(imageView);
    }
    public interface CallSizeBack {
        void size(int width, int height);
    }

}
