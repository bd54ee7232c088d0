/*
 * Connects CancelPhoneActivity to its layout. The constructor looks up four TextViews by id and
 * stores them in the activity's fields, and it attaches debouncing click listeners to tv_logout
 * and iv_back that forward to the activity's onClick. The two clicked views are kept so that
 * unbind can detach their listeners; unbind then clears the activity's fields and may run only
 * once.
 */
package com.melnelin.vzcsd.ui.me.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnelin.vzcsd.R;

public class CancelPhoneActivity_ViewBinding implements Unbinder {
  private CancelPhoneActivity target;

  private View viewIvBack;

  private View viewTvLogout;

  @UiThread
  public CancelPhoneActivity_ViewBinding(CancelPhoneActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CancelPhoneActivity_ViewBinding(final CancelPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    // tv_logout is both a field and a click source, so it is found once, cast for the field and
    // remembered in viewTvLogout for unbind.
    view = Utils.findRequiredView(source, R.id.tv_logout, "field 'tvLogout' and method 'onClick'");
    target.tvLogout = Utils.castView(view, R.id.tv_logout, "field 'tvLogout'", TextView.class);
    viewTvLogout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewIvBack = view;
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
    CancelPhoneActivity target = this.target;
    // Clearing target first makes a second unbind fail with IllegalStateException instead of
    // touching views that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNum = null;
    target.tvLogout = null;
    target.tvTime = null;
    target.tvContent = null;

    viewTvLogout.setOnClickListener(null);
    viewTvLogout = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
