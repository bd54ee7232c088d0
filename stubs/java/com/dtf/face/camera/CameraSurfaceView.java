// Stand-in for the face-verification SDK (com.dtf): the camera preview view. It is a device: this
// machine has no camera, so the view opens none and has no camera interface.
package com.dtf.face.camera;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

import camera.CameraInterface;

public class CameraSurfaceView extends SurfaceView {
    private ICameraCallback cameraCallback;

    public CameraSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init(Activity activity, boolean frontCamera, boolean autoRotate, Object params) {
    }

    public void setCameraCallback(ICameraCallback callback) {
        this.cameraCallback = callback;
    }

    public CameraInterface getCameraInterface() {
        return null;
    }
}
