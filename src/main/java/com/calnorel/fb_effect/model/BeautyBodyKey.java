/*
 * Lists eight body beauty adjustment keys as lowercase constants.
 */
package com.calnorel.fb_effect.model;

public enum BeautyBodyKey {
    long_legs,
    slimming_down,
    slender_waist,
    beautiful_shoulder,
    hip_repair,
    thin_thigh,
    swan_neck,
    breast_augmentation
}
