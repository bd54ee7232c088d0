// Stand-in for the face-beauty SDK: filter kinds for setFilter.
package com.calnorel.facebeauty.model;

public enum FBFilterEnum {
    FBFilterBeauty(0),
    FBFilterEffect(1);

    private final int value;

    FBFilterEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
