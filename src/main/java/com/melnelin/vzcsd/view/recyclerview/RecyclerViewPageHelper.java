/*
 * Scroll listener that waits for the idle state, asks the SnapHelper which view it snaps to, and
 * reports that view's adapter position when it differs from the last one reported.
 */
package com.melnelin.vzcsd.view.recyclerview;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

/**
 * Tells which page a snapping RecyclerView settled on: when a scroll comes to rest, the position of
 * the snap helper's view is reported, once a page.
 */
public class RecyclerViewPageHelper extends RecyclerView.OnScrollListener {

    public interface OnPageSelectedListener {
        void onPageSelected(int index);
    }

    private final SnapHelper snapHelper;
    private final OnPageSelectedListener listener;
    private int current = RecyclerView.NO_POSITION;

    public RecyclerViewPageHelper(SnapHelper snapHelper, OnPageSelectedListener listener) {
        this.snapHelper = snapHelper;
        this.listener = listener;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Only the settle counts; dragging and settling states are skipped, so a fling reports its
        // final page once.
        if (newState != RecyclerView.SCROLL_STATE_IDLE || layoutManager == null) {
            return;
        }
        View view = snapHelper.findSnapView(layoutManager);
        int index = view == null ? RecyclerView.NO_POSITION : layoutManager.getPosition(view);
        // current starts at NO_POSITION, so the first settle reports; a scroll back to the same
        // page reports nothing. current is never reset, so after a data change the same index is
        // not reported again.
        if (index != RecyclerView.NO_POSITION && index != current) {
            current = index;
            listener.onPageSelected(index);
        }
    }
}
