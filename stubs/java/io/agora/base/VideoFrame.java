// Stand-in for Agora RTC 4.x: a video frame and its pixel buffers.
package io.agora.base;

import java.nio.ByteBuffer;

public class VideoFrame {

    /**
     * Declares no retain() or cropAndScale(), unlike the SDK interface; buffers here are released
     * once rather than counted.
     */
    public interface Buffer {
        int getWidth();

        int getHeight();

        I420Buffer toI420();

        void release();
    }

    public interface I420Buffer extends Buffer {
        ByteBuffer getDataY();

        ByteBuffer getDataU();

        ByteBuffer getDataV();

        int getStrideY();

        int getStrideU();

        int getStrideV();
    }

    private Buffer buffer;
    private int rotation;
    private long timestampNs;

    public VideoFrame(Buffer buffer, int rotation, long timestampNs) {
        this.buffer = buffer;
        this.rotation = rotation;
        this.timestampNs = timestampNs;
    }

    public Buffer getBuffer() {
        return buffer;
    }

    public int getRotation() {
        return rotation;
    }

    public long getTimestampNs() {
        return timestampNs;
    }

    /**
     * The old buffer is released; the frame keeps the new one.
     */
    public void replaceBuffer(Buffer buffer, int rotation, long timestampNs) {
        this.buffer.release();
        this.buffer = buffer;
        this.rotation = rotation;
        this.timestampNs = timestampNs;
    }
}
