package com.melnelin.vzcsd.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The account card pages' pager: the page follows the bind state (setCurrentItem), not swipes.
 */
public class MyViewPager extends NoScrollViewPager {

    public MyViewPager(Context context) {
        super(context);
    }

    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
