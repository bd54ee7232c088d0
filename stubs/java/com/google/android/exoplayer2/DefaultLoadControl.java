/*
 * Stand-in for ExoPlayer 2.8-2.11 (com.google.android.exoplayer2.DefaultLoadControl).
 */
package com.google.android.exoplayer2;

public class DefaultLoadControl implements LoadControl {
}
