// Stand-in for the face-beauty SDK: pixel formats of the buffers the renderer takes.
package com.calnorel.facebeauty.model;

public enum FBFormatEnum {
    FBFormatNV12(0), FBFormatNV21(1);

    private final int value;

    FBFormatEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
