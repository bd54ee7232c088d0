// Stand-in for the face-beauty SDK: one detected face. No detector runs here, so none is ever made.
package com.calnorel.facebeauty.model;

public class FBFaceDetectionReport {
}
