/*
 * Binds WeChatNoteDialog's two text fields and its confirm handler to views under the dialog
 * window's decor view, and clears them in unbind. The dialog's content must be set before the
 * one-argument constructor runs, because it reads the window's decor view.
 */
package com.melnelin.vzcsd.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnelin.vzcsd.R;

public class WeChatNoteDialog_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, so a second unbind call throws.
     */
    private WeChatNoteDialog target;

    private View sureView;

    @UiThread
    public WeChatNoteDialog_ViewBinding(WeChatNoteDialog target) {
        // Uses the whole decor view as the search root for the ids.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WeChatNoteDialog_ViewBinding(final WeChatNoteDialog target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view is not a TextView.
        target.mTvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'mTvValue'", TextView.class);
        target.mTvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'mTvNote'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onClick'");
        sureView = view;
        // The confirm tap is debounced and then calls the no-argument onClick, which dismisses the
        // dialog.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        WeChatNoteDialog target = this.target;
        // Guards against clearing the bindings twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvValue = null;
        target.mTvNote = null;

        sureView.setOnClickListener(null);
        sureView = null;
    }
}
