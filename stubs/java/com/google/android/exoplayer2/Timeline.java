/*
 * Stand-in for ExoPlayer 2.8-2.11 (com.google.android.exoplayer2.Timeline): the media structure,
 * passed to Player.EventListener.onTimelineChanged; the stand-in player never builds one.
 */
package com.google.android.exoplayer2;

public abstract class Timeline {
}
