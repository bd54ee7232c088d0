/*
 * Stand-in for ExoPlayer 2.8-2.11 (com.google.android.exoplayer2.trackselection.TrackSelector).
 */
package com.google.android.exoplayer2.trackselection;

public abstract class TrackSelector {
}
