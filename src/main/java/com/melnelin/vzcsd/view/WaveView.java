/*
 * Ripple view that draws concentric circles growing from its center and fading out. start posts a
 * self-repeating runnable that adds a Circle every delay ms. Each onDraw advances every circle
 * from elapsed time through the interpolator, drops those past duration, draws the rest with alpha
 * falling as radius grows, and keeps invalidating while any remain. onLayout fixes the center, the
 * largest radius and the paint settings, and cancel stops the runnable and clears the circles.
 */
package com.melnelin.vzcsd.view;

import android.animation.TimeInterpolator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;

import com.melnelin.vzcsd.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class WaveView extends View {
    private static final String TAG = "WaveView";
    private static final boolean DEBUG = false;
    private static final TimeInterpolator DEFAULT_INTERPOLATOR = new AccelerateDecelerateInterpolator();
    private Paint paint = new Paint();
    private int centerX;
    private int centerY;

    private int color;

    /**
     * Milliseconds between new circles; with the default 1000 and a duration of 3000, about three
     * circles are on screen at once.
     */
    private long delay;
    private long duration;
    private double maxRadius;
    private Paint.Style style = Paint.Style.STROKE;
    private TimeInterpolator interpolator = DEFAULT_INTERPOLATOR;
    private boolean running;
    private Runnable waveRunnable;
    private List<Circle> circles = new ArrayList<>();

    public WaveView(Context context) {
        this(context, null);
    }

    public WaveView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaveView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public WaveView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // This four-argument View constructor is available from API level 21.
        super(context, attrs, defStyleAttr, defStyleRes);
        delay = 1000;
        duration = 3000;
        color = Color.BLUE;
        // Read by index from the WaveView styleable: 0 color, 1 delay, 2 duration, 3 interpolator,
        // 5 style; delay and duration are read as floats and truncated to long.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.WaveView);
        delay = (long) ta.getFloat(1, delay);
        color = ta.getColor(0, color);
        duration = (long) ta.getFloat(2, duration);
        if (ta.hasValue(5)) {
            // The string must match a Paint.Style constant name exactly, such as STROKE or FILL,
            // or valueOf throws IllegalArgumentException.
            style = Paint.Style.valueOf(ta.getString(5));
        }
        int interpolatorId = ta.getResourceId(3, android.R.anim.accelerate_decelerate_interpolator);
        if (interpolatorId > 0) {
            setInterpolator(AnimationUtils.loadInterpolator(context, interpolatorId));
        }
        ta.recycle();
    }

    /**
     * Clearing circles means the next onDraw skips invalidate, which ends the redraw loop;
     * resetting running lets start post a fresh runnable.
     */
    public void cancel() {
        running = false;
        circles.clear();
        removeCallbacks(waveRunnable);
    }

    public boolean isRunning() {
        return running;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Iterator<Circle> iterator = circles.iterator();

        while (iterator.hasNext()) {
            Circle c = iterator.next();
            // Compute runs inside onDraw, so radius and alpha follow the frame's clock time rather
            // than a fixed step per frame.
            c.Compute();
            // An expired circle is removed in the same frame it expires, before it would be drawn
            // at full radius and zero alpha.
            if (c.isExpired()) {
                iterator.remove();
            } else {
                paint.setAlpha(c.getAlpha());
                canvas.drawCircle(centerX, centerY, c.getRadius(), paint);
            }
        }
        // Keeps requesting frames while any circle is alive; the runnable in start restarts the
        // loop by adding a circle and calling invalidate.
        if (!circles.isEmpty()) {
            invalidate();
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        centerX = getWidth() / 2;
        centerY = getHeight() / 2;
        // A 300 x 200 view has its center at (150, 100) and maxRadius 100, so circles stop at the
        // edge of the shorter side.
        maxRadius = Math.min(centerX, centerY);
        // Paint color and style are applied only here, so setWaveColor and setWaveStyle take
        // effect at the next layout pass.
        paint.setColor(color);
        paint.setStyle(style);
        paint.setAntiAlias(true);
        paint.setStrokeWidth(3.0f);
    }

    public void setDelay(long delay) {
        this.delay = delay;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    /**
     * Null selects a LinearInterpolator instead of the default accelerate-decelerate one.
     */
    public void setInterpolator(TimeInterpolator interpolator) {
        if (interpolator != null) {
            this.interpolator = interpolator;
        } else {
            this.interpolator = new LinearInterpolator();
        }
    }

    public void setWaveColor(int color) {
        this.color = color;
    }

    public void setWaveStyle(Paint.Style style) {
        this.style = style;
    }

    public void start() {
        // A second start while running is ignored, so only one runnable posts circles at a time.
        if (running) {
            return;
        }
        running = true;
        post(waveRunnable = new Runnable() {
            @Override
            public void run() {
                circles.add(new Circle());
                invalidate();
                // Re-posts itself, so circles keep being added every delay ms until cancel removes
                // the callback.
                postDelayed(this, delay);
            }
        });
    }

    private class Circle {
        float radius = 0f;
        int alpha = 255;
        long startTime = 0;
        private boolean isExpired = false;

        public void Compute() {

            long now = SystemClock.uptimeMillis();
            // The first Compute call stamps startTime, so a circle's clock starts at its first
            // drawn frame, not when it was added.
            if (startTime == 0) {
                startTime = now;
            }
            if (now - startTime >= duration) {
                isExpired = true;
            }
            // With duration 3000 and 1500 ms elapsed, input is 0.5; the default interpolator maps
            // that to 0.5, so the radius is half of maxRadius and alpha is (int)(255 * 0.5) = 127.
            float input = (float) (now - startTime) / (float) duration;
            float v = interpolator.getInterpolation(input);
            if (v > 1) {
                v = 1;
            }
            if (v < 0) {
                v = 0;
            }
            // Whenever the clamped value is 0 the clock restarts at now, so a circle stays at
            // radius 0 for as long as the interpolator yields 0 or less.
            if (v == 0) {
                startTime = now;
            } else if (v == 1) {
                startTime = now;
            }
            radius = (float) (maxRadius * v);
            int a = 255;
            alpha = (int) (a * (1 - v));
        }

        public int getAlpha() {
            return alpha;
        }

        public float getRadius() {
            return radius;
        }

        public boolean isExpired() {
            return isExpired;
        }

        public void setAlpha(int alpha) {
            this.alpha = alpha;
        }

        public void setRadius(float radius) {
            this.radius = radius;
        }

        @Override
        public String toString() {
            return "Circle{" +
                    "radius=" + radius +
                    ", alpha=" + alpha +
                    ", startTime=" + startTime +
                    ", isExpired=" + isExpired +
                    '}';
        }
    }
}
