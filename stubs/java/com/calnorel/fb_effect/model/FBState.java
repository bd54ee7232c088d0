// Stand-in for the face-beauty SDK's UI module: the panel's shared state (theme, pages shown).
package com.calnorel.fb_effect.model;

public class FBState {
    public static boolean isDark = true;
    public static FBViewState currentSecondViewState;
    public static FBViewState currentSliderViewState;
}
