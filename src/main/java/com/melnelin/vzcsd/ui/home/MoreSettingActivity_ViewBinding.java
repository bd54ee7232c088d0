/*
 * Finds MoreSettingActivity's views under a root view, assigns them to its fields, and sends
 * back-button and name-row taps to target.onClick through debouncing listeners. unbind reverses
 * this once, clearing the fields and listeners.
 */
package com.melnelin.vzcsd.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnelin.vzcsd.R;

public class MoreSettingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private MoreSettingActivity target;

  /**
   * Kept only so unbind can detach the listener from it.
   */
  private View ivBackView;

  private View layoutNameView;

  @UiThread
  public MoreSettingActivity_ViewBinding(MoreSettingActivity target) {
    // Uses the window's decor view as root, so ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoreSettingActivity_ViewBinding(final MoreSettingActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout; the text names the field and method in that
    // error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackView = view;
    // Forwards a tap only after the debouncing listener has filtered repeats.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_name, "field 'layout_name' and method 'onClick'");
    target.layout_name = Utils.castView(view, R.id.layout_name, "field 'layout_name'", RelativeLayout.class);
    layoutNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The toggle icons are bound without listeners because the activity attaches its own in init.
    target.tv_username = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tv_username'", TextView.class);
    target.iv_online_on = Utils.findRequiredViewAsType(source, R.id.iv_online_on, "field 'iv_online_on'", ImageView.class);
    target.iv_black_on = Utils.findRequiredViewAsType(source, R.id.iv_black_on, "field 'iv_black_on'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreSettingActivity target = this.target;
    // A second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.layout_name = null;
    target.tv_username = null;
    target.iv_online_on = null;
    target.iv_black_on = null;

    // Detaching the listeners stops the views from keeping a reference to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    layoutNameView.setOnClickListener(null);
    layoutNameView = null;
  }
}
