// Stand-in for the face-verification SDK's camera settings (imported under the alias package "camera").
package camera;

public class CameraConfig {
    public static int previewSize = 640;
}
