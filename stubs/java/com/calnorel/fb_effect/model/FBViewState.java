// Stand-in for the face-beauty SDK's UI module: which panel page is shown.
package com.calnorel.fb_effect.model;

public enum FBViewState {
    BEAUTY,
    FILTER,
    FILTER_EFFECT,
    LIGHT_MAKEUP
}
