/*
 * Connects IncomeActivity to its layout with ButterKnife. The constructor finds thirteen required
 * views under a root and assigns them to the activity's fields. It sends clicks on the back button
 * and the date text to the activity's onClick(View). unbind clears those fields and listeners and
 * may be called only once.
 */
package com.melnelin.vzcsd.ui.account.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnelin.vzcsd.R;

public class IncomeActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; a second unbind sees that and throws.
     */
    private IncomeActivity activity;
    /**
     * Kept so unbind can detach the click listeners from these two views.
     */
    private View ivBackView;
    private View incomeDateView;

    @UiThread
    public IncomeActivity_ViewBinding(IncomeActivity activity) {
        // Uses the window's decor view as the root, so the whole window is searched.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public IncomeActivity_ViewBinding(final IncomeActivity activity, View source) {
        this.activity = activity;
        View view;
        // Found once, then cast for the field and reused for the click listener; a missing id
        // throws an error that includes this description.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
        activity.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
        ivBackView = view;
        // Debounced, so a quick second tap on back or on the date does not reach onClick twice,
        // for example by opening two date pickers.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.income_date, "field 'income_date' and method 'onClick'");
        activity.income_date = Utils.castView(view, R.id.income_date, "field 'income_date'", TextView.class);
        incomeDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });
        // The eleven report values take no clicks, so each is only found and type-checked.
        activity.in_value_ct = Utils.findRequiredViewAsType(source, R.id.in_value_ct, "field 'in_value_ct'", TextView.class);
        activity.in_value_yy = Utils.findRequiredViewAsType(source, R.id.in_value_yy, "field 'in_value_yy'", TextView.class);
        activity.in_value_sp = Utils.findRequiredViewAsType(source, R.id.in_value_sp, "field 'in_value_sp'", TextView.class);
        activity.in_value_lw = Utils.findRequiredViewAsType(source, R.id.in_value_lw, "field 'in_value_lw'", TextView.class);
        activity.in_value_sx = Utils.findRequiredViewAsType(source, R.id.in_value_sx, "field 'in_value_sx'", TextView.class);
        activity.in_value_cz = Utils.findRequiredViewAsType(source, R.id.in_value_cz, "field 'in_value_cz'", TextView.class);
        activity.in_value_ctzls = Utils.findRequiredViewAsType(source, R.id.in_value_ctzls, "field 'in_value_ctzls'", TextView.class);
        activity.in_value_hy = Utils.findRequiredViewAsType(source, R.id.in_value_hy, "field 'in_value_hy'", TextView.class);
        activity.in_value_sy = Utils.findRequiredViewAsType(source, R.id.in_value_sy, "field 'in_value_sy'", TextView.class);
        activity.in_value_xj = Utils.findRequiredViewAsType(source, R.id.in_value_xj, "field 'in_value_xj'", TextView.class);
        activity.in_value_xxj = Utils.findRequiredViewAsType(source, R.id.in_value_xxj, "field 'in_value_xxj'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Clears the activity link first, so a later unbind throws rather than clearing twice.
        IncomeActivity target = activity;
        if (target == null) 
            throw new IllegalStateException("Bindings already cleared.");
        activity = null;

        target.iv_back = null;
        target.income_date = null;
        target.in_value_ct = null;
        target.in_value_yy = null;
        target.in_value_sp = null;
        target.in_value_lw = null;
        target.in_value_sx = null;
        target.in_value_cz = null;
        target.in_value_ctzls = null;
        target.in_value_hy = null;
        target.in_value_sy = null;
        target.in_value_xj = null;
        target.in_value_xxj = null;

        // Detaching the listeners ends the views' hold on listeners that capture the activity.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        incomeDateView.setOnClickListener(null);
        incomeDateView = null;
    }
}
