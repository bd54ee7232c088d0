// Stand-in for the face-verification SDK (com.dtf): what the camera view hands its frames to. There is
// no camera here, so no frame ever arrives.
package com.dtf.face.camera;

public interface ICameraCallback {
}
