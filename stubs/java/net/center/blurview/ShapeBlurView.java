/*
 * Stand-in for ShapeBlurView (net.center.blurview.ShapeBlurView): a plain renderer stand-in. It does
 * not blur what lies behind it; it covers its bounds with a frosted (translucent white) shape, with the
 * corner radius and white border set through build(..)...refreshView(builder).
 */
package net.center.blurview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

public class ShapeBlurView extends View {

    private static final int FROST_COLOR = 0xE6FFFFFF;

    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private float cornerRadius;

    public ShapeBlurView(Context context) {
        this(context, null);
    }

    public ShapeBlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
        fillPaint.setColor(FROST_COLOR);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.WHITE);
    }

    public static BlurBuilder build(Context context) {
        return new BlurBuilder(context);
    }

    public void refreshView(BlurBuilder builder) {
        cornerRadius = builder.cornerRadius;
        borderPaint.setStrokeWidth(builder.borderWidth);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float half = borderPaint.getStrokeWidth() / 2;
        rect.set(half, half, getWidth() - half, getHeight() - half);
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, fillPaint);
        if (borderPaint.getStrokeWidth() > 0) {
            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, borderPaint);
        }
    }

    public static class BlurBuilder {
        private final Context context;
        /**
         * The mode is kept but never read, so every mode draws the same rounded rectangle here,
         * whereas in the library it picks the blurred shape.
         */
        int blurMode;
        float cornerRadius;
        float borderWidth;

        BlurBuilder(Context context) {
            this.context = context;
        }

        public BlurBuilder setBlurMode(int blurMode) {
            this.blurMode = blurMode;
            return this;
        }

        /** unit is a TypedValue unit (0 = px). */
        public BlurBuilder setCornerRadius(int unit, float radius) {
            cornerRadius = TypedValue.applyDimension(unit, radius, context.getResources().getDisplayMetrics());
            return this;
        }

        /** In px. */
        public BlurBuilder setBorderWidth(float borderWidth) {
            this.borderWidth = borderWidth;
            return this;
        }
    }
}
