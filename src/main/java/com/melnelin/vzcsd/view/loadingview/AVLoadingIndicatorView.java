/*
 * Draws three dots whose radii come from the uptime clock on each frame, so no animator or
 * animation state is kept. Each onDraw asks for the next frame while the view is shown.
 */
package com.melnelin.vzcsd.view.loadingview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/**
 * Loading indicator: three dots that pulse one after another while the view is shown.
 */
public class AVLoadingIndicatorView extends View {
    private static final long PERIOD = 750;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public AVLoadingIndicatorView(Context context) {
        this(context, null);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
    }

    public void setIndicatorColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A sixth of the width makes three diameters fill the width; half the height caps it.
        float radius = Math.min(getWidth() / 6f, getHeight() / 2f);
        long now = SystemClock.uptimeMillis();
        for (int i = 0; i < 3; i++) {
            // Each dot runs a third of a period behind the one before it.
            float phase = ((now + i * PERIOD / 3) % PERIOD) / (float) PERIOD;
            // Scale falls from 1 at phase 0 to 0.4 at phase 0.5 and rises back to 1; phase 0.25
            // gives 0.7.
            float scale = 0.4f + 0.6f * Math.abs(1 - 2 * phase);
            // Centres at 1/6, 3/6 and 5/6 of the width.
            canvas.drawCircle(getWidth() / 6f * (2 * i + 1), getHeight() / 2f, radius * scale, paint);
        }
        // Once the view is hidden no further frame is asked for; another invalidate, such as from
        // setIndicatorColor, restarts the cycle.
        if (isShown()) {
            postInvalidateOnAnimation();
        }
    }
}
