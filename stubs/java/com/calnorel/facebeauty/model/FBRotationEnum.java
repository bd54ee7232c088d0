// Stand-in for the face-beauty SDK: rotation of the frames given to the renderer.
package com.calnorel.facebeauty.model;

public enum FBRotationEnum {
    FBRotationClockwise270(270);

    private final int value;

    FBRotationEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
