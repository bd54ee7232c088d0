/*
 * Binds a GuideCompleteCallDialog's call button and coupon note into its fields and wires the call
 * button and the delete icon to its onClick(View) through debouncing listeners. The delete icon
 * has no field on the dialog, so both clickable views are also held here; unbind nulls the two
 * fields, removes both listeners and throws if repeated.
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

public class GuideCompleteCallDialog_ViewBinding implements Unbinder {
    private GuideCompleteCallDialog target;
    private View viewToCall;
    private View viewDel;

    @UiThread
    public GuideCompleteCallDialog_ViewBinding(GuideCompleteCallDialog target) {
        // The root is the dialog window's decor view; a required id missing from the layout makes
        // the lookup throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GuideCompleteCallDialog_ViewBinding(final GuideCompleteCallDialog target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_to_call, "field 'mTvToCall' and method 'onClick'");
        target.mTvToCall = Utils.castView(view, R.id.tv_to_call, "field 'mTvToCall'", TextView.class);
        viewToCall = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // tvCouponNote becomes null again in unbind, which the dialog's coupon reply checks before
        // touching it.
        target.tvCouponNote = Utils.findRequiredViewAsType(source, R.id.tv_coupon_note, "field 'tvCouponNote'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_del, "method 'onClick'");
        viewDel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        GuideCompleteCallDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first is what makes a repeated unbind throw.
        this.target = null;

        target.mTvToCall = null;
        target.tvCouponNote = null;

        viewToCall.setOnClickListener(null);
        viewToCall = null;
        viewDel.setOnClickListener(null);
        viewDel = null;
    }
}
