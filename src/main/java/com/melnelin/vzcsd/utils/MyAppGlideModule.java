/*
 * Sets up the app-wide Glide instance with a disk cache location and a network loader.
 * applyOptions puts a 50 MB LRU disk cache named "imageCache" in the app's external files
 * directory. If that directory is not available, only a log line is written and Glide keeps its
 * default cache. registerComponents sends URL loads through the OkHttp client that ProgressManager
 * provides.
 */
package com.melnelin.vzcsd.utils;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.bumptech.glide.annotation.GlideModule;

import cc.shinichi.library.glide.progress.ProgressManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;

import java.io.File;
import java.io.InputStream;

@GlideModule
public class MyAppGlideModule extends AppGlideModule {
    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        // getExternalFilesDir(null) returns null when shared storage is not available, so the
        // cache setup needs the null check below.
        File diskCacheFolder = context.getExternalFilesDir(null);
        if (diskCacheFolder != null) {
            String path = diskCacheFolder.getAbsolutePath();
            Log.e("TAG", "diskCacheFolder->" + path);
            // The limit is 50 * 1024 * 1024 = 52,428,800 bytes, and least recently used entries
            // are evicted above it.
            builder.setDiskCache(new DiskLruCacheFactory(path, "imageCache", 50 * 1024 * 1024));
        } else {
            Log.e("TAG", "null->");
        }
    }

    @Override
    public boolean isManifestParsingEnabled() {
        // Returning false stops Glide from scanning the manifest for legacy modules, so only this
        // module configures Glide.
        return false;
    }


    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        super.registerComponents(context, glide, registry);

        // replace, not append, makes every GlideUrl-to-InputStream load use this OkHttp client
        // instead of Glide's default loader.
        registry.replace(GlideUrl.class, InputStream.class,
                new OkHttpUrlLoader.Factory(ProgressManager.getOkHttpClient()));
    }
}
