/*
 * Binds a FirstFastCallNoteDialog's title TextView and wires the tv_sure view to its no-argument
 * onClick through a debouncing listener. tv_sure has no field on the dialog; it is kept only in
 * viewSure so unbind can detach its listener.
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

public class FirstFastCallNoteDialog_ViewBinding implements Unbinder {
    private FirstFastCallNoteDialog target;
    private View viewSure;

    @UiThread
    public FirstFastCallNoteDialog_ViewBinding(FirstFastCallNoteDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FirstFastCallNoteDialog_ViewBinding(final FirstFastCallNoteDialog target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // Required lookup: it throws if tv_sure is missing, and the text names the bound method
        // for that error.
        view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onClick'");
        viewSure = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FirstFastCallNoteDialog target = this.target;
        // target is nulled on the first call, so repeating unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;

        viewSure.setOnClickListener(null);
        viewSure = null;
    }
}
