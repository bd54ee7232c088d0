/*
 * Animated equalizer icon that draws a row of bottom-aligned bars whose heights move while it is
 * playing. onLayout sets the baseline, random starting heights and the gap between bars. A
 * background BarAnimator thread rewrites each height from a sine wave under a lock on the bar list
 * and sleeps animDelay ms; when isPlaying is set, it sends a message to the handler, whose
 * invalidate triggers onDraw. start creates the thread if none exists and sets isPlaying, stop
 * clears it, detaching interrupts the thread and attaching recreates it if still playing.
 */
package com.melnelin.vzcsd.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class VoisePlayingIcon extends View {
    /**
     * 画笔
     */
    private Paint paint;
    /**
     * 条形颜色
     */
    private int barColor = Color.RED;
    /**
     * 条形条数
     */
    private int barCount;
    /**
     * 条形宽度
     */
    private float barWidth;
    /**
     * 条形间隔
     */
    private float barGap;
    /**
     * 存放条的集合
     */

    private List<Bar> bars;
    /**
     * 基准Y轴的位置
     */
    private float baseY;
    /**
     * 循环的延时 越长越慢
     */
    private int animDelay;
    /**
     * 是否正在展示动画
     */
    private boolean isPlaying = false;
    /**
     * 动画线程
     */
    private Thread animThread;

    /**
     * 需要绘制的x起始点
     */
    private float drawX;

    /**
     * Built with the no-argument constructor, so it posts to the Looper of the thread that
     * constructs the view; BarAnimator sends from its own thread and invalidate then runs here.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            invalidate();
        }
    };

    /**
     * Reads no attributes, so barCount, barWidth and animDelay stay 0: no bars are drawn and the
     * animator sleeps 0 ms between passes.
     */
    public VoisePlayingIcon(Context context) {
        super(context);
        initPaint();
    }

    private void initPaint() {

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(barColor);

        bars = new ArrayList<>();
    }

    public VoisePlayingIcon(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        // Attributes are read by index, so these must follow the order of voisePlayingIconAttr: 0
        // color (default red), 1 bar count (4), 2 delay in ms (40), 3 bar width in dp (5).
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.voisePlayingIconAttr);
        barColor = typedArray.getColor(0, Color.RED);
        barCount = typedArray.getInt(1, 4);
        barWidth = DensityUtils.dp2px(getContext(), typedArray.getFloat(3, 5f));//条宽默认5dp
        animDelay = typedArray.getInt(2, 40);
        typedArray.recycle();

        initPaint();
    }

    public VoisePlayingIcon(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);


        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.voisePlayingIconAttr);
        barColor = typedArray.getColor(0, Color.RED);
        barCount = typedArray.getInt(1, 4);
        barWidth = DensityUtils.dp2px(getContext(), typedArray.getFloat(3, 5f));//条宽默认5dp

        animDelay = typedArray.getInt(2, 40);
        typedArray.recycle();

        initPaint();
    }

    public boolean isPlaying() {
        return isPlaying;
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Bars are laid left to right from the left padding, each drawn upward from baseY by its
        // current height.
        drawX = 0 + getPaddingLeft();
        for (int i = 0; i < bars.size(); i++) {
            canvas.drawRect(drawX, (float) (baseY - bars.get(i).getHeight()), (float) (drawX + barWidth), (float) baseY, paint);
            drawX += barWidth + barGap;
        }

    }


    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        //基准线设置在下边距
        baseY = this.getHeight() - this.getPaddingBottom();
        Random random = new Random();

        // Locks the same list the animator writes to, so clearing and refilling never interleave
        // with a height update.
        synchronized (bars) {
            if (bars != null) {
                bars.clear();
            }
            //固定10等分、随机取点
            for (int i = 0; i < barCount; i++) {
                // nextInt(10) + 1 gives 1 to 10, so each starting height is a tenth to all of the
                // content height; with 50 px of content that is 5 to 50 px.
                bars.add(new Bar((float) (((double) (random.nextInt(10) + 1) * 0.1) * (this.getHeight() - this.getPaddingBottom() - this.getPaddingTop()))));
            }
        }

        // Spreads the leftover width over the gaps between bars: 100 px wide, no padding and four
        // 15 px bars gives (100 - 60) / 3 = 13.3 px. With one bar this divides by zero in float
        // arithmetic, but only that bar is drawn, so the gap is never used.
        barGap = (getWidth() - getPaddingLeft() - getPaddingRight() - barWidth * barCount) / (barCount - 1);

    }

    /**
     * The thread is created once per attachment. stop() just clears isPlaying, so the same thread
     * keeps running and start() resumes it.
     */
    public void start() {
        if (!isPlaying) {
            if (animThread == null) {
                animThread = new Thread(new BarAnimator());
                animThread.start();
            }
            isPlaying = true;
        }
    }

    public void stop() {
        isPlaying = false;
        invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Recreates the thread only if the view was still playing when it detached; otherwise a
        // later start creates it.
        if (isPlaying && animThread == null) {
            animThread = new Thread(new BarAnimator());
            animThread.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The interrupt ends BarAnimator through its InterruptedException path, and clearing the
        // reference lets start or the next attach build a new thread.
        if (animThread != null) {
            animThread.interrupt();
            animThread = null;
        }
    }

    /**
     * 柱的属性
     */
    public class Bar {
        /**
         * 柱的高度
         */
        private float height;

        public Bar(float height) {
            this.height = height;
        }

        public float getHeight() {
            return height;
        }

        public void setHeight(float height) {
            this.height = height;
        }
    }

    /**
     * 让bar动起来
     */
    public class BarAnimator implements Runnable {
        @Override
        public void run() {
            float j = 0;
            while (j < Integer.MAX_VALUE) {
                try {
                    synchronized (bars) {
                        for (int i = 0; i < bars.size(); i++) {
                            // Each bar is one radian ahead of the previous one, and the result is
                            // scaled by the content height: at j = 0 bar 1 is |sin 1| = 0.84 of 50
                            // px, about 42 px.
                            float height = (float) Math.abs(Math.sin(j + i));
                            bars.get(i).setHeight((baseY - getPaddingTop()) * height);

                        }
                    }

                    // Heights are rewritten on every pass, but only a playing view advances j and
                    // asks for a redraw, so a stopped view keeps showing the same frame.
                    Thread.sleep(animDelay);
                    //只在播放时推进动画
                    if (isPlaying) {
                        handler.sendEmptyMessage(0);
                        j += 0.1;
                    }
                } catch (InterruptedException e) {
                    // An interrupt during sleep, or one already pending when sleep begins, lands
                    // here and ends the thread.
                    e.printStackTrace();
                    return;
                }
            }
        }
    }

}
