/*
 * Connects PaymentDialogFragment's two payment rows to its onClick method. The constructor looks
 * up each row by id in the given view tree and attaches a click listener that forwards to the
 * dialog. It keeps both views so unbind can detach the listeners later. unbind may run only once
 * per binding.
 */
package com.melnelin.vzcsd.ui.account.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnelin.vzcsd.R;

public class PaymentDialogFragment_ViewBinding implements Unbinder {
    private PaymentDialogFragment target;

    private View yhkView;
    private View zfbView;

    @UiThread
    public PaymentDialogFragment_ViewBinding(PaymentDialogFragment target) {
        // Binds against the dialog window's decor view, so the window must already exist and hold
        // the inflated layout when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PaymentDialogFragment_ViewBinding(final PaymentDialogFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from the tree; the description string only
        // appears in that error message.
        view = Utils.findRequiredView(source, R.id.rl_super_yhk, "method 'onClick'");
        yhkView = view;
        // ButterKnife's debouncing listener drops a second click that arrives in quick succession,
        // so one tap cannot select and dismiss twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_super_zfb, "method 'onClick'");
        zfbView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Clearing the listeners drops the anonymous listeners, which hold the dialog, so the
        // views no longer keep it reachable.
        yhkView.setOnClickListener(null);
        yhkView = null;
        zfbView.setOnClickListener(null);
        zfbView = null;
    }
}
