/*
 * Checks runtime permissions and runs permission requests. Each request shows an explanation
 * dialog first. The check methods return true only when every listed permission is already
 * granted. The request methods first show a PermissionTipDialog. They then ask for permissions
 * through RxPermissions and pass the combined Boolean to the caller's consumer.
 */
package com.melnelin.vzcsd.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.melnelin.vzcsd.dialog.PermissionTipDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;

import com.orhanobut.logger.Logger;
import io.reactivex.functions.Consumer;

public class PermissionUtils {
    /**
     * 检查读取存储、相机、录音权限
     */
    public static boolean checkAllPermission(Context context) {
        // All three permissions must be granted, and the && short-circuits at the first one that
        // is not.
        return ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED ;
    }


    public static boolean checkStorePermission(Context context) {

        // Needs both read and write external storage.
        return ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED ;
    }


    public static void checkVideoPermission(final FragmentActivity context, Consumer<Boolean> consumer) {
        // A finishing or destroyed activity returns at once, and the consumer is never called.
        if (context == null || context.isFinishing() || context.isDestroyed()) {
            return;
        }
        // The tip stays on screen while the system prompt is open, and is dismissed when the
        // result arrives.
        PermissionTipDialog topDialog = new PermissionTipDialog(context, "相机本地存储权限使用说明:\n用于拍照,录制视频,图片上传,本地图片存储等场景");
        topDialog.show();

        // Requesting several permissions emits a single Boolean, which is true only if every one
        // is granted.
        new RxPermissions(context).request(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                // The activity may have finished while the prompt was open. In that case the
                // result is dropped, and the dialog is not dismissed here.
                if (context == null || context.isFinishing() || context.isDestroyed()) {
                    Logger.d(" accept null ");
                    return;
                }
                topDialog.dismiss();
                Logger.d(" aBoolean = " + aBoolean);
                if (consumer != null) {
                    consumer.accept(aBoolean);
                }

            }
        });

    }

    /**
     * Follows the same flow as checkVideoPermission, but requests only RECORD_AUDIO and shows its
     * own explanation text.
     */
    public static void checkSoundPermission(final FragmentActivity context, Consumer<Boolean> consumer) {
        if (context == null || context.isFinishing() || context.isDestroyed()) {
            return;
        }
        PermissionTipDialog topDialog = new PermissionTipDialog(context, "录音权限使用说明:\n获取权限用于录制语音发布语音等场景");

        topDialog.show();

        new RxPermissions(context).request(Manifest.permission.RECORD_AUDIO).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                // A finished or destroyed activity drops the result before the dialog is dismissed
                // or the consumer is called.
                if (context == null || context.isFinishing() || context.isDestroyed()) {
                    Logger.d(" accept null ");
                    return;
                }
                topDialog.dismiss();
                if (consumer != null) {
                    consumer.accept(aBoolean);
                }

            }
        });

    }
}
