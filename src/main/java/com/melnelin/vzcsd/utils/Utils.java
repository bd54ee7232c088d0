/*
 * Unrelated static helpers: a timestamp, MD5 hex, reading an asset as text, toasts for share
 * errors, bringing the task to the front, and a full-screen image viewer built from a Dialog that
 * hosts a ViewPager2, whose inline adapter loads each page with Glide.
 */
package com.melnelin.vzcsd.utils;

import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.blankj.utilcode.util.EncryptUtils;
import com.bumptech.glide.Glide;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class Utils {

    public static long currentTimeStamp() {
        // This is wall-clock milliseconds, so it jumps if the device time is changed.
        return System.currentTimeMillis();
    }

    /**
     * Lower-case hex MD5 of the UTF-8 text.
     */
    public static String md5(String text) {
        // EncryptUtils returns upper-case hex, so it is lowered here; "abc" gives
        // 900150983cd24fb0d6963f7d28e17f72.
        return EncryptUtils.encryptMD5ToString(text).toLowerCase(Locale.ROOT);
    }

    /**
     * Text of an asset file, or "" when it cannot be read.
     */
    public static String getJson(Context context, String fileName) {
        try (InputStream in = context.getAssets().open(fileName)) {
            // The buffer is sized from available(). The loop handles reads that return fewer bytes
            // than asked, and stops at -1 so n counts only bytes actually read.
            byte[] buf = new byte[in.available()];
            int n = 0;
            while (n < buf.length) {
                int r = in.read(buf, n, buf.length - n);
                if (r < 0) break;
                n += r;
            }
            // Only the first n bytes are decoded, so a short read does not add trailing zero
            // characters.
            return new String(buf, 0, n, StandardCharsets.UTF_8);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Toast for a failed Umeng share or third-party login; code 2008 means the app is not installed.
     */
    public static void showUMShareError(Throwable throwable) {
        String msg = throwable == null ? null : throwable.getMessage();
        // Any message containing "2008" as a substring counts as the app not being installed.
        if (msg != null && msg.contains("2008")) {
            ToastUtil.showToast("未安装该应用");
        } else {
            ToastUtil.showToast("授权失败");
        }
    }

    /**
     * Brings the app's task to the front (an incoming call while the app is in the background).
     */
    public static void setTopApp(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) return;
        // Returns after the first task, so at most one task is moved to the front; with no tasks
        // nothing happens.
        for (ActivityManager.AppTask task : am.getAppTasks()) {
            task.moveToFront();
            return;
        }
    }

    /**
     * Full-screen viewer over the images, opened at index; a tap closes it.
     */
    public static void lookImage(Context context, int index, List<String> images) {
        if (context == null || images == null || images.isEmpty()) return;
        // The black full-screen theme gives the viewer no title bar and covers the status bar.
        Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ViewPager2 pager = new ViewPager2(context);
        pager.setBackgroundColor(Color.BLACK);
        pager.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                ImageView iv = new ImageView(parent.getContext());
                iv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
                // Tapping any page dismisses the whole dialog. The lambda captures the dialog,
                // which already exists when pages are created.
                iv.setOnClickListener(v -> dialog.dismiss());
                return new RecyclerView.ViewHolder(iv) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                // Glide.with(view) ties the load to that view, so a recycled page cancels its
                // earlier load before starting the new one.
                Glide.with(holder.itemView).load(images.get(position)).into((ImageView) holder.itemView);
            }

            @Override
            public int getItemCount() {
                return images.size();
            }
        });
        // The index is clamped into range: with 3 images, index 5 opens the last one and -1 opens
        // the first. false jumps there without a page animation.
        pager.setCurrentItem(Math.max(0, Math.min(index, images.size() - 1)), false);
        dialog.setContentView(pager);
        dialog.show();
    }

    /**
     * The same viewer for one image, a local path or a link.
     */
    public static void lookImage_havedown(Context context, String image) {
        // Wraps the single image in a one-element list and opens it at index 0.
        lookImage(context, 0, new ArrayList<>(Collections.singletonList(image)));
    }
}
