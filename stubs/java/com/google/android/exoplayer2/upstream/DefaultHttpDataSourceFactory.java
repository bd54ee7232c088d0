/*
 * Stand-in for ExoPlayer 2.8-2.11 (com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory):
 * HTTP data with a user agent.
 */
package com.google.android.exoplayer2.upstream;

public final class DefaultHttpDataSourceFactory implements DataSource.Factory {

    private final String userAgent;

    public DefaultHttpDataSourceFactory(String userAgent) {
        this.userAgent = userAgent;
    }
}
