/*
 * Assigns EditProxyDialog's eight ButterKnife view fields from a view tree and clears them again
 * on unbind. Each view is looked up by id and checked against its declared widget type. The
 * dialog's initView relies on all eight fields being set before it runs. Because the fields are
 * package-private, this class must stay in the dialog's package.
 */
package com.melnelin.vzcsd.ui.account.util;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnelin.vzcsd.R;

public class EditProxyDialog_ViewBinding implements Unbinder {
    private EditProxyDialog target;

    @UiThread
    public EditProxyDialog_ViewBinding(EditProxyDialog target) {
        // Binds against the dialog window's decor view, so the window must already exist and hold
        // the inflated layout when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EditProxyDialog_ViewBinding(EditProxyDialog target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view is not of the given
        // class; the quoted field name is only used in that error.
        target.tv_ratio = Utils.findRequiredViewAsType(source, R.id.tv_ratio, "field 'tv_ratio'", TextView.class);
        target.tv_add1 = Utils.findRequiredViewAsType(source, R.id.tv_add1, "field 'tv_add1'", TextView.class);
        target.tv_ajj1 = Utils.findRequiredViewAsType(source, R.id.tv_ajj1, "field 'tv_ajj1'", TextView.class);
        target.yszbl = Utils.findRequiredViewAsType(source, R.id.yszbl, "field 'yszbl'", TextView.class);
        target.syfcbl = Utils.findRequiredViewAsType(source, R.id.syfcbl, "field 'syfcbl'", TextView.class);
        target.zfcbl = Utils.findRequiredViewAsType(source, R.id.zfcbl, "field 'zfcbl'", TextView.class);
        target.edit_save = Utils.findRequiredViewAsType(source, R.id.edit_save, "field 'edit_save'", TextView.class);
        target.dialog_cancel = Utils.findRequiredViewAsType(source, R.id.dialog_cancel, "field 'dialog_cancel'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EditProxyDialog target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference first means a repeated call fails at the check above, while the
        // local copy is still used to null the fields.
        this.target = null;

        target.tv_ratio = null;
        target.tv_add1 = null;
        target.tv_ajj1 = null;
        target.yszbl = null;
        target.syfcbl = null;
        target.zfcbl = null;
        target.edit_save = null;
        target.dialog_cancel = null;
    }
}
