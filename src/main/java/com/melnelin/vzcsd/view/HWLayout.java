/*
 * A RelativeLayout whose height is derived from its measured width by an aspect ratio read from an
 * integer styleable attribute, so its children are always measured inside a box of fixed
 * proportion.
 */
package com.melnelin.vzcsd.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.melnelin.vzcsd.R;

public class HWLayout extends RelativeLayout {

    private int aspectRatio;

    public HWLayout(Context context){
        this(context,null);
    }

    public HWLayout(Context context, AttributeSet attrs){
        this(context,attrs,0);
    }

    public HWLayout(Context context, AttributeSet attrs, int defStyleAttr){
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.HWLayout);
        // Index 0 of the HWLayout styleable, defaulting to 11, which the digit split in onMeasure
        // reads as 1:1.
        aspectRatio = typedArray.getInt(0,11);
        typedArray.recycle();
    }
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec){
        // With a zero minimum, getDefaultSize returns the spec size for AT_MOST and EXACTLY and 0
        // for UNSPECIFIED; a width of 0 gives a height of 0.
        int width = getDefaultSize(0, widthMeasureSpec);
        int height = getDefaultSize(0,heightMeasureSpec);
        setMeasuredDimension(width,height);
        width = getMeasuredWidth();
        height =getMeasuredHeight();
        // The ratio is stored as digits: first half is the width part, second half the height part
        String str = aspectRatio+"";
        // The value needs at least two digits, and the first half (rounded down) goes to width.
        // For example, 1609 splits into "16" and "09", giving 16:9.
        int aspectWidth = Integer.parseInt(str.substring(0,str.length()/2));
        int aspectHeight = Integer.parseInt(str.substring(str.length()/2));
        // The cast truncates: width 1080 at 16:9 gives 1080*9/16 = 607.5, so 607.
        int newHeight = (int)(width * aspectHeight*1.0 /aspectWidth);
        int widthMeasureSpecNew = MeasureSpec.makeMeasureSpec(width,MeasureSpec.EXACTLY);
        int heightMeasureSpecNew = MeasureSpec.makeMeasureSpec(newHeight,MeasureSpec.EXACTLY);
        // Both specs are EXACTLY, so the base layout measures its children at exactly width by
        // newHeight, replacing the dimensions set above.
        super.onMeasure(widthMeasureSpecNew,heightMeasureSpecNew);
    }
}
