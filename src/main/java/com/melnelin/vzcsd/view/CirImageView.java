/*
 * Clips the image to a circle centred in the view, with the smaller side as its diameter. The clip
 * path is rebuilt on every size change and applied around the normal drawing.
 */
package com.melnelin.vzcsd.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView drawn inside the largest circle that fits its bounds.
 */
public class CirImageView extends AppCompatImageView {
    private final Path clipPath = new Path();

    public CirImageView(Context context) {
        this(context, null);
    }

    public CirImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CirImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        clipPath.reset();
        // For a 200 by 120 view, the circle is centred at (100, 60) with a radius of 60.
        clipPath.addCircle(w / 2f, h / 2f, Math.min(w, h) / 2f, Path.Direction.CW);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // save and restore keep the clip from affecting later drawing on the same canvas.
        canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restore();
    }
}
