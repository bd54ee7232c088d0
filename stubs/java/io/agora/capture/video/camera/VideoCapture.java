// Stand-in for Agora's video-capture helper module (from its beauty samples): capture state callbacks.
package io.agora.capture.video.camera;

public class VideoCapture {

    public interface VideoCaptureStateListener {
        void onFirstCapturedFrame(int width, int height);

        void onCameraCaptureError(int error, String message);

        void onCameraClosed();
    }
}
