/*
 * Queues rewards and stacks their banners vertically, scheduling each banner's removal on the main
 * looper. Every removal frees a slot and pulls the next queued reward. Pausing only blocks adding
 * new banners, resuming drains the queue again, and onDestroy drops the pending removals, the
 * queue and the banners on screen.
 */
package com.melnelin.vzcsd.view.reward;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.melnelin.vzcsd.bean.gift.ReWardBean;
import com.melnelin.vzcsd.view.reward.adapter.GiftAdapter;

import java.util.LinkedList;

/**
 * Shows reward banners one after another, each for SHOW_TIME ms, at most MAX_SHOWN at a time.
 * Rewards that arrive while the screen is paused wait in the queue.
 */
public class RewardLayout extends LinearLayout {
    private static final long SHOW_TIME = 3000;
    private static final int MAX_SHOWN = 2;
    private final LinkedList<ReWardBean> queue = new LinkedList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private GiftAdapter giftAdapter;
    private boolean paused;

    public RewardLayout(Context context) {
        this(context, null);
    }

    public RewardLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setGiftAdapter(GiftAdapter giftAdapter) {
        this.giftAdapter = giftAdapter;
    }

    public void put(ReWardBean bean) {
        queue.add(bean);
        showNext();
    }

    private void showNext() {
        // The loop fills every free slot at once: an empty layout with three queued rewards shows
        // two and keeps the third until the first removal calls showNext.
        while (!paused && giftAdapter != null && !queue.isEmpty() && getChildCount() < MAX_SHOWN) {
            View view = giftAdapter.onCreateView(this, queue.poll());
            addView(view);
            // Removal timers keep running while paused, so banners already shown still leave; only
            // new ones wait.
            handler.postDelayed(() -> {
                removeView(view);
                showNext();
            }, SHOW_TIME);
        }
    }

    public void onResume() {
        paused = false;
        showNext();
    }

    public void onPause() {
        paused = true;
    }

    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        queue.clear();
        removeAllViews();
    }
}
