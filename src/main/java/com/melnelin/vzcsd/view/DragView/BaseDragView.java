/*
 * Lets the user move this container around inside its parent with a finger. It takes every touch
 * from its children and remembers, at touch-down, the raw finger position and its own position.
 * Once the finger has moved further than the system touch slop, the container moves by the same
 * offset, kept inside the parent's bounds. Lifting the finger before the slop is passed reports a
 * click through OnDragClickListener.
 */
package com.melnelin.vzcsd.view.DragView;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Container the user can drag inside its parent. A touch that does not move past the touch slop
 * counts as a click.
 */
public class BaseDragView extends FrameLayout {
    private final int touchSlop;
    /**
     * Raw screen coordinates are used because the view moves under the finger, which would shift
     * coordinates measured relative to the view.
     */
    private float downX, downY, startX, startY;
    private boolean dragging;
    private OnDragClickListener listener;

    public BaseDragView(Context context) {
        this(context, null);
    }

    public BaseDragView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * This overload takes the drag-aware listener; onTouchEvent never calls super, so a listener
     * set with View's own setOnClickListener is not fired by touches.
     */
    public void setOnClickListener(OnDragClickListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The children are video surfaces; every touch belongs to the container.
        return true;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                downY = event.getRawY();
                startX = getX();
                startY = getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downX;
                float dy = event.getRawY() - downY;
                // Distance is measured in a straight line; for example, a 6 by 8 px move counts as
                // 10 px against the slop.
                if (!dragging && Math.hypot(dx, dy) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    View parent = (View) getParent();
                    // Keeps the view inside its parent: with a 1080 px wide parent and a 300 px
                    // wide view, X stays between 0 and 780.
                    setX(Math.max(0, Math.min(startX + dx, parent.getWidth() - getWidth())));
                    setY(Math.max(0, Math.min(startY + dy, parent.getHeight() - getHeight())));
                }
                return true;
            case MotionEvent.ACTION_UP:
                // Once a drag has begun the touch is never a click, even if the finger returns to
                // where it started.
                if (!dragging && listener != null) {
                    listener.onClick();
                }
                return true;
            // Cancel and all other actions are consumed without effect, so a cancelled press is
            // not reported as a click.
            default:
                return true;
        }
    }

    public interface OnDragClickListener {
        void onClick();
    }
}
