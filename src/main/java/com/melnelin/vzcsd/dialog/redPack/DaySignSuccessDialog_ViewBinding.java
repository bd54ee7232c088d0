/*
 * Butter Knife binder for DaySignSuccessDialog. It assigns the gift image, the note text and the
 * streak text from the dialog's decor view. It sends taps on iv_del and tv_invitate to
 * target.onClick through DebouncingOnClickListener, and keeps those two views so unbind can detach
 * their listeners. unbind may run only once.
 */
package com.melnelin.vzcsd.dialog.redPack;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnelin.vzcsd.R;

public class DaySignSuccessDialog_ViewBinding implements Unbinder {
    private DaySignSuccessDialog target;

    private View viewIvDel;

    private View viewTvInvitate;

    @UiThread
    public DaySignSuccessDialog_ViewBinding(DaySignSuccessDialog target) {
        // Binding searches the decor view, so setContentView must already have run or the lookups
        // throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DaySignSuccessDialog_ViewBinding(final DaySignSuccessDialog target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws IllegalStateException, naming the field, if the layout lacks
        // the id.
        target.mIvGift = Utils.findRequiredViewAsType(source, R.id.iv_gift, "field 'mIvGift'", ImageView.class);
        target.mTvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'mTvNote'", TextView.class);
        target.signDay = Utils.findRequiredViewAsType(source, R.id.sign_day, "field 'signDay'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_del, "method 'onClick'");
        viewIvDel = view;
        // The debounced listener lets a double tap reach onClick only once, so the invite screen
        // is not started twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_invitate, "method 'onClick'");
        viewTvInvitate = view;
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
        DaySignSuccessDialog target = this.target;
        // Clearing target first makes a repeated unbind throw instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvGift = null;
        target.mTvNote = null;
        target.signDay = null;

        // Removing the listeners stops the views from holding the dialog once it is unbound.
        viewIvDel.setOnClickListener(null);
        viewIvDel = null;
        viewTvInvitate.setOnClickListener(null);
        viewTvInvitate = null;
    }
}
