/*
 * Stand-in for ExoPlayer 2.8-2.11 (com.google.android.exoplayer2.upstream.DataSource): a byte source;
 * Factory makes them for a media source.
 */
package com.google.android.exoplayer2.upstream;

public interface DataSource {

    interface Factory {
    }
}
