/*
 * Binds FastMatchPhoneDialog's title and sure views into mTvTitle and mTvSure. It gives tv_sure
 * and tv_cancel debouncing listeners that both call onClick, which tells them apart by view id.
 * The clickable views are kept here for unbind. unbind nulls the dialog fields and detaches both
 * listeners, and it works only once.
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

public class FastMatchPhoneDialog_ViewBinding implements Unbinder {
  private FastMatchPhoneDialog target;

  private View viewTvSure;

  private View viewTvCancel;

  @UiThread
  public FastMatchPhoneDialog_ViewBinding(FastMatchPhoneDialog target) {
    // Searches from the window's decor view, which requires the dialog content to be set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FastMatchPhoneDialog_ViewBinding(final FastMatchPhoneDialog target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // The sure view is looked up once and used for both the field and the listener.
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'mTvSure' and method 'onClick'");
    target.mTvSure = Utils.castView(view, R.id.tv_sure, "field 'mTvSure'", TextView.class);
    viewTvSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tv_cancel is bound only for its click; the dialog has no field for it.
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
    FastMatchPhoneDialog target = this.target;
    // Throws on a repeated unbind, before touching any field.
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
