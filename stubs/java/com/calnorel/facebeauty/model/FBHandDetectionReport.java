// Stand-in for the face-beauty SDK: one detected hand. No detector runs here, so none is ever made.
package com.calnorel.facebeauty.model;

public class FBHandDetectionReport {
}
