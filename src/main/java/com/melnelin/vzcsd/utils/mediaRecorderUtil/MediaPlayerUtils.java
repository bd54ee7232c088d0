/*
 * Wraps one MediaPlayer inside a process-wide instance. play frees any earlier player, prepares
 * the new one asynchronously and starts it once it is ready. While it plays, a main-thread handler
 * posts a ticker that reports the whole seconds played once a second. On completion, on a player
 * error and on a setup failure, the player is released through empty before the listener is told.
 */
package com.melnelin.vzcsd.utils.mediaRecorderUtil;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

/**
 * Plays back a recorded take, reporting the elapsed seconds each second and the end.
 */
public class MediaPlayerUtils {

    public interface OnMediaPlayerUtilsInterfa {
        void onMediaPlayerOk();

        void onMediaPlayerError();

        void onMediaPlayerTime(int time);
    }

    private static final MediaPlayerUtils INSTANCE = new MediaPlayerUtils();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnMediaPlayerUtilsInterfa listener;
    private MediaPlayer player;

    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            // Once empty has cleared the player, the ticker stops rescheduling itself.
            if (player == null) return;
            // The position is in milliseconds and integer division floors it, so 2999 ms is
            // reported as 2.
            if (listener != null) listener.onMediaPlayerTime(player.getCurrentPosition() / 1000);
            handler.postDelayed(this, 1000);
        }
    };

    public static MediaPlayerUtils getMediaPlayerUtils() {
        return INSTANCE;
    }

    public void setOnMediaPlayerUtilsInterfa(OnMediaPlayerUtilsInterfa listener) {
        this.listener = listener;
    }

    public void play(Context context, String path) {
        // Frees any earlier player and its ticker first, so only one playback exists at a time.
        empty();
        MediaPlayer mp = new MediaPlayer();
        player = mp;
        try {
            mp.setDataSource(path);
            mp.setOnPreparedListener(p -> {
                // A prepare callback from a player that a later play call has replaced is ignored,
                // so an old take never starts over the new one.
                if (player != p) return;
                p.start();
                handler.postDelayed(ticker, 1000);
            });
            mp.setOnCompletionListener(p -> {
                empty();
                if (listener != null) listener.onMediaPlayerOk();
            });
            mp.setOnErrorListener((p, what, extra) -> {
                empty();
                if (listener != null) listener.onMediaPlayerError();
                return true;
            });
            mp.prepareAsync();
        } catch (Exception e) {
            empty();
            if (listener != null) listener.onMediaPlayerError();
        }
    }

    public void stop() {
        handler.removeCallbacks(ticker);
        // While the player is playing it is only stopped and kept, not released; in any other
        // state it is freed through empty.
        if (player != null && player.isPlaying()) {
            player.stop();
        } else {
            empty();
        }
    }

    /**
     * Stops and frees the player; the listener stays.
     */
    public void empty() {
        handler.removeCallbacks(ticker);
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
