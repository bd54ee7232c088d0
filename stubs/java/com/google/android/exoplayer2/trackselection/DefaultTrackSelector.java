/*
 * Stand-in for ExoPlayer 2.8-2.11 (com.google.android.exoplayer2.trackselection.DefaultTrackSelector).
 */
package com.google.android.exoplayer2.trackselection;

/**
 * Holds no selection logic, unlike ExoPlayer's.
 */
public class DefaultTrackSelector extends TrackSelector {
}
