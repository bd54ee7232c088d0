/*
 * Stand-in for ExoPlayer 2.8-2.11 (com.google.android.exoplayer2.upstream.DefaultDataSourceFactory):
 * local or network data, with a user agent.
 */
package com.google.android.exoplayer2.upstream;

import android.content.Context;

public final class DefaultDataSourceFactory implements DataSource.Factory {

    private final String userAgent;

    public DefaultDataSourceFactory(Context context, String userAgent) {
        this.userAgent = userAgent;
    }
}
