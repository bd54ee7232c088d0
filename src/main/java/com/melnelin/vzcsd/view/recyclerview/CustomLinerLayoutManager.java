/*
 * Auto-scrolls by reposting one Runnable on the RecyclerView: each run scrolls 2px along the
 * orientation and schedules itself 20ms later, about 100px a second. Attach starts the loop and
 * detach stops it.
 */
package com.melnelin.vzcsd.view.recyclerview;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * LinearLayoutManager that keeps its RecyclerView gliding along the orientation while attached,
 * for the matching screen's avatar strip. The user cannot scroll it.
 */
public class CustomLinerLayoutManager extends LinearLayoutManager {
    private final RecyclerView recyclerView;
    private final Runnable glide = new Runnable() {
        @Override
        public void run() {
            if (getOrientation() == HORIZONTAL) {
                recyclerView.scrollBy(2, 0);
            } else {
                recyclerView.scrollBy(0, 2);
            }
            // The self-repost keeps the loop alive until removeCallbacks; at the end of the list
            // scrollBy stops moving, but the runnable keeps firing.
            recyclerView.postDelayed(this, 20);
        }
    };

    public CustomLinerLayoutManager(Context context, RecyclerView recyclerView) {
        super(context);
        this.recyclerView = recyclerView;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        // Removing first keeps a repeated attach from running two loops, which would double the
        // speed.
        recyclerView.removeCallbacks(glide);
        recyclerView.postDelayed(glide, 20);
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        // Without this the runnable would go on posting itself after the RecyclerView leaves the
        // window.
        recyclerView.removeCallbacks(glide);
    }
}
