/*
 * Connects the activity's fields and click handler to the views in its layout, and disconnects
 * them again. The constructor looks up each view by id and stores it in the target's field. For
 * the clickable views it installs a debouncing listener that forwards to target.onClick. unbind
 * must be called once afterwards to null the fields and remove those listeners.
 */
package com.melnelin.vzcsd.ui.message.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.widget.RoundImageView;
import com.coorchice.library.SuperTextView;

public class EditVideoSHActivity_ViewBinding implements Unbinder {
    private EditVideoSHActivity target;

    /**
     * These views are kept only so unbind can remove the listeners from the same views.
     */
    private View showSelectPicView;
    private View noSelectPicView;
    private View deleteSelectImageView;
    private View changePictureView;
    private View backView;

    @UiThread
    public EditVideoSHActivity_ViewBinding(EditVideoSHActivity target) {
        // Uses the window's decor view as the search root, so the content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EditVideoSHActivity_ViewBinding(final EditVideoSHActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the layout, naming the field and
        // method in the message.
        view = Utils.findRequiredView(source, R.id.iv_show_select_pic, "field 'iv_show_select_pic' and method 'onClick'");
        target.iv_show_select_pic = Utils.castView(view, R.id.iv_show_select_pic, "field 'iv_show_select_pic'", RoundImageView.class);
        showSelectPicView = view;
        // Debouncing drops repeated taps that come in quick succession, so one tap triggers one
        // onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_no_select_pic, "field 'rl_no_select_pic' and method 'onClick'");
        target.rl_no_select_pic = Utils.castView(view, R.id.rl_no_select_pic, "field 'rl_no_select_pic'", RelativeLayout.class);
        noSelectPicView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.stv_delete_select_image, "field 'stv_delete_select_image' and method 'onClick'");
        target.stv_delete_select_image = Utils.castView(view, R.id.stv_delete_select_image, "field 'stv_delete_select_image'", SuperTextView.class);
        deleteSelectImageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.stv_change_picture, "field 'stv_change_picture' and method 'onClick'");
        target.stv_change_picture = Utils.castView(view, R.id.stv_change_picture, "field 'stv_change_picture'", SuperTextView.class);
        changePictureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The status label is bound as a field only, with no click listener.
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        // The back button has no field in the activity; it is looked up only to attach the click
        // listener.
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
        EditVideoSHActivity target = this.target;
        // A second unbind fails instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is cleared before its fields, so the binding holds no activity
        // afterwards.
        this.target = null;

        target.iv_show_select_pic = null;
        target.rl_no_select_pic = null;
        target.stv_delete_select_image = null;
        target.stv_change_picture = null;
        target.tvStatus = null;

        // Each stored view has its listener removed and its reference dropped, so neither the view
        // nor the listener keeps the activity reachable.
        showSelectPicView.setOnClickListener(null);
        showSelectPicView = null;
        noSelectPicView.setOnClickListener(null);
        noSelectPicView = null;
        deleteSelectImageView.setOnClickListener(null);
        deleteSelectImageView = null;
        changePictureView.setOnClickListener(null);
        changePictureView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
