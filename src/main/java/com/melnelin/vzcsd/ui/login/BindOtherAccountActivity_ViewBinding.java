/*
 * Binds BindOtherAccountActivity's list view and its delete icon by id from a root view, which is
 * the window's decor view for the one-argument constructor. It routes icon clicks to the
 * activity's onClick. unbind clears the list field and detaches the click listener.
 */
package com.melnelin.vzcsd.ui.login;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnelin.vzcsd.R;

public class BindOtherAccountActivity_ViewBinding implements Unbinder {
    private BindOtherAccountActivity target;

    /**
     * Kept so unbind can remove the click listener it set.
     */
    private View delButton;

    @UiThread
    public BindOtherAccountActivity_ViewBinding(BindOtherAccountActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BindOtherAccountActivity_ViewBinding(final BindOtherAccountActivity target, View source) {
        this.target = target;

        View view;
        target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_del, "method 'onClick'");
        delButton = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
        // calls finish once.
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
        BindOtherAccountActivity target = this.target;
        // Clearing target first means a second unbind fails fast instead of nulling fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvContent = null;

        delButton.setOnClickListener(null);
        delButton = null;
    }
}
