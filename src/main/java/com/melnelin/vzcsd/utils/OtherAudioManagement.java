/*
 * Asks for or gives up transient audio focus on the music stream, so that other apps pause or
 * resume their playback. The AudioManager comes from the application singleton when the object is
 * created.
 */
package com.melnelin.vzcsd.utils;

import android.content.Context;
import android.media.AudioManager;

import com.melnelin.vzcsd.MyApplication;

public class OtherAudioManagement {
    private AudioManager am = (AudioManager) MyApplication.getInstance().getSystemService(Context.AUDIO_SERVICE);

    /**
     * Passing true requests AUDIOFOCUS_GAIN_TRANSIENT, and passing false abandons it. Each branch
     * returns true only when the system answers AUDIOFOCUS_REQUEST_GRANTED.
     */
    public boolean muteAudio(boolean mute) {
        if (mute) {
            // Request audio focus for playback
            int result = am.requestAudioFocus(afChangeListener,
                    // Use the music stream.
                    AudioManager.STREAM_MUSIC,
                    // Request transient focus.
                    AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
            return result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
        } else {
            // Abandon audio focus when playback complete
            int result = am.abandonAudioFocus(afChangeListener);
            return result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
        }
    }

    /**
     * Focus changes are ignored. The same listener instance must be passed to both request and
     * abandon so the system can pair them.
     */
    AudioManager.OnAudioFocusChangeListener afChangeListener = new AudioManager.OnAudioFocusChangeListener() {
        public void onAudioFocusChange(int focusChange) {

        }
    };


}
