/*
 * Captures what a view currently shows as a bitmap and saves it as an image after going through a
 * storage permission flow. screenShots asks for WRITE_EXTERNAL_STORAGE; when that flow finishes,
 * it calls getCacheBitmap and hands the bitmap to FilesUtils for saving. A toast is shown only
 * when the save succeeds.
 */
package com.melnelin.vzcsd.utils;

import android.Manifest;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import com.melnelin.vzcsd.R;

import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import me.weyye.hipermission.PermissionItem;

public class ScreenShotsUtils {
    /**
     * 将控件转化为bitmap
     */
    public static Bitmap getCacheBitmap(View view) {
        // 打开图像缓存
        view.setDrawingCacheEnabled(true);
        // 构建缓存
        view.buildDrawingCache(true);
        // 获取缓存bitmap
        Bitmap bitmap = view.getDrawingCache();
        // 将缓存的图片复制到新的bitmap对象
        Bitmap ret = null;
        // If no cache bitmap could be built, this returns null and drawing cache stays enabled on
        // the view.
        if (bitmap != null) {
            // A copy is made so the result stays usable after the view's cache is turned off and
            // released.
            ret = Bitmap.createBitmap(bitmap);
            // 关闭视图的缓存图像
            view.setDrawingCacheEnabled(false);
        }
        return ret;
    }

    public static void screenShots(Context context, View view) {
        List<PermissionItem> list = new ArrayList<>();
        list.add(new PermissionItem(Manifest.permission.WRITE_EXTERNAL_STORAGE, "存储", R.drawable.permission_ic_storage));
        PersissionUtils.setOnPermissionInter(new PermissionInter() {
            @Override
            public void onDeny() {
                Logger.d(" onDeny ");
            }

            @Override
            public void onGuarantee() {
                Logger.d(" onGuarantee ");
            }

            @Override
            public void onFinish() {
                Logger.d(" onFinish ");
                // The view is captured when the permission flow finishes, not when screenShots is
                // called, so any changes made to the view in the meantime are included.
                Bitmap bitmap = getCacheBitmap(view);
                if (bitmap != null) {
                    // A failed save, or a null capture, ends silently with no message.
                    if (FilesUtils.saveFile(bitmap, FilesUtils.getImagePath(context))) {
                        ToastUtil.showToast("保存成功!");
                    }
                }

            }

            @Override
            public void onClose() {
                Logger.d(" onClose ");
            }
        });
        PersissionUtils.setPermissionList(context, list);
    }
}
