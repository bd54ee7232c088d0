/*
 * Pill-shaped TextView: the delegate starts with no radius and resets it to half the height on
 * each size change, and callers style it through getDelegate().
 */
package com.melnelin.vzcsd.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView with a rounded background whose colour and stroke are set through its delegate.
 */
public class RoundTextView extends AppCompatTextView {
    private final RoundViewDelegate delegate;

    public RoundTextView(Context context) {
        this(context, null);
    }

    public RoundTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Radius 0 only lasts until the first layout, because halfHeight true makes onSizeChanged
        // set the real radius once the height is known.
        delegate = new RoundViewDelegate(this, 0, true);
    }

    public RoundViewDelegate getDelegate() {
        return delegate;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Only the new height is passed on; a 40px tall view gets a 20px corner radius.
        delegate.onSizeChanged(h);
    }
}
