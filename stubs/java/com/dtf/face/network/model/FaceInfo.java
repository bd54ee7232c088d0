// Stand-in for the face-verification SDK (com.dtf): where the face is in a captured image.
package com.dtf.face.network.model;

import android.graphics.Rect;

public class FaceInfo {
    public String confidence;
    public Rect rect;
    public String feaVersion;
}
