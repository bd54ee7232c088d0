/*
 * Square variant of RoundedImagView: it keeps the rounded clip and only changes how the height is
 * measured.
 */
package com.melnelin.vzcsd.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Rounded-corner ImageView as tall as it is wide.
 */
public class RoundedImagSquareView extends RoundedImagView {

    public RoundedImagSquareView(Context context) {
        this(context, null);
    }

    public RoundedImagSquareView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundedImagSquareView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Passing the width spec as the height spec makes the height resolve like the width, so an
        // exact 120px width gives a view 120px tall.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
