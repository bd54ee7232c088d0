package com.melnelin.vzcsd.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * The round record button of the voice introduction. State 0 is idle (a tap starts recording),
 * 1 recording (a tap stops it; a ring fills with doInvalidate's time until the maximum, which
 * finishes it), 2 recorded (a tap plays the recording or stops the playing).
 */
public class CircleButtonView extends View {
    /** doInvalidate is told the time in tenths of a second; a recording is at most 60 s. */
    private static final int MAX_TIME = 600;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private int mCurState;
    private int mTime;
    private boolean mPlaying;
    private StatusChangeListener mListener;

    public CircleButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> onTap());
    }

    public void setOnStatusChangeListener(StatusChangeListener listener) {
        this.mListener = listener;
    }

    public void setCurState(int state) {
        mCurState = state;
        mTime = 0;
        mPlaying = false;
        invalidate();
    }

    public void doInvalidate(int time) {
        mTime = time;
        invalidate();
        if (mListener != null) {
            mListener.onProgress(time);
        }
        if (mCurState == 1 && time >= MAX_TIME) {
            mCurState = 2;
            if (mListener != null) {
                mListener.onFinish();
                mListener.onStop();
            }
        }
    }

    private void onTap() {
        if (mListener == null) {
            return;
        }
        if (mCurState == 0) {
            mCurState = 1;
            mListener.onStart();
        } else if (mCurState == 1) {
            mCurState = 2;
            mListener.onStop();
        } else if (mPlaying) {
            mPlaying = false;
            mListener.onStopPlay();
        } else {
            mPlaying = true;
            mListener.onStartPlay();
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = getWidth() / 16f;
        mRect.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(mCurState == 1 ? Color.parseColor("#F55363") : Color.parseColor("#7B5A6B"));
        canvas.drawOval(mRect, mPaint);
        if (mCurState == 1) {
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(stroke);
            mPaint.setColor(Color.WHITE);
            canvas.drawArc(mRect, -90, 360f * Math.min(mTime, MAX_TIME) / MAX_TIME, false, mPaint);
        }
    }

    public interface StatusChangeListener {
        void onStart();

        void onProgress(int time);

        void onFinish();

        void onStop();

        void onStartPlay();

        void onStopPlay();
    }
}
