/*
 * Turns camera preview frames into byte arrays, byte buffers and rotated bitmaps, and computes
 * power-of-two decode sample sizes. cameraDataToByte copies a frame's color buffer, and
 * toBufferList wraps one such copy per frame. toBitmap instead reads the buffer's backing array as
 * NV21, passes it through JPEG and applies the frame's rotation angle. All methods are static and
 * share no state.
 */
package app.file;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.YuvImage;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ReadOnlyBufferException;
import java.util.ArrayList;
import java.util.List;

import camera.CameraFrame;

public class CameraImageUtils {

    /**
     * Prefers to copy the buffer's whole backing array, which leaves the buffer's position
     * untouched. When no array is accessible it falls back to a relative get of the remaining
     * bytes, which moves the position to the limit.
     */
    public static byte[] cameraDataToByte(CameraFrame frame) {
        ByteBuffer buffer = frame.getColorData();
        byte[] data = null;
        try {
            byte[] array = buffer.array();
            data = new byte[array.length];
            System.arraycopy(array, 0, data, 0, array.length);
        } catch (ReadOnlyBufferException e) {
            // read-only buffer has no accessible array, copy the remaining bytes
            if (data == null) {
                data = new byte[buffer.remaining()];
                buffer.get(data);
            }
        } catch (UnsupportedOperationException e) {
            // can't access array from ByteBuffer
            if (data == null) {
                data = new byte[buffer.remaining()];
                buffer.get(data);
            }
        } catch (Throwable e) {
            // On any other failure the remaining bytes are consumed, so the position ends at the
            // limit, and then the error is rethrown.
            if (data == null) {
                buffer.get(new byte[buffer.remaining()]);
            }
            throw e;
        }
        return data;
    }

    /** 计算 BitmapFactory.Options之类的 inSampleSize */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // Raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        // Doubles while both halved dimensions still reach the request. For 4000x3000 requested at
        // 1000x750 it goes 1, 2, 4 and stops because 2000/4 is below 1000, giving 4.
        if (height > reqHeight || width > reqWidth) {
            final int halfHeight = height / 2;
            final int halfWidth = width / 2;

            while ((halfHeight / inSampleSize) >= reqHeight && (halfWidth / inSampleSize) >= reqWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }

    /**
     * Returns null for a null frame, an undecodable JPEG or any thrown error, so callers must
     * check the result.
     */
    public static Bitmap toBitmap(CameraFrame cameraFrame) {

        if (cameraFrame == null) {
            return null;
        }

        // 转换 Camera 出来的 data 为 bitmap
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        try {
            final ByteBuffer colorData = cameraFrame.getColorData();
            final byte[] array = colorData.array();
            YuvImage yuvImage = new YuvImage(array, ImageFormat.NV21, cameraFrame.getPreviewWidth(), cameraFrame.getPreviewHeight(), null);

            yuvImage.compressToJpeg(new Rect(0, 0, cameraFrame.getPreviewWidth(), cameraFrame.getPreviewHeight()), 100, baos);
            byte[] rawImage = baos.toByteArray();
            Bitmap bitmap = BitmapFactory.decodeByteArray(rawImage, 0, rawImage.length);

            if (bitmap == null) {
                return null;
            }

            Bitmap rotateBitmap;
            Matrix matrix = new Matrix();
            matrix.setRotate(cameraFrame.getRotateAngle());
            // createBitmap can return the source itself when no transform applies, so the original
            // is recycled only when a distinct bitmap comes back.
            rotateBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);

            if (rotateBitmap != bitmap && !bitmap.isRecycled()) {
                bitmap.recycle();
            }

            return rotateBitmap;

        } catch (Throwable t) {
            return null;
        } finally {
            IoUtils.safeClose(baos);
        }
    }

    public static ArrayList<ByteBuffer> toBufferList(List<CameraFrame> cameraFrames) {
        if (cameraFrames == null) {
            return new ArrayList<>();
        }

        ArrayList<ByteBuffer> bufferArrayList = new ArrayList<>();
        for (CameraFrame frame : cameraFrames) {
            byte[] bytes = cameraDataToByte(frame);
            ByteBuffer buffer = ByteBuffer.wrap(bytes);
            bufferArrayList.add(buffer);
        }

        return bufferArrayList;
    }
}
