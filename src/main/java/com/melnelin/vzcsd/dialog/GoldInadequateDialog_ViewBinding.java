/*
 * Binds a GoldInadequateDialog's tv_text field and wires iv_close and tv_confirm to its
 * onClick(View) through debouncing listeners. Those two views have no fields on the dialog, so
 * they are held here only for unbind, which clears tv_text, then removes both listeners, and
 * throws if called a second time.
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

public class GoldInadequateDialog_ViewBinding implements Unbinder {
    private GoldInadequateDialog target;
    private View viewClose;
    private View viewConfirm;

    @UiThread
    public GoldInadequateDialog_ViewBinding(GoldInadequateDialog target) {
        // The root is the dialog window's decor view; any required id missing from the layout
        // makes the lookup throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GoldInadequateDialog_ViewBinding(final GoldInadequateDialog target, View source) {
        this.target = target;

        View view;
        target.tv_text = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tv_text'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
        viewClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
        viewConfirm = view;
        // Shares onClick with iv_close; the dialog branches on the clicked view's id.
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
        GoldInadequateDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_text = null;

        // Removing the listeners drops their references to the dialog.
        viewClose.setOnClickListener(null);
        viewClose = null;
        viewConfirm.setOnClickListener(null);
        viewConfirm = null;
    }
}
