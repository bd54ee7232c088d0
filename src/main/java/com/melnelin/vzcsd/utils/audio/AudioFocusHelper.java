/*
 * A lazily created singleton that builds one AudioFocusRequest for transient exclusive focus with
 * voice-communication usage, and reuses it. startFocus requests focus and stopFocus abandons that
 * same request object, which is what lets the abandon match the earlier request.
 */
package com.melnelin.vzcsd.utils.audio;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;

/**
 * Holds exclusive audio focus while a voice message is recorded, so other players pause.
 */
public class AudioFocusHelper {
    private static AudioFocusHelper instance;
    private final AudioManager audioManager;
    private final AudioFocusRequest request;

    private AudioFocusHelper(Context context) {
        // Taking the application context keeps the long-lived instance from holding on to an
        // activity.
        audioManager = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        // AudioFocusRequest and its Builder need API 26 or later.
        request = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_EXCLUSIVE)
                .setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_VOICE_COMMUNICATION).build())
                .build();
    }

    public static synchronized AudioFocusHelper getInstance(Context context) {
        if (instance == null) {
            instance = new AudioFocusHelper(context);
        }
        return instance;
    }

    public void startFocus() {
        // The grant result is not checked, so callers carry on whether or not focus was given.
        audioManager.requestAudioFocus(request);
    }

    public void stopFocus() {
        audioManager.abandonAudioFocusRequest(request);
    }
}
