/*
 * Butter Knife binder for DaySignDialog. It looks up rv_list, tv_sign and tv_title in the dialog's
 * decor view and assigns them to the dialog's fields. It routes clicks on tv_sign, iv_del and
 * to_red_pack to target.onClick through DebouncingOnClickListener. unbind clears the fields and
 * listeners again and may run only once.
 */
package com.melnelin.vzcsd.dialog.redPack;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnelin.vzcsd.R;

public class DaySignDialog_ViewBinding implements Unbinder {
    private DaySignDialog target;

    private View viewIvDel;

    private View viewTvSign;

    private View viewToRedPack;

    @UiThread
    public DaySignDialog_ViewBinding(DaySignDialog target) {
        // The decor view is the search root, so the dialog's content must already be set when
        // binding happens, or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DaySignDialog_ViewBinding(final DaySignDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException when an id is missing, and the quoted text
        // names the field or method in that message.
        target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_sign, "field 'mTvSign' and method 'onClick'");
        target.mTvSign = Utils.castView(view, R.id.tv_sign, "field 'mTvSign'", TextView.class);
        viewTvSign = view;
        // DebouncingOnClickListener ignores a tap while another debounced click is still pending,
        // so double taps reach onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvSignDays = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvSignDays'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_del, "method 'onClick'");
        viewIvDel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.to_red_pack, "method 'onClick'");
        viewToRedPack = view;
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
        DaySignDialog target = this.target;
        // The target reference is cleared first, so a second unbind throws instead of nulling the
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvList = null;
        target.mTvSign = null;
        target.tvSignDays = null;

        // Removing the listeners stops the views from keeping a reference to the dialog after
        // unbinding.
        viewTvSign.setOnClickListener(null);
        viewTvSign = null;
        viewIvDel.setOnClickListener(null);
        viewIvDel = null;
        viewToRedPack.setOnClickListener(null);
        viewToRedPack = null;
    }
}
