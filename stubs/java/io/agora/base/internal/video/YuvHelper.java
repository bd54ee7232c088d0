// Stand-in for Agora RTC 4.x: YUV conversion, done in Java instead of native code.
package io.agora.base.internal.video;

import java.nio.ByteBuffer;

public class YuvHelper {

    /**
     * Writes a packed NV12 frame into dst: width*height Y bytes, then U,V pairs for each 2x2 block.
     * Absolute indexes are used, so no buffer position changes.
     */
    public static void I420ToNV12(ByteBuffer srcY, int srcStrideY, ByteBuffer srcU, int srcStrideU,
                                  ByteBuffer srcV, int srcStrideV, ByteBuffer dst, int width, int height) {
        for (int row = 0; row < height; row++) {
            for (int col = 0; col < width; col++) {
                dst.put(row * width + col, srcY.get(row * srcStrideY + col));
            }
        }
        int chromaWidth = (width + 1) / 2;
        int uvStart = width * height;
        for (int row = 0; row < (height + 1) / 2; row++) {
            for (int col = 0; col < chromaWidth; col++) {
                int at = uvStart + row * chromaWidth * 2 + col * 2;
                dst.put(at, srcU.get(row * srcStrideU + col));
                dst.put(at + 1, srcV.get(row * srcStrideV + col));
            }
        }
    }
}
