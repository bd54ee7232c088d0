package app.util;

import android.content.Context;

import com.calnorel.facebeauty.FaceBeauty;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 资源复制工具类
 */
public class ResourceCopier {

    private static final String LOG_TAG = "FBResource";

    public static void initResources(Context context) {

        // 复制特效资源
        String effectFolder = FaceBeauty.getEffectDir(context);
        // Files already at the destination are kept, so changed assets never replace an earlier
        // copy.
        copyAssetRecursive(context, "fbeffect", effectFolder);

        // 创建资源放置文件夹
        File folder = new File(FaceBeauty.getResourceRoot(context));
        // mkdir creates only the last folder, so its parent must already exist.
        if (!folder.exists()) {
            folder.mkdir();
        }
    }

    /**
     * 将资源文件复制到指定路径
     *
     * @param context Context实例
     * @param assetDir 资源文件路径
     * @param destDir 目标文件路径
     */
    private static void copyAssetRecursive(Context context, String assetDir, String destDir) {

        // 名称中不含"."的视为文件夹，否则视为文件
        if (!assetDir.contains(".")) {
            // 创建目标文件夹
            new File(destDir).mkdirs();
            // If listing fails, this stays empty and the loop below does nothing.
            String[] files = new String[0];
            try {
                // assets目录下列出的所有文件和文件夹
                files = context.getAssets().list(assetDir);
            } catch (IOException e) {
                Logger.logError(LOG_TAG, "getAssets().list failed" + e);
            }
            for (String fileName : files) {
                copyAssetRecursive(context, assetDir + "/" + fileName, destDir + "/" + fileName);
            }
        } else {
            File destFile = new File(destDir);
            // 如果目标文件已存在，则跳过复制
            if (destFile.exists()) {
                // Only existence is checked, not size or content.
                return;
            }

            BufferedInputStream is = null;
            BufferedOutputStream bos = null;
            try {
                // 读取assets目录下的文件
                is = new BufferedInputStream(context.getAssets().open(assetDir));
                // 写入目标文件
                bos = new BufferedOutputStream(new FileOutputStream(destFile));
                // Copies in 1024-byte chunks until read returns -1 at end of stream.
                byte[] buffer = new byte[1024];
                int count = 0;
                while ((count = is.read(buffer)) != -1)
                    bos.write(buffer, 0, count);
                bos.flush();
            } catch (IOException e) {
                // Failures are only logged; callers are never told a file was not copied.
                Logger.logError(LOG_TAG, "close,e:" + e);
            } finally {
                // Each stream is closed in its own try, so a failed close still lets the other
                // close.
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException e) {
                        Logger.logError(LOG_TAG, "is close,e:" + e);
                    }
                }
                if (bos != null) {
                    try {
                        bos.close();
                    } catch (IOException e) {
                        Logger.logError(LOG_TAG, "fos close,e:" + e);
                    }
                }
            }
        }
    }
}
