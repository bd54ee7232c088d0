/*
 * Binds WechatCostDialog's four text fields and its close and view buttons to views under the
 * dialog window's decor view, and clears them in unbind. Both buttons forward debounced taps to
 * the same onClick, which tells them apart by view id.
 */
package com.melnelin.vzcsd.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnelin.vzcsd.R;

public class WechatCostDialog_ViewBinding implements Unbinder {
    private WechatCostDialog target;

    /**
     * Holds the iv_del view so that unbind can remove its listener.
     */
    private View closeView;
    private View lookView;

    @UiThread
    public WechatCostDialog_ViewBinding(WechatCostDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WechatCostDialog_ViewBinding(final WechatCostDialog target, View source) {
        this.target = target;

        // All four lookups throw if an id is missing or the view is not a TextView.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvCost = Utils.findRequiredViewAsType(source, R.id.tv_cost, "field 'mTvCost'", TextView.class);
        target.mTvCostText = Utils.findRequiredViewAsType(source, R.id.tv_cost_text, "field 'mTvCostText'", TextView.class);
        target.mTvCostNote = Utils.findRequiredViewAsType(source, R.id.tv_cost_note, "field 'mTvCostNote'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_del, "method 'onClick'");
        closeView = view;
        // A debounced tap on close is forwarded to onClick, which dismisses the dialog for this
        // id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_look, "method 'onClick'");
        lookView = view;
        // A debounced tap on the view button reaches onClick, where the ClickUtils check runs
        // before the request is sent.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        WechatCostDialog target = this.target;
        // A second unbind call throws instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mTvCost = null;
        target.mTvCostText = null;
        target.mTvCostNote = null;

        closeView.setOnClickListener(null);
        closeView = null;
        lookView.setOnClickListener(null);
        lookView = null;
    }
}
