/*
 * Stand-in for Pager2Banner (com.to.aboomy.pager2banner.IndicatorView): a row of dots, one per banner
 * page; the current page's dot is drawn in the selector colour and `ratio` times as wide.
 */
package com.to.aboomy.pager2banner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

public class IndicatorView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final float radius;
    private final float spacing;
    private int indicatorColor = Color.GRAY;
    private int selectorColor = Color.WHITE;
    private float ratio = 1f;
    private int count;
    private int selected;
    private FrameLayout.LayoutParams params;

    public IndicatorView(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        radius = 3 * density;
        spacing = 6 * density;
    }

    public IndicatorView setIndicatorColor(int indicatorColor) {
        this.indicatorColor = indicatorColor;
        invalidate();
        return this;
    }

    public IndicatorView setIndicatorSelectorColor(int selectorColor) {
        this.selectorColor = selectorColor;
        invalidate();
        return this;
    }

    public IndicatorView setIndicatorRatio(float ratio) {
        this.ratio = ratio;
        requestLayout();
        return this;
    }

    /** Layout params the Banner adds this view with: bottom, centred; callers may set margins. */
    public FrameLayout.LayoutParams getParams() {
        if (params == null) {
            params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        }
        return params;
    }

    void onPageSelected(int position, int pageCount) {
        selected = position;
        if (count != pageCount) {
            count = pageCount;
            requestLayout();
        }
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float width = count == 0 ? 0 : (count - 1) * (2 * radius + spacing) + 2 * radius * ratio;
        setMeasuredDimension((int) Math.ceil(width), (int) Math.ceil(2 * radius));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = 0;
        for (int i = 0; i < count; i++) {
            float width = i == selected ? 2 * radius * ratio : 2 * radius;
            paint.setColor(i == selected ? selectorColor : indicatorColor);
            rect.set(left, 0, left + width, 2 * radius);
            canvas.drawRoundRect(rect, radius, radius, paint);
            left += width + spacing;
        }
    }
}
