/*
 * Feeds each touch event the RecyclerView routes to it into one gesture detector, and turns what
 * it detects into a callback for the item under the finger. A single tap gives onItemClick, or
 * onOtherClick with the raw event when it lands outside every child. A long press gives
 * onLongClick, and nothing when it lands outside. Subclasses supply the three callbacks; the
 * listener only watches the touches.
 */
package com.melnelin.vzcsd.view.recyclerview.dragHelpher;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.view.GestureDetectorCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Turns taps and long presses on a RecyclerView into item callbacks; a tap beside the items goes
 * to onOtherClick.
 */
public abstract class OnWxRecyclerItemClickListener implements RecyclerView.OnItemTouchListener {
    private final RecyclerView recyclerView;
    private final GestureDetectorCompat gestureDetector;

    public OnWxRecyclerItemClickListener(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        gestureDetector = new GestureDetectorCompat(recyclerView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                View child = OnWxRecyclerItemClickListener.this.recyclerView.findChildViewUnder(e.getX(), e.getY());
                if (child != null) {
                    onItemClick(OnWxRecyclerItemClickListener.this.recyclerView.getChildViewHolder(child));
                } else {
                    onOtherClick(e);
                }
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                View child = OnWxRecyclerItemClickListener.this.recyclerView.findChildViewUnder(e.getX(), e.getY());
                // A long press between or below the items is dropped, unlike a tap, which falls
                // through to onOtherClick.
                if (child != null) {
                    onLongClick(OnWxRecyclerItemClickListener.this.recyclerView.getChildViewHolder(child));
                }
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        gestureDetector.onTouchEvent(e);
        // Returning false never intercepts, so the RecyclerView keeps scrolling and its children
        // keep their own clicks while the detector only observes the stream.
        return false;
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        gestureDetector.onTouchEvent(e);
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    public abstract void onItemClick(RecyclerView.ViewHolder viewHolder);

    public abstract void onLongClick(RecyclerView.ViewHolder viewHolder);

    public abstract void onOtherClick(MotionEvent event);
}
