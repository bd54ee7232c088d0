// Stand-in for Agora RTC 4.x: an I420 buffer in three direct byte buffers, made by toI420().
package io.agora.base;

import java.nio.ByteBuffer;

class JavaI420Buffer implements VideoFrame.I420Buffer {
    private final int width;
    private final int height;
    private final ByteBuffer dataY;
    private final ByteBuffer dataU;
    private final ByteBuffer dataV;

    JavaI420Buffer(int width, int height) {
        this.width = width;
        this.height = height;
        int chroma = ((width + 1) / 2) * ((height + 1) / 2);
        dataY = ByteBuffer.allocateDirect(width * height);
        dataU = ByteBuffer.allocateDirect(chroma);
        dataV = ByteBuffer.allocateDirect(chroma);
    }

    /**
     * Splits a semi-planar frame (full Y plane, then interleaved chroma pairs) into I420.
     * vFirst is true for NV21 (V,U pairs) and false for NV12 (U,V pairs).
     */
    static JavaI420Buffer fromSemiPlanar(ByteBuffer src, int stride, int sliceHeight, int width, int height, boolean vFirst) {
        JavaI420Buffer out = new JavaI420Buffer(width, height);
        for (int row = 0; row < height; row++) {
            for (int col = 0; col < width; col++) {
                out.dataY.put(row * width + col, src.get(row * stride + col));
            }
        }
        int chromaWidth = (width + 1) / 2;
        int uvStart = stride * sliceHeight;
        for (int row = 0; row < (height + 1) / 2; row++) {
            for (int col = 0; col < chromaWidth; col++) {
                int at = uvStart + row * stride + col * 2;
                byte first = src.get(at);
                byte second = src.get(at + 1);
                out.dataU.put(row * chromaWidth + col, vFirst ? second : first);
                out.dataV.put(row * chromaWidth + col, vFirst ? first : second);
            }
        }
        return out;
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public VideoFrame.I420Buffer toI420() {
        // Returns this without taking a reference, unlike the SDK buffer, which is retained here
        // so that the caller's release balances; this stub has no count to keep.
        return this;
    }

    @Override
    public void release() {
    }

    @Override
    public ByteBuffer getDataY() {
        return dataY;
    }

    @Override
    public ByteBuffer getDataU() {
        return dataU;
    }

    @Override
    public ByteBuffer getDataV() {
        return dataV;
    }

    @Override
    public int getStrideY() {
        return width;
    }

    @Override
    public int getStrideU() {
        return (width + 1) / 2;
    }

    @Override
    public int getStrideV() {
        return (width + 1) / 2;
    }
}
