/*
 * Overrides only smoothScrollToPosition, giving each request a new LinearSmoothScroller whose time
 * per pixel is fixed in dp; drags and flings keep their usual speed.
 */
package com.melnelin.vzcsd.view.recyclerview;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * LinearLayoutManager whose smooth scrolls run slower than the default.
 */
public class ScrollSpeedLinearLayoutManger extends LinearLayoutManager {

    public ScrollSpeedLinearLayoutManger(Context context) {
        super(context);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // At 0.3ms per dp, a 1000dp scroll at density 3 covers 3000px at 0.1ms each, about 300ms
        // of linear travel.
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // 0.3 ms per pixel of density-independent distance, about ten times the default.
                return 0.3f / displayMetrics.density;
            }
        };
        // The target is set before starting, so the scroller knows which view to stop at.
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }
}
