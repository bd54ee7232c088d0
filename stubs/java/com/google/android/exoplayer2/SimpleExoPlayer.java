/*
 * Stand-in for ExoPlayer 2.8-2.11 (com.google.android.exoplayer2.SimpleExoPlayer): a plain renderer
 * stand-in with no decoder. prepare(..) goes to STATE_BUFFERING, then (on the main thread) reports an
 * ExoPlaybackException and returns to STATE_IDLE; it never renders a frame. Play-when-ready, volume,
 * stop and release work as state.
 */
package com.google.android.exoplayer2;

import android.os.Handler;
import android.os.Looper;

import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.video.VideoListener;

import java.util.ArrayList;
import java.util.List;

public class SimpleExoPlayer implements Player {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<EventListener> listeners = new ArrayList<>();
    private final List<VideoListener> videoListeners = new ArrayList<>();
    private int playbackState = STATE_IDLE;
    private boolean playWhenReady;
    private float volume = 1f;
    private MediaSource mediaSource;

    SimpleExoPlayer() {
    }

    @Override
    public void addListener(EventListener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeListener(EventListener listener) {
        listeners.remove(listener);
    }

    public void addVideoListener(VideoListener listener) {
        videoListeners.add(listener);
    }

    public void removeVideoListener(VideoListener listener) {
        videoListeners.remove(listener);
    }

    @Override
    public int getPlaybackState() {
        return playbackState;
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        if (this.playWhenReady != playWhenReady) {
            this.playWhenReady = playWhenReady;
            notifyState();
        }
    }

    /**
     * The volume is stored but never read, so none is applied, unlike ExoPlayer, which sets it on
     * its audio renderers.
     */
    public void setVolume(float volume) {
        this.volume = volume;
    }

    /**
     * Unlike ExoPlayer, which loads and decodes the source, this always fails and ignores both
     * reset flags. The posted task reports the error and goes to idle, unless stop, release or
     * another prepare has already replaced the source.
     */
    public void prepare(final MediaSource mediaSource, boolean resetPosition, boolean resetState) {
        this.mediaSource = mediaSource;
        setState(STATE_BUFFERING);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (SimpleExoPlayer.this.mediaSource != mediaSource) {
                    return;
                }
                ExoPlaybackException error = new ExoPlaybackException("No decoder in the ExoPlayer stand-in");
                for (EventListener l : new ArrayList<>(listeners)) {
                    l.onPlayerError(error);
                }
                SimpleExoPlayer.this.mediaSource = null;
                setState(STATE_IDLE);
            }
        });
    }

    public void stop(boolean reset) {
        mediaSource = null;
        setState(STATE_IDLE);
    }

    @Override
    public void release() {
        mediaSource = null;
        playbackState = STATE_IDLE;
        listeners.clear();
        videoListeners.clear();
        handler.removeCallbacksAndMessages(null);
    }

    private void setState(int state) {
        if (playbackState != state) {
            playbackState = state;
            notifyState();
        }
    }

    private void notifyState() {
        for (EventListener l : new ArrayList<>(listeners)) {
            l.onPlayerStateChanged(playWhenReady, playbackState);
        }
    }
}
