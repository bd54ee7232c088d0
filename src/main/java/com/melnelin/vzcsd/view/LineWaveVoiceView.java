/*
 * Draws a small symmetric voice-level indicator: a fixed centre bar plus mirrored pairs of rounded
 * bars whose heights are multiples of the line width. startPlay hands a runnable to a thread pool.
 * While playing is true, that runnable pushes a new random height onto the front of the height
 * list, sleeps updateSpeed milliseconds and requests a redraw. stopPlay clears the flag and
 * restores the preset heights. The height list is shared between that worker thread and onDraw on
 * the UI thread, and the synchronized methods guard it with the view's own monitor.
 */
package com.melnelin.vzcsd.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.utils.PUtil;

import java.util.LinkedList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class LineWaveVoiceView extends View {

    /**
     * Attribute index 0 defaults to 0, which is not MODE_WAVE, so without the attribute the view
     * uses the two-pair layout; any value other than 1 behaves as bar mode.
     */
    private static final int MODE_WAVE = 1;
    private static final int MODE_BAR = 2;
    private static final int DEFAULT_SPEED = 200;
    private static final int DEFAULT_LINE_WIDTH = PUtil.dip2px(2.0F);

    /**
     * Starting heights in line-width units. Their lengths also fix how many mirrored pairs onDraw
     * draws, and updateWaveHeights keeps the list at this size.
     */
    private static final int[] BAR_HEIGHTS = new int[]{3,1};
    private static final int[] WAVE_HEIGHTS = new int[]{3, 6, 4, 2};

    private Paint paint = new Paint();
    private int lineColor;
    private int updateSpeed;
    private int waveMode;
    /**
     * Every startPlay submits the task here; a cached pool starts a new thread when none is idle.
     */
    private ExecutorService executor = Executors.newCachedThreadPool();
    private float lineWidth;
    private RectF baseRect = new RectF();
    private RectF waveRect = new RectF();
    private LinkedList<Integer> waveHeights = new LinkedList<>();
    private boolean playing = false;
    private Runnable waveTask;
    private float currentLevel;

    public LineWaveVoiceView(Context context) {
        this(context, null);
    }

    public LineWaveVoiceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineWaveVoiceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(attrs, context);
        if (waveMode == MODE_WAVE) {
            fillHeights(waveHeights, WAVE_HEIGHTS);
        } else {
            fillHeights(waveHeights, BAR_HEIGHTS);
        }
        waveTask = new WaveRunnable();
    }

    private void initAttributes(AttributeSet attrs, Context context) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.LineWaveVoiceView);
        // Styleable indices 2, 3, 1 and 0 give color, width, speed and mode. updateSpeed is in
        // milliseconds because it goes straight to Thread.sleep.
        lineColor = ta.getColor(2, Color.parseColor("#F55363"));
        lineWidth = ta.getDimension(3, (float) DEFAULT_LINE_WIDTH);
        updateSpeed = ta.getInteger(1, DEFAULT_SPEED);
        waveMode = ta.getInteger(0, 0);
        ta.recycle();
    }

    private synchronized void updateWaveHeights() {
        Random random = new Random();
        // nextInt(5) yields 0 to 4, so the level is 1 to 5 and length is 2 to 6. For example, a
        // draw of 2 gives level 3 and length round(3.0)+1 = 4.
        currentLevel = 1 + random.nextInt(5);
        int length = Math.round(currentLevel * 1.0F) + 1;
        // Adding at the head and dropping the tail keeps the size unchanged, so each tick shifts
        // the earlier heights one slot outward from the centre.
        this.waveHeights.add(0, length);
        this.waveHeights.removeLast();
    }

    private void fillHeights(List<Integer> beforeList, int[] targetArray) {
        beforeList.clear();
        for (int i : targetArray) {
            beforeList.add(i);
        }
    }

    public boolean isPlaying() {
        return playing;
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (waveHeights == null || waveHeights.size() == 0) {
            return;
        }
        // These are half the view's size, i.e. the centre point every bar is placed around.
        int width = this.getWidth() / 2;
        int height = this.getHeight() / 2;
        this.paint.setStrokeWidth(0.0F);
        this.paint.setColor(this.lineColor);
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setAntiAlias(true);
        // The centre bar is one line width wide and two line widths tall, and it never changes
        // with the heights.
        this.baseRect.left = (float) width - this.lineWidth / 2.0F;
        this.baseRect.top = (float) height - this.lineWidth * 2.0F / 2.0F;
        this.baseRect.right = (float) width + this.lineWidth / 2.0F;
        this.baseRect.bottom = (float) height + this.lineWidth * 2.0F / 2.0F;
        canvas.drawRoundRect(this.baseRect, 6.0F, 6.0F, this.paint);
        int i;
        if (this.waveMode == MODE_WAVE) {
            // The loop bound is the preset length, not the list size; this relies on
            // updateWaveHeights and stopPlay keeping the two equal.
            for (i = 0; i < WAVE_HEIGHTS.length; ++i) {
                if (waveHeights != null && waveHeights.get(i) != null) {
                    // Pair i spans (2i+1.5) to (2i+2.5) line widths right of centre, mirrored on
                    // the left, leaving one-width gaps. With lineWidth 4 px, i=0 covers +6..+10
                    // and -10..-6 px, with height waveHeights[i]*4 centred vertically.
                    this.waveRect.left = (float) width + ((float) i * 2 + 1.5F) * this.lineWidth;
                    this.waveRect.top = (float) height - this.lineWidth * (float) this.waveHeights.get(i) / 2.0F;
                    this.waveRect.right = (float) width + ((float) i * 2 + 2.5F) * this.lineWidth;
                    this.waveRect.bottom = (float) height + this.lineWidth * (float) this.waveHeights.get(i) / 2.0F;
                    // baseRect is reused for the left bar because the centre bar has already been
                    // drawn.
                    this.baseRect.left = (float) width - ((float) i * 2 + 2.5F) * this.lineWidth;
                    this.baseRect.top = (float) height - this.lineWidth * (float) this.waveHeights.get(i) / 2.0F;
                    this.baseRect.right = (float) width - ((float) i * 2 + 1.5F) * this.lineWidth;
                    this.baseRect.bottom = (float) height + this.lineWidth * (float) this.waveHeights.get(i) / 2.0F;
                    canvas.drawRoundRect(this.waveRect, 6.0F, 6.0F, this.paint);
                    canvas.drawRoundRect(this.baseRect, 6.0F, 6.0F, this.paint);
                }
            }
        } else {
            for (i = 0; i < BAR_HEIGHTS.length; ++i) {
                if (waveHeights != null && waveHeights.get(i) != null) {
                    this.waveRect.left = (float) width + ((float) i * 2 + 1.5F) * this.lineWidth;
                    this.waveRect.top = (float) height - this.lineWidth * (float) this.waveHeights.get(i) / 2.0F;
                    this.waveRect.right = (float) width + ((float) i * 2 + 2.5F) * this.lineWidth;
                    this.waveRect.bottom = (float) height + this.lineWidth * (float) this.waveHeights.get(i) / 2.0F;
                    this.baseRect.left = (float) width - ((float) i * 2 + 2.5F) * this.lineWidth;
                    this.baseRect.top = (float) height - this.lineWidth * (float) this.waveHeights.get(i) / 2.0F;
                    this.baseRect.right = (float) width - ((float) i * 2 + 1.5F) * this.lineWidth;
                    this.baseRect.bottom = (float) height + this.lineWidth * (float) this.waveHeights.get(i) / 2.0F;
                    canvas.drawRoundRect(this.waveRect, 6.0F, 6.0F, this.paint);
                    canvas.drawRoundRect(this.baseRect, 6.0F, 6.0F, this.paint);
                }
            }

        }
    }

    /**
     * The color change redraws at once, while a new speed only takes effect at the worker's next
     * sleep.
     */
    public void setUpdateLineColor(int color) {
        lineColor = color;
        invalidate();
    }

    public void setUpdateSpeed(int speed) {
        this.updateSpeed = speed;
    }

    /**
     * Each call submits another loop to the pool. Loops already running keep going, since they
     * stop only once playing becomes false.
     */
    public synchronized void startPlay() {
        playing = true;
        executor.execute(waveTask);
    }

    /**
     * The heights are reset under the same lock updateWaveHeights takes, so the list is never seen
     * empty. postInvalidate lets this be called from any thread.
     */
    public synchronized void stopPlay() {
        playing = false;
        waveHeights.clear();
        if (waveMode == MODE_WAVE) {
            fillHeights(waveHeights, WAVE_HEIGHTS);
        } else {
            fillHeights(waveHeights, BAR_HEIGHTS);
        }
        postInvalidate();
    }

    private class WaveRunnable implements Runnable {

        @Override
        public void run() {
            // playing is checked once per iteration, so the loop exits after at most one more
            // sleep and redraw following stopPlay.
            while (playing) {
                updateWaveHeights();
                try {
                    // If the sleep is interrupted, the exception is only printed and the loop
                    // carries on.
                    Thread.sleep(updateSpeed);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                postInvalidate();
            }
        }
    }
}
