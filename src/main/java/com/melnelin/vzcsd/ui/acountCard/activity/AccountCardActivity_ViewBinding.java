/*
 * Connects AccountCardActivity to its layout by finding the pager by id and storing it in the
 * activity's field. A click on the back image goes through a debouncing listener to the activity's
 * onClick, which finishes the screen. unbind undoes this once, clearing the field and detaching
 * the listener.
 */
package com.melnelin.vzcsd.ui.acountCard.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.view.MyViewPager;

public class AccountCardActivity_ViewBinding implements Unbinder {
    private AccountCardActivity activity;
    private View backView;

    @UiThread
    public AccountCardActivity_ViewBinding(AccountCardActivity activity) {
        // The window's decor view is the root searched for both ids.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public AccountCardActivity_ViewBinding(final AccountCardActivity target, View source) {
        this.activity = target;

        target.vpMain = Utils.findRequiredViewAsType(source, R.id.vp_main, "field 'vpMain'", MyViewPager.class);
        backView = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AccountCardActivity target = this.activity;
        // unbind works only once; a second call throws because the activity reference has already
        // been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        this.activity = null;

        target.vpMain = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
