/*
 * Binds UserDynamicActivity's title, list, refresh layout and placeholder fields, and sends
 * back-button taps to its onClick. unbind clears the fields and the listener, and may run only
 * once.
 */
package com.melnelin.vzcsd.ui.dynamic.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnelin.vzcsd.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class UserDynamicActivity_ViewBinding implements Unbinder {
    private UserDynamicActivity target;

    private View viewBack;

    @UiThread
    public UserDynamicActivity_ViewBinding(UserDynamicActivity target) {
        // Looks up views from the window's decor view, which covers the activity's whole layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserDynamicActivity_ViewBinding(final UserDynamicActivity target, View source) {
        this.target = target;

        View view;
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.tvNull = Utils.findRequiredViewAsType(source, R.id.tv_null, "field 'tvNull'", TextView.class);
        // Lookup throws when the back view is missing; the quoted text names the method it serves.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        UserDynamicActivity target = this.target;
        // A cleared target marks the binding as already undone, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.rv_list = null;
        target.refreshLayout = null;
        target.tvNull = null;

        // Removing the listener drops the last reference from the back view to the activity.
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
