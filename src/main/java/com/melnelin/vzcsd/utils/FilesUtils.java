package com.melnelin.vzcsd.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;

public class FilesUtils {

    /**
     * Writes the bitmap as JPEG to path; false when it cannot be written.
     */
    public static boolean saveFile(Bitmap bitmap, String path) {
        File file = new File(path);
        File dir = file.getParentFile();
        if (dir != null && !dir.exists()) dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * A new file name in the app's pictures folder, e.g. ".../Pictures/1700000000000.jpg".
     */
    public static String getImagePath(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) dir = new File(context.getFilesDir(), Environment.DIRECTORY_PICTURES);
        return new File(dir, System.currentTimeMillis() + ".jpg").getPath();
    }
}
