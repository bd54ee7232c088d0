// Stand-in for Agora RTC 4.x: an NV12 frame buffer (Y plane, then U,V pairs).
package io.agora.base;

import java.nio.ByteBuffer;

public class NV12Buffer implements VideoFrame.Buffer {
    private final int width;
    private final int height;
    private final int stride;
    private final int sliceHeight;
    private final ByteBuffer buffer;
    private Runnable releaseCallback;

    public NV12Buffer(int width, int height, int stride, int sliceHeight, ByteBuffer buffer, Runnable releaseCallback) {
        this.width = width;
        this.height = height;
        this.stride = stride;
        this.sliceHeight = sliceHeight;
        this.buffer = buffer;
        this.releaseCallback = releaseCallback;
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
        return JavaI420Buffer.fromSemiPlanar(buffer, stride, sliceHeight, width, height, false);
    }

    /**
     * Runs the release callback once.
     */
    @Override
    public void release() {
        if (releaseCallback != null) {
            Runnable callback = releaseCallback;
            releaseCallback = null;
            callback.run();
        }
    }
}
