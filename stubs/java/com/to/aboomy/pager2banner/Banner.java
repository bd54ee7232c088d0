/*
 * Stand-in for Pager2Banner (com.to.aboomy.pager2banner.Banner): a frame around a ViewPager2 that
 * turns to the next page (wrapping to the first) every autoTurningTime ms while auto play is on, the
 * banner is attached and not being touched; it keeps an optional IndicatorView in step.
 */
package com.to.aboomy.pager2banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

public class Banner extends FrameLayout {

    private final ViewPager2 viewPager2;
    private IndicatorView indicator;
    private boolean autoPlay;
    private long autoTurningTime = 3000;
    private boolean turning;

    private final Runnable task = new Runnable() {
        @Override
        public void run() {
            int count = getItemCount();
            if (count > 1) {
                // After the last page this stub scrolls back to page 0 across every page in
                // between, whereas the library loops seamlessly by padding its adapter with copied
                // pages.
                viewPager2.setCurrentItem((viewPager2.getCurrentItem() + 1) % count, true);
            }
            postDelayed(this, autoTurningTime);
        }
    };

    private final RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            refreshIndicator();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            refreshIndicator();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            refreshIndicator();
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager2 = new ViewPager2(context);
        addView(viewPager2, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                if (indicator != null) {
                    indicator.onPageSelected(position, getItemCount());
                }
            }
        });
    }

    private int getItemCount() {
        RecyclerView.Adapter<?> adapter = viewPager2.getAdapter();
        return adapter == null ? 0 : adapter.getItemCount();
    }

    private void refreshIndicator() {
        if (indicator != null) {
            indicator.onPageSelected(viewPager2.getCurrentItem(), getItemCount());
        }
    }

    public Banner setAdapter(RecyclerView.Adapter adapter) {
        RecyclerView.Adapter<?> old = viewPager2.getAdapter();
        if (old != null) {
            old.unregisterAdapterDataObserver(dataObserver);
        }
        viewPager2.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(dataObserver);
        }
        refreshIndicator();
        startTurning();
        return this;
    }

    public Banner setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        if (autoPlay) {
            startTurning();
        } else {
            stopTurning();
        }
        return this;
    }

    public Banner setAutoTurningTime(long autoTurningTime) {
        this.autoTurningTime = autoTurningTime;
        return this;
    }

    public Banner setOuterPageChangeListener(ViewPager2.OnPageChangeCallback listener) {
        // Each call here adds one more callback and earlier ones keep firing, whereas the library
        // keeps a single outer listener that a new call replaces.
        viewPager2.registerOnPageChangeCallback(listener);
        return this;
    }

    public Banner setIndicator(IndicatorView indicatorView) {
        if (indicator != null) {
            removeView(indicator);
        }
        indicator = indicatorView;
        addView(indicatorView, indicatorView.getParams());
        refreshIndicator();
        return this;
    }

    private void startTurning() {
        stopTurning();
        if (autoPlay && isAttachedToWindow()) {
            turning = true;
            postDelayed(task, autoTurningTime);
        }
    }

    private void stopTurning() {
        turning = false;
        removeCallbacks(task);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN && turning) {
            stopTurning();
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            startTurning();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startTurning();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopTurning();
        super.onDetachedFromWindow();
    }
}
