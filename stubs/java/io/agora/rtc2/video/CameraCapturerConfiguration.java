// Stand-in for Agora RTC 4.x: which camera the engine captures from.
package io.agora.rtc2.video;

public class CameraCapturerConfiguration {
    public enum CAMERA_DIRECTION {
        CAMERA_FRONT
    }

    public CAMERA_DIRECTION cameraDirection;

    public CameraCapturerConfiguration(CAMERA_DIRECTION cameraDirection) {
        this.cameraDirection = cameraDirection;
    }
}
