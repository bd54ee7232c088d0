/*
 * Watches each global layout pass of its window while the view is attached. It compares the bottom
 * of the visible display frame with the root view's height, and tells the listener only when the
 * guessed keyboard state flips. The layout listener is added on attach and removed on detach.
 */
package com.melnelin.vzcsd.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * FrameLayout that reports the soft keyboard opening and closing, with its height, from the
 * change in the window's visible area.
 */
public class KeyboardLayout extends FrameLayout {
    private KeyboardStateListener listener;
    /**
     * The last reported state; it starts as false, so a keyboard that is closed at the start is
     * never reported.
     */
    private boolean keyboardActive;
    private final KeyboardOnGlobalChangeListener globalLayoutListener = new KeyboardOnGlobalChangeListener();

    public KeyboardLayout(Context context) {
        this(context, null);
    }

    public KeyboardLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KeyboardLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
        super.onDetachedFromWindow();
    }

    public void setKeyboardListener(KeyboardStateListener listener) {
        this.listener = listener;
    }

    public boolean isKeyboardActive() {
        return keyboardActive;
    }

    private class KeyboardOnGlobalChangeListener implements ViewTreeObserver.OnGlobalLayoutListener {
        @Override
        public void onGlobalLayout() {
            Rect r = new Rect();
            getWindowVisibleDisplayFrame(r);
            int screenHeight = getRootView().getHeight();
            // The height hidden at the bottom; for example, a 2000 px root with a visible bottom
            // of 1200 gives 800, above the 500 px threshold, so the keyboard counts as open.
            int height = screenHeight - r.bottom;
            // Anything taller than a quarter of the screen is taken for the keyboard; less is the
            // navigation bar.
            boolean active = screenHeight > 0 && height > screenHeight / 4;
            if (active != keyboardActive) {
                keyboardActive = active;
                if (listener != null) {
                    // A closing keyboard is reported with a height of 0.
                    listener.onKeyboardStateChanged(active, active ? height : 0);
                }
            }
        }
    }

    public interface KeyboardStateListener {
        void onKeyboardStateChanged(boolean isActive, int keyboardHeight);
    }
}
