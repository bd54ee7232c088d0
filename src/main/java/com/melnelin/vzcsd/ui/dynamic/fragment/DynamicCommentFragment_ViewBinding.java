/*
 * Assigns the comment fragment's three view fields from views looked up by id in the inflated
 * layout, and clears them again in unbind.
 */
package com.melnelin.vzcsd.ui.dynamic.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnelin.vzcsd.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class DynamicCommentFragment_ViewBinding implements Unbinder {
    private DynamicCommentFragment target;

    @UiThread
    public DynamicCommentFragment_ViewBinding(DynamicCommentFragment target, View source) {
        this.target = target;

        // A required lookup. The quoted description goes into the error raised when the id is
        // missing or the view has another type.
        target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.tvNull = Utils.findRequiredViewAsType(source, R.id.tv_null, "field 'tvNull'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DynamicCommentFragment target = this.target;
        // A null target means unbind already ran, so a second call fails instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops the fragment's view references so they no longer point into the discarded layout.
        target.rvContent = null;
        target.mRefreshLayout = null;
        target.tvNull = null;
    }
}
