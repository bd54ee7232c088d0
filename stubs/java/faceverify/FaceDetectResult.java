// Stand-in for the face-verification SDK's face detection result (imported under the alias package
// "faceverify"): where the face is in the frame.
package faceverify;

import android.graphics.Rect;

public class FaceDetectResult {
    public Rect faceRect;
}
