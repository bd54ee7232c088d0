// Stand-in for lcw ImagePicker fork (com.lcw.library.imagepicker.cropimage.SingleCropActivity): crops the
// image given under PATH to its centre square (longest side at most 1080 px), saves it as a JPEG in the
// app cache and returns RESULTTCODE with the new file under PATH. Without a path, or if the image cannot
// be read, it returns RESULT_CANCELED. No crop UI.
package com.lcw.library.imagepicker.cropimage;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class SingleCropActivity extends Activity {

    public static final int REQUESTCODE = 0x3a01;
    public static final int RESULTTCODE = 0x3a02;
    public static final String PATH = "path";

    private static final int MAX_SIDE = 1080;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String path = getIntent().getStringExtra(PATH);
        setResult(RESULT_CANCELED);
        if (path != null) {
            try {
                File cropped = cropSquare(path);
                setResult(RESULTTCODE, new Intent().putExtra(PATH, cropped.getPath()));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        finish();
    }

    private File cropSquare(String path) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (Math.min(options.outWidth, options.outHeight) / sample > MAX_SIDE * 2) {
            sample *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap source = BitmapFactory.decodeFile(path, options);
        if (source == null) throw new IOException("cannot decode " + path);
        int side = Math.min(source.getWidth(), source.getHeight());
        Bitmap square = Bitmap.createBitmap(source, (source.getWidth() - side) / 2, (source.getHeight() - side) / 2, side, side);
        if (side > MAX_SIDE) {
            square = Bitmap.createScaledBitmap(square, MAX_SIDE, MAX_SIDE, true);
        }
        File target = new File(getCacheDir(), "crop_" + System.currentTimeMillis() + ".jpg");
        OutputStream out = new FileOutputStream(target);
        try {
            square.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } finally {
            out.close();
        }
        return target;
    }
}
