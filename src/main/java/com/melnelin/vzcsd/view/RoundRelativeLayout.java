/*
 * Both constructors end in the two-argument one, which gives the view to a RoundViewDelegate once
 * the superclass has read the layout's background attribute.
 */
package com.melnelin.vzcsd.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * RelativeLayout whose plain colour background gets 10dp rounded corners.
 */
public class RoundRelativeLayout extends RelativeLayout {

    public RoundRelativeLayout(Context context) {
        this(context, null);
    }

    public RoundRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The delegate is not kept: the view holds its drawable as background, but no setter of
        // the delegate can be called afterwards.
        new RoundViewDelegate(this, 10, false);
    }
}
