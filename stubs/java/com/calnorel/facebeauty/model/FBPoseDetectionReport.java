// Stand-in for the face-beauty SDK: one detected pose. No detector runs here, so none is ever made.
package com.calnorel.facebeauty.model;

public class FBPoseDetectionReport {
}
