/*
 * Connects AcountAddUnionPayActivity to its layout. It finds the account field, name label,
 * checkbox, save text and agreement text by id and stores them in the activity's fields. Clicks on
 * the save, agreement and back views go through debouncing listeners to the activity's single
 * onClick(View), which switches on the view id. unbind reverses this once, nulling the fields and
 * detaching the three listeners.
 */
package com.melnelin.vzcsd.ui.acountCard.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnelin.vzcsd.R;

public class AcountAddUnionPayActivity_ViewBinding implements Unbinder {
    private AcountAddUnionPayActivity activity;
    /**
     * Kept here so unbind can detach the click listeners after the activity reference is cleared.
     */
    private View saveView;
    private View xieyiView;
    private View backView;

    @UiThread
    public AcountAddUnionPayActivity_ViewBinding(AcountAddUnionPayActivity activity) {
        // The window's decor view is the root searched for every id below.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public AcountAddUnionPayActivity_ViewBinding(final AcountAddUnionPayActivity target, View source) {
        this.activity = target;

        target.edAcount = Utils.findRequiredViewAsType(source, R.id.ed_acount, "field 'edAcount'", EditText.class);
        // One lookup serves both the field and the click binding; castView then checks that the
        // same view is a TextView.
        saveView = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onClick'");
        target.tvSave = Utils.castView(saveView, R.id.tv_save, "field 'tvSave'", TextView.class);
        saveView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the clicked view so onClick can tell save, agreement and back apart by
                // id.
                target.onClick(p0);
            }
        });

        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.cbCheck = Utils.findRequiredViewAsType(source, R.id.cb_check, "field 'cbCheck'", CheckBox.class);
        xieyiView = Utils.findRequiredView(source, R.id.tv_xieyi, "field 'tvXieyi' and method 'onClick'");
        target.tvXieyi = Utils.castView(xieyiView, R.id.tv_xieyi, "field 'tvXieyi'", TextView.class);
        xieyiView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // The back image has no field in the activity, only a click binding.
        backView = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AcountAddUnionPayActivity target = this.activity;
        // Rejects a second unbind, since the activity reference is nulled on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        this.activity = null;

        // The activity's view fields are nulled so it no longer points at the layout's views.
        target.edAcount = null;
        target.tvSave = null;
        target.tvName = null;
        target.cbCheck = null;
        target.tvXieyi = null;

        // Each listener is detached before its reference is dropped, so later taps no longer reach
        // onClick.
        saveView.setOnClickListener(null);
        saveView = null;
        xieyiView.setOnClickListener(null);
        xieyiView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
