/*
 * Stand-in for ExoPlayer 2.8-2.11 (com.google.android.exoplayer2.source.TrackGroupArray): the tracks of
 * a source, passed to Player.EventListener.onTracksChanged.
 */
package com.google.android.exoplayer2.source;

public final class TrackGroupArray {
}
