/*
 * Binds a FastMatchRuleDialog's title, confirm and note TextViews from a root view into its
 * fields, and sends each confirm tap to the dialog's onClick through a debouncing listener. The
 * constructor fills the fields and the listener; unbind clears them and may run only once.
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

public class FastMatchRuleDialog_ViewBinding implements Unbinder {
    private FastMatchRuleDialog target;
    private View viewSure;

    @UiThread
    public FastMatchRuleDialog_ViewBinding(FastMatchRuleDialog target) {
        // The search root is the dialog window's decor view, so the layout must already be in the
        // window; a required id missing from it makes the Utils lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FastMatchRuleDialog_ViewBinding(final FastMatchRuleDialog target, View source) {
        this.target = target;

        View view;
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_sure, "field 'mtvSure' and method 'onClick'");
        target.mtvSure = Utils.castView(view, R.id.tv_sure, "field 'mtvSure'", TextView.class);
        viewSure = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tvNote'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FastMatchRuleDialog target = this.target;
        // Because target is cleared on the first call, a second unbind throws here instead of
        // nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mtvSure = null;
        target.tvNote = null;

        viewSure.setOnClickListener(null);
        viewSure = null;
    }
}
