/*
 * Stand-in for ExoPlayer 2.8-2.11 (com.google.android.exoplayer2.LoadControl): buffering policy; the
 * plain stand-in player loads nothing.
 */
package com.google.android.exoplayer2;

public interface LoadControl {
}
