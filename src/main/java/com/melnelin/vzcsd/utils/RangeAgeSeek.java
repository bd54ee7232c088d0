package com.melnelin.vzcsd.utils;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The age range bar: 18 years plus 0..42.
 */
public class RangeAgeSeek extends RangeSeek {

    public RangeAgeSeek(Context context, AttributeSet attrs) {
        super(context, attrs, 42);
    }
}
