// Stand-in for the face-verification SDK's bitmap helper (imported under the alias package
// "faceverify"): a box blur of the given radius, in place when the bitmap may be reused.
package faceverify;

import android.graphics.Bitmap;

public class BitmapUtils {

    public static Bitmap blur(Bitmap source, int radius, boolean canReuse) {
        Bitmap bitmap = canReuse && source.isMutable() ? source : source.copy(Bitmap.Config.ARGB_8888, true);
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        int[] out = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int a = 0, r = 0, g = 0, b = 0, n = 0;
                for (int dy = -radius; dy <= radius; dy++) {
                    for (int dx = -radius; dx <= radius; dx++) {
                        int px = x + dx, py = y + dy;
                        if (px >= 0 && px < w && py >= 0 && py < h) {
                            int c = pixels[py * w + px];
                            a += c >>> 24;
                            r += (c >> 16) & 0xff;
                            g += (c >> 8) & 0xff;
                            b += c & 0xff;
                            n++;
                        }
                    }
                }
                out[y * w + x] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | (b / n);
            }
        }
        bitmap.setPixels(out, 0, w, 0, 0, w, h);
        return bitmap;
    }
}
