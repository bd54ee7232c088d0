/*
 * Runs one AMR-NB MediaRecorder at a time for voice takes. startRecord opens a fresh file and
 * recorder and posts a main-thread ticker every 100 ms. pauseRecord stops the recorder and sets
 * the valid flag from the take's length. saveRecord passes the file on only when valid is set, and
 * cleartDataState deletes the file once no recorder is writing it. The fields valid, seconds and
 * toastText carry state between these calls.
 */
package com.melnelin.vzcsd.utils.mediaRecorderUtil;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;

import java.io.File;

/**
 * Records one voice take as AMR into dir/fileName.amr. While recording it reports the level
 * every 100 ms and the elapsed seconds every second; at the length limit it reports
 * onMediaRecorderLengthTime and the caller ends the take. pauseRecord ends a take (false when it
 * is shorter than a second), saveRecord hands the file over.
 */
public class MediaRecorderUtilsAmr {

    public interface OnMediaRecorderDisposeInterfa {
        void onMediaRecorderOK(File file);

        void onMediaRecorderError();

        void onMediaRecorderTime(int time);

        void onMediaRecorderLengthTime(boolean isHourseLength);

        void onMediaRecorder100Time(int wave);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnMediaRecorderDisposeInterfa listener;
    private String dirPath;
    private String fileName;
    /**
     * The maximum take length in seconds; the ticker compares the whole elapsed seconds with it.
     */
    private int timeLength = 60;
    private MediaRecorder recorder;
    private File file;
    /**
     * Set by pauseRecord, read by saveRecord and reset by cleartDataState.
     */
    private boolean valid;
    private long startTime;
    private int seconds;
    private String toastText = "";

    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            if (recorder == null) return;
            // Elapsed time is taken from the wall clock since startTime, not from counting ticks,
            // so a late tick does not slow the count.
            int elapsed = (int) ((System.currentTimeMillis() - startTime) / 1000);
            if (listener != null) {
                // getMaxAmplitude gives the peak since the previous call on a 0 to 32767 scale,
                // and this maps it to 0 to 100; for example, 16384 gives 50.
                listener.onMediaRecorder100Time(recorder.getMaxAmplitude() * 100 / 32767);
            }
            // Seconds are reported only when the whole number changes, so about ten ticks share
            // one report.
            if (elapsed != seconds) {
                seconds = elapsed;
                if (listener != null) listener.onMediaRecorderTime(seconds);
            }
            // With the default of 60, the first tick at 60 s or later reports the limit and stops
            // posting; the recorder keeps running until the caller ends the take.
            if (seconds >= timeLength) {
                toastText = "录音已达最长" + timeLength + "秒";
                if (listener != null) listener.onMediaRecorderLengthTime(true);
                return;
            }
            handler.postDelayed(this, 100);
        }
    };

    public MediaRecorderUtilsAmr init(String dirPath, String fileName) {
        this.dirPath = dirPath;
        this.fileName = fileName;
        return this;
    }

    public MediaRecorderUtilsAmr setOnMediaRecorderDisposeInterfa(OnMediaRecorderDisposeInterfa listener) {
        this.listener = listener;
        return this;
    }

    public void setTimeLength(int seconds) {
        this.timeLength = seconds;
    }

    public void startRecord(Context context) {
        // Any take still running is stopped first, so the recorder is already null when
        // cleartDataState deletes the previous file.
        stopRecorder();
        cleartDataState();
        File dir = new File(dirPath);
        dir.mkdirs();
        file = new File(dir, fileName + ".amr");
        try {
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(file.getPath());
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            // On any failure the half-built recorder is released, so the next call starts from
            // nothing.
            stopRecorder();
            if (listener != null) listener.onMediaRecorderError();
            return;
        }
        // The clock starts only after start has succeeded, so setup time is not counted in the
        // take.
        startTime = System.currentTimeMillis();
        handler.postDelayed(ticker, 100);
    }

    /**
     * Ends the running take; true when a take of at least one second is ready to save.
     */
    public boolean pauseRecord() {
        // When no recorder is running, repeated calls return the last decision unchanged.
        if (recorder == null) {
            return valid;
        }
        boolean stopped = stopRecorder();
        // If stop threw, or the take is under 1000 ms, the take is invalid; for example, stopping
        // after 800 ms returns false and deletes the file.
        valid = stopped && System.currentTimeMillis() - startTime >= 1000;
        if (!valid) {
            toastText = "录音时间太短";
            cleartDataState();
        }
        return valid;
    }

    public void saveRecord() {
        // Does nothing unless pauseRecord accepted the take; it neither copies nor clears the
        // file.
        if (valid && file != null && listener != null) {
            listener.onMediaRecorderOK(file);
        }
    }

    public String getToastText() {
        return toastText;
    }

    /**
     * Drops the current take and its file.
     */
    public void cleartDataState() {
        // The file is deleted only when no recorder is writing to it.
        if (recorder == null && file != null) {
            file.delete();
        }
        valid = false;
        seconds = 0;
    }

    /**
     * Keeps the file and the valid flag; only the recorder and the listener are dropped.
     */
    public void release() {
        stopRecorder();
        listener = null;
    }

    private boolean stopRecorder() {
        handler.removeCallbacks(ticker);
        // Returns false when nothing was recording.
        if (recorder == null) return false;
        boolean ok = true;
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            ok = false;
        }
        // release runs even when stop threw, so the native recorder is always freed.
        recorder.release();
        recorder = null;
        return ok;
    }
}
