/*
 * Attaches a debouncing click listener to the back button that forwards to the activity's onClick,
 * and removes it on unbind.
 */
package com.melnelin.vzcsd.ui.message.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnelin.vzcsd.R;

public class EditVoiceSHActivity_ViewBinding implements Unbinder {
    private EditVoiceSHActivity target;

    private View backView;

    @UiThread
    public EditVoiceSHActivity_ViewBinding(EditVoiceSHActivity target) {
        // Searches from the window's decor view, so the layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EditVoiceSHActivity_ViewBinding(final EditVoiceSHActivity target, View source) {
        this.target = target;

        View view;
        // Throws if iv_back is absent from the layout, naming onClick in the message.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        backView = view;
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
        EditVoiceSHActivity target = this.target;
        // Unbinding twice throws. The target is cleared before the listener is removed and the
        // view reference dropped.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
