/*
 * Binds BindPhoneActivity's eight view fields by id from a root view and clears all eight in
 * unbind; the one-argument constructor uses the window's decor view as that root. It attaches no
 * listeners, because the activity sets its own click handlers in init. Each lookup requires the
 * view to exist with the expected type, so a layout missing one of these ids fails when the
 * binding is created rather than later.
 */
package com.melnelin.vzcsd.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.view.KeyboardLayout;

public class BindPhoneActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value marks the binding as already
     * released.
     */
    private BindPhoneActivity target;

    @UiThread
    public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BindPhoneActivity_ViewBinding(BindPhoneActivity target, View source) {
        this.target = target;

        // These fields must be bound before init runs, because init dereferences tv_getcode,
        // tv_bind and ivBack without null checks.
        target.tv_getcode = Utils.findRequiredViewAsType(source, R.id.tv_getcode, "field 'tv_getcode'", TextView.class);
        target.tv_bind = Utils.findRequiredViewAsType(source, R.id.tv_bind, "field 'tv_bind'", TextView.class);
        target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.edt_phone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edt_phone'", EditText.class);
        target.edt_code = Utils.findRequiredViewAsType(source, R.id.edt_code, "field 'edt_code'", EditText.class);
        target.keyboard_layout = Utils.findRequiredViewAsType(source, R.id.keyboard_layout, "field 'keyboard_layout'", KeyboardLayout.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BindPhoneActivity target = this.target;
        // A second unbind throws instead of silently nulling fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_getcode = null;
        target.tv_bind = null;
        target.tv_desc = null;
        target.tvTitle = null;
        target.edt_phone = null;
        target.edt_code = null;
        target.keyboard_layout = null;
        target.ivBack = null;
    }
}
