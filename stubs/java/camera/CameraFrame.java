// Stand-in for the face-verification SDK's camera frame (imported under the alias package "camera"):
// one NV21 preview frame with its size and rotation.
package camera;

import java.nio.ByteBuffer;

public class CameraFrame {
    private final ByteBuffer colorData;
    private final int previewWidth;
    private final int previewHeight;
    private final int rotateAngle;

    public CameraFrame(ByteBuffer colorData, int previewWidth, int previewHeight, int rotateAngle) {
        this.colorData = colorData;
        this.previewWidth = previewWidth;
        this.previewHeight = previewHeight;
        this.rotateAngle = rotateAngle;
    }

    public ByteBuffer getColorData() {
        return colorData;
    }

    public int getPreviewWidth() {
        return previewWidth;
    }

    public int getPreviewHeight() {
        return previewHeight;
    }

    public int getRotateAngle() {
        return rotateAngle;
    }
}
