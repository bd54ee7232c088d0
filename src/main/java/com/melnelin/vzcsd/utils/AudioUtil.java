package com.melnelin.vzcsd.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.net.Uri;
import android.provider.Settings;

/**
 * One voice clip at a time. Starting a clip stops the previous one (its listeners get onStop).
 * Listeners set right after play() get haveWindowPermission and onDuration once playback starts,
 * and onStop when it ends or is stopped.
 */
public class AudioUtil {
    private static final AudioUtil INSTANCE = new AudioUtil();
    private MediaPlayer player;
    private EventListener eventListener;
    private EventListener eventListenerTwo;

    public interface EventListener {
        /**
         * Playback started; tells whether the app may draw its floating player over other apps.
         */
        void haveWindowPermission(boolean hasPermission);

        void onDuration(int duration);

        void onStop();
    }

    public static AudioUtil getInstance() {
        return INSTANCE;
    }

    public void setEventListener(EventListener listener) {
        eventListener = listener;
    }

    public void setEventListenerTwo(EventListener listener) {
        eventListenerTwo = listener;
    }

    public void play(Context context, String url) {
        start(context, url);
    }

    public void play(Context context, Uri uri) {
        start(context, uri == null ? null : uri.toString());
    }

    public void playLocal(Context context, String path) {
        start(context, path);
    }

    private void start(Context context, String source) {
        stop();
        Context app = context.getApplicationContext();
        MediaPlayer mp = new MediaPlayer();
        player = mp;
        try {
            mp.setAudioAttributes(new AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_SPEECH).build());
            if (source != null && source.startsWith(ContentResolver.SCHEME_CONTENT + ":")) {
                mp.setDataSource(app, Uri.parse(source));
            } else {
                mp.setDataSource(source);
            }
            mp.setOnPreparedListener(p -> {
                if (player != p) return;
                p.start();
                boolean canDraw = Settings.canDrawOverlays(app);
                int duration = p.getDuration();
                if (eventListener != null) {
                    eventListener.haveWindowPermission(canDraw);
                    eventListener.onDuration(duration);
                }
                if (eventListenerTwo != null) {
                    eventListenerTwo.haveWindowPermission(canDraw);
                    eventListenerTwo.onDuration(duration);
                }
            });
            mp.setOnCompletionListener(p -> stop());
            mp.setOnErrorListener((p, what, extra) -> {
                stop();
                return true;
            });
            mp.prepareAsync();
        } catch (Exception e) {
            stop();
        }
    }

    /**
     * Stops and frees the current clip; does nothing when none is playing.
     */
    public void stop() {
        if (player == null) return;
        MediaPlayer mp = player;
        player = null;
        mp.release();
        EventListener one = eventListener;
        EventListener two = eventListenerTwo;
        eventListener = null;
        eventListenerTwo = null;
        if (one != null) one.onStop();
        if (two != null) two.onStop();
    }
}
