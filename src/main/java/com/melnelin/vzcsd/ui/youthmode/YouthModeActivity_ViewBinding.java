/*
 * This is the ButterKnife binding for the youth-mode switch screen. It finds the status and open
 * text views and the back button under a root view, then stores the two text views in the
 * activity's fields. Taps on open and back both go to the activity's onClick through debouncing
 * listeners. unbind undoes all of this, and it may run only once.
 */
package com.melnelin.vzcsd.ui.youthmode;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.melnelin.vzcsd.R;

public class YouthModeActivity_ViewBinding implements Unbinder {
  private YouthModeActivity target;

  private View tvOpenView;
  private View ivBackView;

  @UiThread
  public YouthModeActivity_ViewBinding(YouthModeActivity target) {
    // The root is the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YouthModeActivity_ViewBinding(final YouthModeActivity target, View source) {
    this.target = target;

    View view;
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    // findRequiredView throws if the id is absent, and the description string names the field in
    // that error.
    view = Utils.findRequiredView(source, R.id.tv_open, "field 'tvOpen' and method 'onClick'");
    target.tvOpen = Utils.castView(view, R.id.tv_open, "field 'tvOpen'", TextView.class);
    tvOpenView = view;
    // The debouncing listener collapses rapid repeat taps into one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    YouthModeActivity target = this.target;
    // A second unbind throws here instead of failing on null views further down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStatus = null;
    target.tvOpen = null;

    // Clearing the listeners stops the views from keeping the activity reachable.
    tvOpenView.setOnClickListener(null);
    tvOpenView = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
