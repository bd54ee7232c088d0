/*
 * Wires a FanzhaDialog to its views. The iv_image view is stored in the dialog's iv_image field.
 * Both iv_image and iv_close send clicks to the dialog's onClick through ButterKnife's debouncing
 * listener. unbind undoes this exactly once.
 */
package com.melnelin.vzcsd.dialog;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnelin.vzcsd.R;

public class FanzhaDialog_ViewBinding implements Unbinder {
  private FanzhaDialog target;

  private View viewIvImage;

  private View viewIvClose;

  @UiThread
  public FanzhaDialog_ViewBinding(FanzhaDialog target) {
    // Searches from the window's decor view, so the dialog's content must already be set.
    // Otherwise the required-view lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FanzhaDialog_ViewBinding(final FanzhaDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_image, "field 'iv_image' and method 'onClick'");
    target.iv_image = Utils.castView(view, R.id.iv_image, "field 'iv_image'", ImageView.class);
    // The clickable views are kept here only so unbind can detach their listeners later.
    viewIvImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // iv_close has no field in the dialog; it is bound only for its click.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    viewIvClose = view;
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
    FanzhaDialog target = this.target;
    // Taking and nulling target first makes a second unbind fail fast with IllegalStateException.
    // Without that, it would touch already cleared references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_image = null;

    viewIvImage.setOnClickListener(null);
    viewIvImage = null;
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
  }
}
