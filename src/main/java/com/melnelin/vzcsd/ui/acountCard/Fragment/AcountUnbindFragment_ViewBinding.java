/*
 * Wires AcountUnbindFragment's four display views to the layout through ButterKnife and routes
 * taps on tv_unbind, through a debouncing listener, to the no-argument onClick. tv_unbind is kept
 * only in viewUnbind, so unbind can detach its listener after clearing the fragment's fields. A
 * second unbind throws.
 */
package com.melnelin.vzcsd.ui.acountCard.Fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnelin.vzcsd.R;

public class AcountUnbindFragment_ViewBinding implements Unbinder {
    private AcountUnbindFragment target;

    private View viewUnbind;

    @UiThread
    public AcountUnbindFragment_ViewBinding(final AcountUnbindFragment target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvAcountNumber = Utils.findRequiredViewAsType(source, R.id.tv_acount_number, "field 'tvAcountNumber'", TextView.class);
        target.ivType = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'ivType'", ImageView.class);
        // The unbind button has no field on the fragment, so only its click handler is bound.
        view = Utils.findRequiredView(source, R.id.tv_unbind, "method 'onClick'");
        viewUnbind = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        AcountUnbindFragment target = this.target;
        // target doubles as the bound flag, so any later unbind fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvName = null;
        target.tvAcountNumber = null;
        target.ivType = null;

        viewUnbind.setOnClickListener(null);
        viewUnbind = null;
    }
}
