// Stand-in for Agora's video-capture helper module (from its beauty samples): there is no camera on
// this JVM, so capture never starts, no frame is delivered and the state listener is never called.
package io.agora.capture.video.camera;

import android.content.Context;
import android.view.SurfaceView;

public class CameraVideoManager {

    public CameraVideoManager(Context context) {
    }

    public void setCameraStateListener(VideoCapture.VideoCaptureStateListener listener) {
    }

    public void setPictureSize(int width, int height) {
    }

    public void setFrameRate(int frameRate) {
    }

    public void setFacing(int facing) {
    }

    public void setLocalPreviewMirror(int mirrorMode) {
    }

    public void setLocalPreview(SurfaceView surfaceView) {
    }

    public void startCapture() {
    }

    public void stopCapture() {
    }

    public void switchCamera() {
    }
}
