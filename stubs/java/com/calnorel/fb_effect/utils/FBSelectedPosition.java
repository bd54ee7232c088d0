// Stand-in for the face-beauty SDK's UI module: the item whose selection changed last (-1: none).
package com.calnorel.fb_effect.utils;

public class FBSelectedPosition {
    public static int POSITION_MASK = -1;
}
