/*
 * Stand-in for ExoPlayer 2.8-2.11 (com.google.android.exoplayer2.DefaultRenderersFactory).
 */
package com.google.android.exoplayer2;

import android.content.Context;

/**
 * The context is ignored here, unlike ExoPlayer, which builds renderers with it.
 */
public class DefaultRenderersFactory implements RenderersFactory {

    public DefaultRenderersFactory(Context context) {
    }
}
