package com.melnelin.vzcsd.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView whose fill (plain or gradient) and border colour can be changed in code. Setting
 * either replaces the background with a pill shape.
 */
public class MyTextView extends AppCompatTextView {
    private GradientDrawable shape;

    public MyTextView(Context context) {
        this(context, null);
    }

    public MyTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public MyTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private GradientDrawable shape() {
        if (shape == null) {
            shape = new GradientDrawable();
            shape.setCornerRadius(1000f);
            shape.setColor(Color.TRANSPARENT);
            setBackground(shape);
        }
        return shape;
    }

    public void setBackgroungColor(int color) {
        shape().setColor(color);
    }

    /**
     * Fills with a left-to-right gradient from startColor to endColor.
     */
    public void setBackgroungColor(int startColor, int endColor) {
        shape().setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
        shape().setColors(new int[]{startColor, endColor});
    }

    public void setStroke(int color) {
        shape().setStroke(Math.round(getResources().getDisplayMetrics().density), color);
    }
}
