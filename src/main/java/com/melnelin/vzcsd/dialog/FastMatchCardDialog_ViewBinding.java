/*
 * Binds FastMatchCardDialog's title and sure text views into its mTvTitle and mTvSure fields. It
 * attaches debouncing listeners to tv_sure and tv_cancel; both call the same onClick, which tells
 * them apart by view id. The two clickable views are kept here so unbind can detach them. unbind
 * nulls the dialog fields and throws if called a second time.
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

public class FastMatchCardDialog_ViewBinding implements Unbinder {
  private FastMatchCardDialog target;

  private View viewTvSure;

  private View viewTvCancel;

  @UiThread
  public FastMatchCardDialog_ViewBinding(FastMatchCardDialog target) {
    // Uses the window decor view as the search root, so the dialog's content must exist already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FastMatchCardDialog_ViewBinding(final FastMatchCardDialog target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // One lookup feeds both the mTvSure field and the click listener, with castView checking that
    // it is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'mTvSure' and method 'onClick'");
    target.mTvSure = Utils.castView(view, R.id.tv_sure, "field 'mTvSure'", TextView.class);
    viewTvSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tv_cancel has no field in the dialog; it is kept in viewTvCancel only so its listener can be
    // removed.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    viewTvCancel = view;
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
    FastMatchCardDialog target = this.target;
    // A second unbind throws IllegalStateException here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvSure = null;

    viewTvSure.setOnClickListener(null);
    viewTvSure = null;
    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
  }
}
