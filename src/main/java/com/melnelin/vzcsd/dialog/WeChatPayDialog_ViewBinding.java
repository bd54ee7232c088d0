/*
 * Binds WeChatPayDialog's save button, agreement link and checkbox, routes debounced taps on the
 * two text views to its onClick, and clears all of it in unbind. The views are found under the
 * dialog window's decor view when the one-argument constructor is used.
 */
package com.melnelin.vzcsd.dialog;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnelin.vzcsd.R;

public class WeChatPayDialog_ViewBinding implements Unbinder {
    private WeChatPayDialog target;

    private View saveView;
    private View xieyiView;

    @UiThread
    public WeChatPayDialog_ViewBinding(WeChatPayDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WeChatPayDialog_ViewBinding(final WeChatPayDialog target, View source) {
        this.target = target;

        View view;
        // The view is both a field and a click target, so it is looked up once and then cast to
        // TextView.
        view = Utils.findRequiredView(source, R.id.tv_save, "field 'tv_save' and method 'onClick'");
        target.tv_save = Utils.castView(view, R.id.tv_save, "field 'tv_save'", TextView.class);
        saveView = view;
        // Taps are debounced and forwarded to the dialog's onClick with the tapped view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_xieyi, "field 'tv_xieyi' and method 'onClick'");
        target.tv_xieyi = Utils.castView(view, R.id.tv_xieyi, "field 'tv_xieyi'", TextView.class);
        xieyiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The checkbox is only bound as a field; its listener is set by the dialog itself.
        target.cbCheck = Utils.findRequiredViewAsType(source, R.id.cb_check, "field 'cbCheck'", CheckBox.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        WeChatPayDialog target = this.target;
        // A second unbind call throws instead of clearing fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_save = null;
        target.tv_xieyi = null;
        target.cbCheck = null;

        saveView.setOnClickListener(null);
        saveView = null;
        xieyiView.setOnClickListener(null);
        xieyiView = null;
    }
}
