/*
 * Connects RankVideoActivity's annotated fields and click handler to views in the layout,
 * following the ButterKnife binding pattern. The one-argument constructor binds against the
 * window's decor view. The two-argument constructor finds each required view, fills iv_back,
 * ic_screen, rank_toast, recyclerView and mRefreshLayout, and routes clicks on iv_back and
 * ic_screen through debouncing listeners to target.onClick. unbind reverses all of this.
 */
package com.melnelin.vzcsd.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnelin.vzcsd.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class RankVideoActivity_ViewBinding implements Unbinder {
    private RankVideoActivity target;

    /**
     * Kept only so that unbind can remove the click listeners set on these views.
     */
    private View viewIvBack;

    private View viewIcScreen;

    @UiThread
    public RankVideoActivity_ViewBinding(RankVideoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RankVideoActivity_ViewBinding(final RankVideoActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with the given description when the id is absent from the
        // layout, so a missing view fails at bind time.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
        target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
        viewIvBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ic_screen, "field 'ic_screen' and method 'onClick'");
        target.ic_screen = Utils.castView(view, R.id.ic_screen, "field 'ic_screen'", ImageView.class);
        viewIcScreen = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.rank_toast = Utils.findRequiredViewAsType(source, R.id.rank_toast, "field 'rank_toast'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RankVideoActivity target = this.target;
        // A second unbind throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Once these fields are null, the activity must not touch its views.
        target.iv_back = null;
        target.ic_screen = null;
        target.rank_toast = null;
        target.recyclerView = null;
        target.mRefreshLayout = null;

        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewIcScreen.setOnClickListener(null);
        viewIcScreen = null;
    }
}
