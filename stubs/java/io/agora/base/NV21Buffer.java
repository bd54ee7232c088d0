// Stand-in for Agora RTC 4.x: an NV21 frame buffer (Y plane, then V,U pairs) in a byte array.
package io.agora.base;

import java.nio.ByteBuffer;

public class NV21Buffer implements VideoFrame.Buffer {
    private final byte[] data;
    private final int width;
    private final int height;
    private Runnable releaseCallback;

    public NV21Buffer(byte[] data, int width, int height, Runnable releaseCallback) {
        this.data = data;
        this.width = width;
        this.height = height;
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
        return JavaI420Buffer.fromSemiPlanar(ByteBuffer.wrap(data), width, height, width, height, true);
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
