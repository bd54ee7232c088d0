// Stand-in for the face-verification SDK's liveness engine (com.dtf.toyger): what its algorithm
// found in a frame.
package com.dtf.toyger.base.algorithm;

import android.graphics.RectF;

public class TGFaceAttr {
    public boolean hasFace;
    public RectF faceRegion;
    public float confidence;
    public float quality;

    @Override
    public String toString() {
        return "hasFace=" + hasFace + ",faceRegion=" + faceRegion + ",confidence=" + confidence + ",quality=" + quality;
    }
}
