// Stand-in for the face-beauty SDK: AI processors that can be loaded.
package com.calnorel.facebeauty.model;

public enum FBAIEnum {
    AINeonFace(0), AINeonHair(1);

    private final int value;

    FBAIEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
