/*
 * Binds `SafeXingwActivity`'s back button and its eight level TextViews from the layout. It routes
 * back-button clicks through a debouncing listener to the activity's `onClick`. `unbind` clears
 * every one of these references exactly once.
 */
package com.melnelin.vzcsd.ui.me.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnelin.vzcsd.R;

public class SafeXingwActivity_ViewBinding implements Unbinder {
  private SafeXingwActivity target;

  private View backView;

  @UiThread
  public SafeXingwActivity_ViewBinding(SafeXingwActivity target) {
    // The activity's window decor view serves as the root for every id lookup below.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SafeXingwActivity_ViewBinding(final SafeXingwActivity target, View source) {
    this.target = target;

    View view;
    // The back button is both a field and a click target, so the raw view is fetched once and
    // reused for the cast and the listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    backView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, so `finish` is not triggered twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Each required lookup throws if its id is missing from `activity_safe_xingwei` or is not a
    // `TextView`, naming the field in the message.
    target.tv_level_one = Utils.findRequiredViewAsType(source, R.id.tv_level_one, "field 'tv_level_one'", TextView.class);
    target.tv_level_one_red = Utils.findRequiredViewAsType(source, R.id.tv_level_one_red, "field 'tv_level_one_red'", TextView.class);
    target.tv_level_two = Utils.findRequiredViewAsType(source, R.id.tv_level_two, "field 'tv_level_two'", TextView.class);
    target.tv_level_two_red = Utils.findRequiredViewAsType(source, R.id.tv_level_two_red, "field 'tv_level_two_red'", TextView.class);
    target.tv_level_three = Utils.findRequiredViewAsType(source, R.id.tv_level_three, "field 'tv_level_three'", TextView.class);
    target.tv_level_three_red = Utils.findRequiredViewAsType(source, R.id.tv_level_three_red, "field 'tv_level_three_red'", TextView.class);
    target.tv_level_four = Utils.findRequiredViewAsType(source, R.id.tv_level_four, "field 'tv_level_four'", TextView.class);
    target.tv_level_four_red = Utils.findRequiredViewAsType(source, R.id.tv_level_four_red, "field 'tv_level_four_red'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SafeXingwActivity target = this.target;
    // Calling `unbind` twice throws, since `target` is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All nine bound fields are nulled so the activity no longer holds the views after unbinding.
    target.iv_back = null;
    target.tv_level_one = null;
    target.tv_level_one_red = null;
    target.tv_level_two = null;
    target.tv_level_two_red = null;
    target.tv_level_three = null;
    target.tv_level_three_red = null;
    target.tv_level_four = null;
    target.tv_level_four_red = null;

    // Removing the listener drops the anonymous class, which captured `target`.
    backView.setOnClickListener(null);
    backView = null;
  }
}
