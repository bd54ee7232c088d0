/*
 * Stand-in for ExoPlayer 2.8-2.11 (com.google.android.exoplayer2.RenderersFactory): makes a player's
 * renderers; the plain stand-in player has none.
 */
package com.google.android.exoplayer2;

public interface RenderersFactory {
}
