/*
 * Stand-in for ExoPlayer 2.8-2.11 (com.google.android.exoplayer2.video.VideoListener): video size and
 * first-frame events (the stand-in player renders no frames).
 */
package com.google.android.exoplayer2.video;

public interface VideoListener {
    default void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
    }

    default void onRenderedFirstFrame() {
    }
}
