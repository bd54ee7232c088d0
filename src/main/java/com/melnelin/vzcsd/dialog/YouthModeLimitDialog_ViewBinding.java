/*
 * Wires the limit dialog's tv_sure button, found under the window decor view, to the dialog's
 * onClick, and detaches it again in unbind.
 */
package com.melnelin.vzcsd.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnelin.vzcsd.R;

public class YouthModeLimitDialog_ViewBinding implements Unbinder {
  private YouthModeLimitDialog target;

  private View viewSure;

  @UiThread
  public YouthModeLimitDialog_ViewBinding(YouthModeLimitDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YouthModeLimitDialog_ViewBinding(final YouthModeLimitDialog target, View source) {
    this.target = target;

    View view;
    // Throws if tv_sure is missing, with the quoted method name in the message.
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onClick'");
    viewSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is not passed on because the target method takes no argument.
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    YouthModeLimitDialog target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    viewSure.setOnClickListener(null);
    viewSure = null;
  }
}
