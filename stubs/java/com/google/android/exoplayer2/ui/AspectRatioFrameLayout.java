/*
 * Stand-in for ExoPlayer 2.8-2.11 (com.google.android.exoplayer2.ui.AspectRatioFrameLayout): resize
 * modes.
 */
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Lays out as a plain FrameLayout, ignoring aspect ratio.
 */
public final class AspectRatioFrameLayout extends FrameLayout {

    public static final int RESIZE_MODE_FIT = 0;
    public static final int RESIZE_MODE_FILL = 3;

    public AspectRatioFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
