/*
 * One GradientDrawable per view carries the fill, corner radius and stroke. The constructor
 * installs it when the view has no background or a plain colour, and the setters then change that
 * same drawable.
 */
package com.melnelin.vzcsd.view;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

/**
 * Rounded background of the Round* views. A plain colour background from the layout is taken
 * over and drawn with the corner radius; halfHeight makes the ends fully round.
 */
public class RoundViewDelegate {
    private final View view;
    private final GradientDrawable drawable = new GradientDrawable();
    private final boolean halfHeight;
    private int strokeWidth;
    private int strokeColor;

    RoundViewDelegate(View view, float radiusDp, boolean halfHeight) {
        this.view = view;
        this.halfHeight = halfHeight;
        // dp is converted to px with the screen density: 10dp at density 3 gives a 30px radius.
        drawable.setCornerRadius(radiusDp * view.getResources().getDisplayMetrics().density);
        // Any other drawable, such as an image or a selector, is left in place, and the rounded
        // drawable is not shown until setBackgroundColor installs it.
        if (view.getBackground() == null || view.getBackground() instanceof ColorDrawable) {
            drawable.setColor(view.getBackground() == null ? Color.TRANSPARENT : ((ColorDrawable) view.getBackground()).getColor());
            view.setBackground(drawable);
        }
    }

    void onSizeChanged(int height) {
        if (halfHeight) {
            drawable.setCornerRadius(height / 2f);
        }
    }

    public void setBackgroundColor(int color) {
        drawable.setColor(color);
        view.setBackground(drawable);
    }

    public void setStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
        // Width and colour are kept in fields because GradientDrawable.setStroke needs both at
        // once; setting one reuses the last value of the other, 0 at first.
        drawable.setStroke(strokeWidth, strokeColor);
    }

    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
        drawable.setStroke(strokeWidth, strokeColor);
    }
}
