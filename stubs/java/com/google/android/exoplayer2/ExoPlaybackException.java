/*
 * Stand-in for ExoPlayer 2.8-2.11 (com.google.android.exoplayer2.ExoPlaybackException): a playback
 * failure reported to Player.EventListener.onPlayerError.
 */
package com.google.android.exoplayer2;

public final class ExoPlaybackException extends Exception {

    ExoPlaybackException(String message) {
        super(message);
    }
}
