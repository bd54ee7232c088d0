/*
 * A two-thumb slider that stores integer values 0..mMax. xOf maps a value to an x position, inset
 * at each end by the thumb radius (half the view height). onTouchEvent inverts that mapping, picks
 * a thumb on ACTION_DOWN and keeps the two values ordered on every move.
 */
package com.melnelin.vzcsd.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A bar with two thumbs that pick a range 0..max (the height filter: 150 cm plus the value). The
 * thumb nearer the finger as it goes down moves until it lifts; the listener hears every change.
 */
public class RangeSeek extends View {
    /**
     * One Paint is shared by the track, the selection and the thumbs, so its colour is set just
     * before each part is drawn.
     */
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mMax;
    private int mMinValue;
    private int mMaxValue;
    /**
     * Chosen on ACTION_DOWN and kept for the rest of the gesture.
     */
    private boolean mDragMin;
    private OnSeekBarChangeListener mListener;

    public RangeSeek(Context context, AttributeSet attrs) {
        this(context, attrs, 50);
    }

    protected RangeSeek(Context context, AttributeSet attrs, int max) {
        super(context, attrs);
        mMax = max;
        // The range starts at the full span 0..max.
        mMaxValue = max;
    }

    public void setOnSeekBarChangeListener(OnSeekBarChangeListener listener) {
        this.mListener = listener;
    }

    private float radius() {
        return getHeight() / 2f;
    }

    private float xOf(int value) {
        // Width 300, height 40 and mMax 50 give a radius of 20 and a usable width of 260, so the
        // value 25 maps to 20 + 130 = 150.
        return radius() + (getWidth() - 2 * radius()) * value / mMax;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getHeight() / 2f;
        mPaint.setStrokeWidth(cy / 3);
        mPaint.setColor(Color.LTGRAY);
        canvas.drawLine(radius(), cy, getWidth() - radius(), cy, mPaint);
        mPaint.setColor(Color.parseColor("#F55363"));
        canvas.drawLine(xOf(mMinValue), cy, xOf(mMaxValue), cy, mPaint);
        canvas.drawCircle(xOf(mMinValue), cy, radius(), mPaint);
        canvas.drawCircle(xOf(mMaxValue), cy, radius(), mPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no usable track width, the division below would be by zero; returning false leaves
        // the touch unconsumed.
        if (getWidth() <= 2 * radius()) {
            return false;
        }
        // The inverse of xOf: with the numbers above, x = 150 gives 130 * 50 / 260 = 25, which is
        // then clamped to 0..mMax.
        int value = Math.round((event.getX() - radius()) * mMax / (getWidth() - 2 * radius()));
        value = Math.max(0, Math.min(mMax, value));
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // The nearer thumb is taken, and a tie goes to the min thumb unless the touch lies
            // past the max. If both thumbs sit at 20, a touch at 25 drags the max thumb and a
            // touch at 15 drags the min thumb, so the range can widen either way.
            mDragMin = Math.abs(value - mMinValue) <= Math.abs(value - mMaxValue) && value <= mMaxValue;
        }
        if (mDragMin) {
            // Each thumb stops at the other, so mMinValue never exceeds mMaxValue.
            mMinValue = Math.min(value, mMaxValue);
        } else {
            mMaxValue = Math.max(value, mMinValue);
        }
        invalidate();
        // The listener fires on every touch event, including down and up, even when neither value
        // changed.
        if (mListener != null) {
            mListener.onChange(this, mMinValue, mMaxValue);
        }
        return true;
    }

    public interface OnSeekBarChangeListener {
        void onChange(RangeSeek seek, int minValue, int maxValue);
    }
}
