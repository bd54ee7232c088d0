/*
 * Keeps, in one shared instance, the latest camera frame, the best-quality face frame so far and a
 * rolling window of recent face attributes, and turns either frame into a Bitmap. setFrame must
 * come before updateBestFrame for the same frame, because the best frame is taken from the
 * current-frame fields. Frame arrays are stored by reference, so refilling an array that was
 * passed in also changes the cached frames.
 */
package face.verify;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.YuvImage;

import com.dtf.toyger.base.algorithm.TGFaceAttr;
import com.dtf.toyger.base.face.ToygerFaceAttr;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

import app.file.CameraImageUtils;

public class FaceFrameCache {
    public static FaceFrameCache instance = new FaceFrameCache();

    public int frameWidth;
    public int frameHeight;
    public int frameRotation;
    public byte[] frameData;//每帧返回的图像数据
    public int bestFrameWidth;
    public int bestFrameHeight;
    public int bestFrameRotation;
    public byte[] bestFrameData;//最佳人脸图
    public ToygerFaceAttr bestFaceAttr;

    /**
     * Null until clearFaceAttrs or clean runs; addFaceAttr drops attributes while it is null.
     */
    public ArrayList<ToygerFaceAttr> faceAttrs;//算法的属性列表

    public static FaceFrameCache getInstance() {
        return instance;
    }

    public void setFrame(byte[] frameData, int frameWidth, int frameHeight,
                         int frameRotation) {
        this.frameData = frameData;
        this.frameWidth = frameWidth;
        this.frameHeight = frameHeight;
        this.frameRotation = frameRotation;
    }

    public void clearFaceAttrs() {
        if (this.faceAttrs != null) {
            // The old list is emptied as well as replaced, so anyone still holding it sees it
            // empty.
            this.faceAttrs.clear();
        }
        faceAttrs = new ArrayList<ToygerFaceAttr>();
    }

    public void addFaceAttr(ToygerFaceAttr faceAttr) {
        if (this.faceAttrs == null) {
            return;
        }
        // Drops the oldest entry once more than 15 are held, so the window caps at 16: at size 16
        // one entry is removed, and the add brings the size back to 16.
        if (faceAttrs.size() > 15) {
            faceAttrs.remove(0);
        }
        faceAttrs.add(faceAttr);
    }

    public String getAttrArrayString() {
        String s = new String();
        if (faceAttrs != null) {
            for (int i = 0; i < faceAttrs.size(); ++i) {

                TGFaceAttr f = faceAttrs.get(i);
                // Each entry gets a ## prefix, e.g. two entries give ##a##b; a null or empty list
                // gives an empty string.
                s += ("##");
                s += f.toString();

            }
        }
        return s;
    }

    public void updateBestFrame(ToygerFaceAttr faceAttr) {

        // The first frame is taken unconditionally, even with no face in it.
        if (bestFrameData == null) {
            bestFrameData = frameData;
            bestFrameWidth = frameWidth;
            bestFrameHeight = frameHeight;
            bestFrameRotation = frameRotation;
            bestFaceAttr = faceAttr;
        } else if (bestFaceAttr != null && faceAttr.hasFace && (faceAttr.quality > bestFaceAttr.quality)) {
            bestFaceAttr = faceAttr;
            bestFrameData = frameData;
            bestFrameWidth = frameWidth;
            bestFrameHeight = frameHeight;
            bestFrameRotation = frameRotation;
        } else if (bestFaceAttr == null) {
            bestFaceAttr = faceAttr;
            bestFrameData = frameData;
            bestFrameWidth = frameWidth;
            bestFrameHeight = frameHeight;
            bestFrameRotation = frameRotation;
        }
    }

    public void clean() {
        clearFaceAttrs();
        bestFrameData = null;
        bestFaceAttr = null;
        frameData = null;
    }

    public void release() {
        clean();
    }


    public Bitmap getFrameBitmap() {
        return yuvToBitmap(frameData, frameWidth, frameHeight,
                frameRotation, true);
    }


    public Bitmap convertImageDataToImage() {
        return yuvToBitmap(bestFrameData, bestFrameWidth, bestFrameHeight,
                bestFrameRotation, false);
    }


    /**
     * Compresses the NV21 buffer to a JPEG at quality 100, decodes that at reduced size, rotates
     * it by rotation degrees and, when needProcess is set, flips it horizontally. Null data, a
     * zero width or height, or any exception yields null.
     */
    public final Bitmap yuvToBitmap(byte[] data, int width, int height,
                                    int rotation, boolean needProcess) {

        try {
            if (data == null || width == 0 || height == 0) {
                return null;
            }
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            YuvImage yuvImage = new YuvImage(data, ImageFormat.NV21, width, height, null);
            yuvImage.compressToJpeg(new Rect(0, 0, width, height), 100, baos);//JPG图片的质量[0-100],100最高
            byte[] rawImage = baos.toByteArray();

            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(rawImage, 0, rawImage.length, options);
            // The target size is half the encoded size, e.g. a 1280x720 frame asks
            // CameraImageUtils for 640x360.
            options.inSampleSize = CameraImageUtils.calculateInSampleSize(options,
                    options.outWidth / 2, options.outHeight / 2);
            options.inJustDecodeBounds = false;
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            options.inPurgeable = true;
            options.inInputShareable = true;
            Bitmap bitmap = BitmapFactory.decodeByteArray(rawImage, 0, rawImage.length, options);
            if (bitmap != null) {
                Matrix m = new Matrix();
                m.setRotate(rotation);
                // 得到旋转了degree角度的图片
                Bitmap bmRotate = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                        bitmap.getHeight(), m, false);
                if (needProcess) {//取镜像翻转
                    Matrix matrix = new Matrix();
                    matrix.setValues(new float[]{-1, 0, 0, 0, 1, 0, 0, 0, 1});
                    Bitmap bmFlipRotate = Bitmap.createBitmap(bmRotate, 0, 0, bmRotate.getWidth(),
                            bmRotate.getHeight(), matrix, true);
                    // When the rotation made no new bitmap, bmRotate is the decoded bitmap itself,
                    // so this recycles that bitmap too, and the check below then skips it.
                    bmRotate.recycle();
                    bmRotate = bmFlipRotate;
                }

                // createBitmap can return its source unchanged, so the decoded bitmap is recycled
                // only when it is not the one being returned.
                if (bitmap != bmRotate && !bitmap.isRecycled()) {
                    bitmap.recycle();
                }

                return bmRotate;
            }

        } catch (Exception e) {
        }

        return null;
    }
}
