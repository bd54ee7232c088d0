package com.melnelin.vzcsd.view.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView paged by its caller (layout manager and snap helper) inside a ViewPager2: while a
 * touch starts on it, the pager around it leaves the horizontal drag to it.
 */
public class MyViewPager2 extends RecyclerView {

    public MyViewPager2(Context context) {
        super(context);
    }

    public MyViewPager2(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.dispatchTouchEvent(ev);
    }
}
