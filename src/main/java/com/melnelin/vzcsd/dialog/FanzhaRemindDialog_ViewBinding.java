/*
 * Binds FanzhaRemindDialog's tv_rule TextView into its tvRule field. It routes tv_sure clicks to
 * the dialog's onClick through a debouncing listener. unbind clears both, and it succeeds only
 * once.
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

public class FanzhaRemindDialog_ViewBinding implements Unbinder {
  private FanzhaRemindDialog target;

  private View viewTvSure;

  @UiThread
  public FanzhaRemindDialog_ViewBinding(FanzhaRemindDialog target) {
    // Looks views up under the window's decor view, so the dialog layout must be inflated before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FanzhaRemindDialog_ViewBinding(final FanzhaRemindDialog target, View source) {
    this.target = target;

    View view;
    // tv_rule is only read into a field; it gets no listener, so unbind just nulls the field.
    target.tvRule = Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'tvRule'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onClick'");
    viewTvSure = view;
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
    FanzhaRemindDialog target = this.target;
    // The target is cleared before the views, so a repeated unbind throws instead of working on
    // nulled references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRule = null;

    viewTvSure.setOnClickListener(null);
    viewTvSure = null;
  }
}
