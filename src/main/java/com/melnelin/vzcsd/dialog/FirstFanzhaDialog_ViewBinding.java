/*
 * Finds iv_image and iv_close in a root view, stores them in a FirstFanzhaDialog's fields and
 * wires both to its onClick(View) through debouncing listeners. The found views are also kept here
 * so that unbind, after clearing the dialog's fields, can remove their listeners; unbind works
 * only once.
 */
package com.melnelin.vzcsd.dialog;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnelin.vzcsd.R;

public class FirstFanzhaDialog_ViewBinding implements Unbinder {
    private FirstFanzhaDialog target;
    private View viewImage;
    private View viewClose;

    @UiThread
    public FirstFanzhaDialog_ViewBinding(FirstFanzhaDialog target) {
        // Uses the dialog window's decor view as the root; each required lookup throws if its id
        // is absent from the layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FirstFanzhaDialog_ViewBinding(final FirstFanzhaDialog target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_image, "field 'iv_image' and method 'onClick'");
        target.iv_image = Utils.castView(view, R.id.iv_image, "field 'iv_image'", ImageView.class);
        viewImage = view;
        // The same onClick receives both views and tells them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'iv_close' and method 'onClick'");
        target.iv_close = Utils.castView(view, R.id.iv_close, "field 'iv_close'", ImageView.class);
        viewClose = view;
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
        FirstFanzhaDialog target = this.target;
        // A second call throws, since target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_image = null;
        target.iv_close = null;

        viewImage.setOnClickListener(null);
        viewImage = null;
        viewClose.setOnClickListener(null);
        viewClose = null;
    }
}
