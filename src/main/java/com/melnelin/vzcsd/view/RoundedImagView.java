/*
 * Clips the image content to a rounded rectangle with a fixed 8dp radius: the path is rebuilt on
 * each size change and applied around the superclass drawing. Only onDraw content is clipped, so
 * the background, drawn before it, keeps square corners.
 */
package com.melnelin.vzcsd.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView drawn inside its bounds with rounded corners.
 */
public class RoundedImagView extends AppCompatImageView {
    private final Path clipPath = new Path();
    private final float radius;

    public RoundedImagView(Context context) {
        this(context, null);
    }

    public RoundedImagView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundedImagView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        radius = 8 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Reset first to drop the old outline; otherwise each resize would add one more rectangle
        // to the same path.
        clipPath.reset();
        clipPath.addRoundRect(0, 0, w, h, radius, radius, Path.Direction.CW);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Save and restore bracket the clip so that it ends with this method's drawing.
        canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restore();
    }
}
