/*
 * Assigns EditUserDialog's five ButterKnife view fields from a view tree and clears them on
 * unbind. Each lookup checks the view's id and type, so a layout without one of these views fails
 * at binding time. unbind may run only once.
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

public class EditUserDialog_ViewBinding implements Unbinder {
    private EditUserDialog target;

    @UiThread
    public EditUserDialog_ViewBinding(EditUserDialog target) {
        // Binds against the dialog window's decor view, so the window must already exist and hold
        // the inflated layout when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EditUserDialog_ViewBinding(EditUserDialog target, View source) {
        this.target = target;

        // Throws if the id is missing or the view is not a TextView.
        target.tv_ratio = Utils.findRequiredViewAsType(source, R.id.tv_ratio, "field 'tv_ratio'", TextView.class);
        target.tv_add1 = Utils.findRequiredViewAsType(source, R.id.tv_add1, "field 'tv_add1'", TextView.class);
        target.tv_ajj1 = Utils.findRequiredViewAsType(source, R.id.tv_ajj1, "field 'tv_ajj1'", TextView.class);
        target.edit_save = Utils.findRequiredViewAsType(source, R.id.edit_save, "field 'edit_save'", TextView.class);
        target.dialog_cancel = Utils.findRequiredViewAsType(source, R.id.dialog_cancel, "field 'dialog_cancel'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EditUserDialog target = this.target;
        // A second unbind throws; the local copy is still used to null each field.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_ratio = null;
        target.tv_add1 = null;
        target.tv_ajj1 = null;
        target.edit_save = null;
        target.dialog_cancel = null;
    }
}
