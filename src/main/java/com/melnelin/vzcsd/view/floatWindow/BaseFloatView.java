/*
 * Adds a view to the WindowManager as an overlay window placed from the top-left, near the upper
 * right of the screen, and removes it on dismiss. show picks contentView over rootView, builds new
 * LayoutParams each time and gives them to a drag listener that moves the window by rewriting
 * params.x and params.y. isShowing stops a second add, and shownView remembers what was added so
 * dismiss removes exactly that view.
 */
package com.melnelin.vzcsd.view.floatWindow;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.orhanobut.logger.Logger;

/**
 * Floating box shown over other apps while a call or a match runs in the background. Subclasses
 * inflate contentView (or rootView) and may set boxWidth/boxHeight before show(). The box can be
 * dragged; a touch that does not move is a click.
 */
public class BaseFloatView extends FrameLayout {
    protected Context mContext;
    protected View contentView;
    protected View rootView;
    protected int boxWidth;
    protected int boxHeight;
    protected boolean isShowing;
    protected boolean isShown;

    private final WindowManager windowManager;
    private WindowManager.LayoutParams params;
    private View shownView;
    private OnFloatClickListener onFloatClickListener;

    public BaseFloatView(Context context) {
        super(context);
        mContext = context;
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }

    public void setOnFloatClickListener(OnFloatClickListener onFloatClickListener) {
        this.onFloatClickListener = onFloatClickListener;
    }

    public void show() {
        // contentView wins when both are set; with neither set, show does nothing.
        View view = contentView != null ? contentView : rootView;
        if (isShowing || view == null) {
            return;
        }
        params = new WindowManager.LayoutParams();
        // TYPE_APPLICATION_OVERLAY is needed from Android 8.0 (API 26); older releases use
        // TYPE_PHONE.
        params.type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
        params.format = PixelFormat.RGBA_8888;
        // Not focusable, so the keyboard and back key stay with the app underneath; not touch
        // modal, so touches outside the box go to it.
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        params.gravity = Gravity.TOP | Gravity.START;
        params.width = boxWidth > 0 ? boxWidth : WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = boxHeight > 0 ? boxHeight : WindowManager.LayoutParams.WRAP_CONTENT;
        int screenWidth = mContext.getResources().getDisplayMetrics().widthPixels;
        // Without a set width the box is taken as a quarter of the screen: on a 1080px screen x =
        // 1080 - 270 - 36 = 774, leaving a 36px right margin.
        params.x = screenWidth - (boxWidth > 0 ? boxWidth : screenWidth / 4) - screenWidth / 30;
        // Starts a fifth of the way down, e.g. y = 384 on a 1920px screen.
        params.y = mContext.getResources().getDisplayMetrics().heightPixels / 5;
        // The listener reads the params field at touch time, which is this call's object until the
        // next show.
        view.setOnTouchListener(new DragTouchListener());
        try {
            windowManager.addView(view, params);
        } catch (RuntimeException e) {
            // Without the overlay permission the window is refused; the box then stays hidden.
            Logger.e("float window refused: " + e);
            return;
        }
        // State changes only after addView succeeds, so a refused window can be tried again with a
        // later show.
        shownView = view;
        isShowing = true;
        isShown = true;
    }

    public void dismiss() {
        if (shownView != null) {
            // removeViewImmediate detaches at once; a second dismiss finds shownView null and only
            // resets the flags.
            windowManager.removeViewImmediate(shownView);
            shownView = null;
        }
        isShowing = false;
        isShown = false;
    }

    private class DragTouchListener implements View.OnTouchListener {
        /**
         * Touch slop in pixels for this screen; smaller movements still count as a click.
         */
        private final int touchSlop = ViewConfiguration.get(mContext).getScaledTouchSlop();
        private float downX, downY;
        private int startX, startY;
        private boolean moved;

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    // Raw screen coordinates are used because the window moves under the finger,
                    // and view-relative coordinates would shift with it.
                    downX = event.getRawX();
                    downY = event.getRawY();
                    startX = params.x;
                    startY = params.y;
                    moved = false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    float dx = event.getRawX() - downX;
                    float dy = event.getRawY() - downY;
                    // Once past the slop the drag goes on even if the finger comes back within it;
                    // the position is always the start plus total travel, so the first move
                    // catches up the slop distance.
                    if (moved || Math.hypot(dx, dy) > touchSlop) {
                        moved = true;
                        params.x = startX + (int) dx;
                        params.y = startY + (int) dy;
                        windowManager.updateViewLayout(v, params);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    // Only an ACTION_UP with no drag before it counts as a click.
                    if (!moved && onFloatClickListener != null) {
                        onFloatClickListener.onClick();
                    }
                    break;
            }
            // Consuming each event keeps MOVE and UP coming to this listener after DOWN.
            return true;
        }
    }

    public interface OnFloatClickListener {
        void onClick();
    }
}
