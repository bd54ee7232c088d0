/*
 * Counts down once per second on its own HandlerThread, reporting each remaining value and then
 * completion to a listener. The constructor starts the thread and runs the first tick directly on
 * the calling thread, and later ticks come from delayed messages with what 0. Completion or
 * cleanup quits the thread and drops the listener, and the cancelled flag stops further ticks.
 */
package app.file;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

public class CountdownTimer implements Handler.Callback {

    public int second;
    public Handler handler;
    /**
     * Volatile because cleanup writes it from the caller while ticks read it on the handler
     * thread.
     */
    public volatile boolean cancelled;
    public HandlerThread handlerThread;

    public CountdownListener countdownListener;

    public CountdownTimer(int countdown, CountdownListener listener) {
        this.cancelled = false;
        this.second = countdown;
        this.countdownListener = listener;
        handlerThread = new HandlerThread("CountdownUpdater");
        handlerThread.start();

        this.handler = new Handler(handlerThread.getLooper(), this);
        handleMessage(handler.obtainMessage());
    }

    public static CountdownTimer startCountDown(CountdownListener listener) {
        return startCountDown(60, listener);
    }

    public static CountdownTimer startCountDown(int seconds, CountdownListener listener) {
        return new CountdownTimer(seconds, listener);
    }

    public void pause() {
        handler.removeMessages(0);
        handler.removeCallbacks(null);
    }

    /**
     * Ticks at once rather than after a delay, reporting the current value; after cleanup or
     * completion it does nothing.
     */
    public void resume() {
        handleMessage(handler.obtainMessage());
    }

    public void cleanup() {
        cancelled = true;
        handler.removeMessages(0);
        handler.removeCallbacks(null);
        release();
    }

    /**
     * A count of N reports N down to 0 a second apart, and the call that reports 0 also completes;
     * for 2 that is updates 2, 1 and 0, then onCountdownCompleted.
     */
    @Override
    public boolean handleMessage(Message msg) {

        if (cancelled) {
            return false;
        }

        CountdownListener listener = countdownListener;
        if (listener != null) {
            listener.onCountDownUpdate(second);
        }

        second = second - 1;
        if (second >= 0) {
            handler.sendEmptyMessageDelayed(0, 1000);
        } else {
            cancelled = true;
            // Read and invoked under the lock that release uses, so release cannot clear the
            // listener in the middle of the completion callback.
            synchronized (this) {
                CountdownListener completedListener = countdownListener;
                if (completedListener != null) {
                    completedListener.onCountdownCompleted();
                }
            }
            release();
        }
        return false;
    }

    private void release() {
        HandlerThread thread = handlerThread;
        if (thread != null) {
            thread.quit();
        }

        synchronized (this) {
            countdownListener = null;
        }
    }

    public interface CountdownListener {
        void onCountdownCompleted();

        void onCountDownUpdate(int seconds);
    }
}
