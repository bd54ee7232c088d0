package com.melnelin.vzcsd.view;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;

/**
 * WaveView with the setters the floating call boxes use. Colour and style apply at the next
 * layout pass, so they are set before start().
 */
public class ExtendWaveView extends WaveView {

    public ExtendWaveView(Context context) {
        super(context);
    }

    public ExtendWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColor(int color) {
        setWaveColor(color);
        requestLayout();
    }

    public void setStyle(Paint.Style style) {
        setWaveStyle(style);
        requestLayout();
    }

    public void stopImmediately() {
        cancel();
        invalidate();
    }
}
