/*
 * Both constructors end in the two-argument one, which hands the view to a RoundViewDelegate right
 * after the superclass has applied the layout's background.
 */
package com.melnelin.vzcsd.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * LinearLayout whose plain colour background gets 10dp rounded corners.
 */
public class RoundLinearLayout extends LinearLayout {

    public RoundLinearLayout(Context context) {
        this(context, null);
    }

    public RoundLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The delegate is not stored: its drawable stays as the background, but its stroke and
        // colour setters cannot be reached later.
        new RoundViewDelegate(this, 10, false);
    }
}
