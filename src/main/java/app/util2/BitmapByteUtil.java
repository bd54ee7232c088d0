/*
 * Converts between raw byte arrays with four bytes per pixel and ARGB_8888 bitmaps.
 * bytesToArgbInts packs each group of four bytes into one opaque colour int, createBitmap builds a
 * bitmap from those ints, and bitmapToBytes copies a bitmap's pixel buffer back out to bytes.
 */
package app.util2;

import android.graphics.Bitmap;

import java.nio.ByteBuffer;

public class BitmapByteUtil {



    /**
     * Returns the byte as an unsigned value, because the high nibble times 16 plus the low nibble
     * rebuilds it: 0x3A gives 3*16+10 = 58, and -1 gives 255.
     */
    public static int swapNibbles(byte b) {
        int unsignedByte = b & 0xFF; // 强制按位与0xFF，确保是非负数
        return ((unsignedByte >> 4) & 0x0F) * 0x10 + (unsignedByte & 0x0F);
    }


    public static Bitmap createBitmap(int width, int height, byte[] bytes) {
        int[] colors = bytesToArgbInts(bytes);
        if (colors == null) {
            return null;
        }
        // Android needs colors to hold at least width*height entries, so a byte array that is too
        // short makes this call throw.
        return Bitmap.createBitmap(colors, 0, width, width, height, Bitmap.Config.ARGB_8888);
    }

    public static byte[] bitmapToBytes(Bitmap bitmap) {
        if (bitmap.getConfig() != Bitmap.Config.ARGB_8888) {
            throw new IllegalArgumentException("Bitmap must be in ARGB_8888 format");
        }

        ByteBuffer buffer = ByteBuffer.allocate(bitmap.getByteCount());
        bitmap.copyPixelsToBuffer(buffer);
        byte[] bgra = buffer.array();
        byte[] byteArray = new byte[bgra.length];
        int pixelCount = bgra.length / 4;

        for (int i = 0; i < pixelCount; i++) {
            byteArray[i * 4] = bgra[i * 4];
            byteArray[i * 4 + 1] = bgra[i * 4 + 1];
            byteArray[i * 4 + 2] = bgra[i * 4 + 2];
            byteArray[i * 4 + 3] = bgra[i * 4 + 3];
        }
        return byteArray;
    }


    public static int[] bytesToArgbInts(byte[] data) {
        int length = data.length;
        if (length == 0) {
            return null;
        }

        // 判断是否有残缺的最后像素
        boolean isExistResidualValue = length % 4 != 0;
        // Rounds the pixel count up, so 6 bytes give 2 colours, and the second of them is the
        // partial pixel.
        int[] colors = new int[isExistResidualValue ? length / 4 + 1 : length / 4];

        if (isExistResidualValue) {
            // 处理完整的像素
            for (int i = 0; i < colors.length - 1; i++) {
                int index = i * 4;
                // Byte 0 becomes red, byte 1 green, byte 2 blue and byte 3 the alpha bits, but
                // OR-ing 0xff000000 forces alpha to fully opaque whatever byte 3 holds.
                colors[i] = swapNibbles(data[index]) << 16 | swapNibbles(data[index + 1]) << 8 | swapNibbles(data[index + 2]) | swapNibbles(data[index + 3]) << 24 | 0xff000000; // 补全 Alpha
            }
            // 处理残缺的像素，补全为黑色
            int lastIndex = colors.length - 1;
            colors[lastIndex] = 0xff000000; // 黑色
        } else {
            // 处理完整的像素
            for (int i = 0; i < colors.length; i++) {
                int index = i * 4;
                colors[i] = swapNibbles(data[index]) << 16 | swapNibbles(data[index + 1]) << 8 | swapNibbles(data[index + 2]) | swapNibbles(data[index + 3]) << 24 | 0xff000000; // 补全 Alpha
            }
        }

        return colors;
    }
}
