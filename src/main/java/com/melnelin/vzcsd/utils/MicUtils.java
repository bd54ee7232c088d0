/*
 * Checks whether the microphone can be used by opening a mono AudioRecord at 44100 Hz, starting
 * it, and confirming it reports the recording state. An unexpected state or an
 * IllegalStateException gives false, and the recorder is released in every case.
 */
package com.melnelin.vzcsd.utils;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

public class MicUtils {

    public static boolean validateMicAvailability() {
        //通过开始录音后的录音状态判断麦克风是否可用
        Boolean available = true;
        // The buffer size passed below is SAMPLE_RATE_IN_HZ * 1, which is 44100 bytes.
        int SAMPLE_RATE_IN_HZ = 44100;
        AudioRecord recorder = new AudioRecord(MediaRecorder.AudioSource.MIC,
                SAMPLE_RATE_IN_HZ, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_DEFAULT, SAMPLE_RATE_IN_HZ * 1);

        try {
            // A newly built recorder should report stopped; any other state counts as unavailable.
            if (recorder.getRecordingState() != AudioRecord.RECORDSTATE_STOPPED) {
                available = false;
            }

            recorder.startRecording();
            // If start does not reach the recording state, the recorder is stopped and the check
            // fails.
            if (recorder.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING) {
                recorder.stop();
                available = false;
            }
            recorder.stop();
        } catch (IllegalStateException e) {
            available = false;
        } finally {
            // Releasing here frees the microphone even when starting or stopping threw.
            recorder.release();
        }
        return available;
    }
}
