/*
 * Binds a CallPowerDialog to its layout. The three row containers go into the dialog's fields, and
 * four views (close plus three open actions) each get a listener that forwards to the dialog's
 * onClick(View). The views with listeners are remembered so unbind() can remove their listeners,
 * and unbind() also nulls the row fields. Calling unbind() twice throws IllegalStateException.
 */
package com.melnelin.vzcsd.dialog;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnelin.vzcsd.R;

public class CallPowerDialog_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind(); a null value there means the bindings are already gone.
   */
  private CallPowerDialog target;

  private View viewDel;

  private View viewOpenNotify;

  private View viewOpenWindow;

  private View viewOpenBackground;

  @UiThread
  public CallPowerDialog_ViewBinding(CallPowerDialog target) {
    // Uses the window's decor view as the search root, so the dialog content must be in the window
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CallPowerDialog_ViewBinding(final CallPowerDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if an id is missing or the view is not a LinearLayout, so
    // layout changes show up here at bind time.
    target.llNotify = Utils.findRequiredViewAsType(source, R.id.ll_notify, "field 'llNotify'", LinearLayout.class);
    target.llWindow = Utils.findRequiredViewAsType(source, R.id.ll_window, "field 'llWindow'", LinearLayout.class);
    target.llBackground = Utils.findRequiredViewAsType(source, R.id.ll_background, "field 'llBackground'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_del, "method 'onClick'");
    viewDel = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread has re-enabled
    // clicks, so a double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_open_notify, "method 'onClick'");
    viewOpenNotify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_open_window, "method 'onClick'");
    viewOpenWindow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_open_background, "method 'onClick'");
    viewOpenBackground = view;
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
    CallPowerDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llNotify = null;
    target.llWindow = null;
    target.llBackground = null;

    viewDel.setOnClickListener(null);
    viewDel = null;
    viewOpenNotify.setOnClickListener(null);
    viewOpenNotify = null;
    viewOpenWindow.setOnClickListener(null);
    viewOpenWindow = null;
    viewOpenBackground.setOnClickListener(null);
    viewOpenBackground = null;
  }
}
