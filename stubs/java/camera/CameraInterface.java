// Stand-in for the face-verification SDK's camera interface (imported under the alias package
// "camera"): the opened camera and its preview.
package camera;

import android.hardware.Camera;

public interface CameraInterface {
    Camera getCamera();

    void stopPreview();
}
