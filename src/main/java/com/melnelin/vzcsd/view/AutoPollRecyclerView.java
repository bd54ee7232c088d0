/*
 * Turns a RecyclerView into a self-scrolling ticker. A runnable on the view's own message queue
 * scrolls 2 px on both axes and posts itself again after autoPollTime ms, for as long as running
 * is set.
 */
package com.melnelin.vzcsd.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView that scrolls itself a couple of pixels every autoPollTime ms between start() and
 * stop(). Touches are ignored, so the list reads as a ticker.
 */
public class AutoPollRecyclerView extends RecyclerView {
    /**
     * The delay between steps in milliseconds; the default of 16 ms moves the list about 125 px
     * per second on each axis.
     */
    private long autoPollTime = 16;
    private boolean running;
    private final Runnable pollTask = new Runnable() {
        @Override
        public void run() {
            // Checked on every run, so a step that runs after stop has cleared the flag does
            // nothing.
            if (running) {
                scrollBy(2, 2);
                postDelayed(this, autoPollTime);
            }
        }
    };

    public AutoPollRecyclerView(@NonNull Context context) {
        super(context);
    }

    public AutoPollRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * A new delay takes effect from the next repost.
     */
    public void setAutoPollTime(long autoPollTime) {
        this.autoPollTime = autoPollTime;
    }

    public boolean isRunning() {
        return running;
    }

    public void start() {
        // A restart removes the pending step first, so two chains of steps never run at once.
        if (running) {
            stop();
        }
        running = true;
        postDelayed(pollTask, autoPollTime);
    }

    public void stop() {
        running = false;
        removeCallbacks(pollTask);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        return false;
    }
}
