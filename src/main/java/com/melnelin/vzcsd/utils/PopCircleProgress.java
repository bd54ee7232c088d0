/*
 * A view that draws a circular progress ring. The constructor gives both paints an 8dp stroke.
 * setProgress clamps the value and setMainProgressColor swaps the arc colour, and each calls
 * invalidate() to redraw. onDraw paints the full grey track, then the coloured arc clockwise from
 * twelve o'clock.
 */
package com.melnelin.vzcsd.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Ring showing a progress of 0..100: a grey track and an arc in the main colour.
 */
public class PopCircleProgress extends View {
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int progress;

    public PopCircleProgress(Context context) {
        this(context, null);
    }

    public PopCircleProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Converts 8dp to pixels; at density 3 the stroke is 24px.
        float stroke = 8 * getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(stroke);
        trackPaint.setColor(Color.parseColor("#EEEEEE"));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(stroke);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(Color.parseColor("#FF5A7E"));
    }

    public void setProgress(int progress) {
        // Clamps to 0..100, so 150 becomes 100 and -5 becomes 0.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public void setMainProgressColor(int color) {
        progressPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Insets the oval by half the stroke so the stroke's outer edge meets the view bounds and
        // is not clipped. In a 200x200 view with a 24px stroke, the oval spans 12..188.
        float half = trackPaint.getStrokeWidth() / 2;
        oval.set(half, half, getWidth() - half, getHeight() - half);
        canvas.drawArc(oval, 0, 360, false, trackPaint);
        // -90 degrees is twelve o'clock, and 360f keeps the sweep in floating point: a progress of
        // 25 sweeps 90 degrees to three o'clock. A view that is not square draws an ellipse.
        canvas.drawArc(oval, -90, 360f * progress / 100, false, progressPaint);
    }
}
