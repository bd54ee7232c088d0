/*
 * Binds FastMatchLevelDialog's title and sure views into mTvTitle and mtvSure. It sends tv_sure
 * clicks through a debouncing listener to onClick. unbind clears the fields and the listener once;
 * a second call throws IllegalStateException.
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

public class FastMatchLevelDialog_ViewBinding implements Unbinder {
  private FastMatchLevelDialog target;

  private View viewTvSure;

  @UiThread
  public FastMatchLevelDialog_ViewBinding(FastMatchLevelDialog target) {
    // Looks views up under the window decor view, so the dialog's content must already be
    // inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FastMatchLevelDialog_ViewBinding(final FastMatchLevelDialog target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // The same found view serves as the mtvSure field and as the click source, so it is looked up
    // once.
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'mtvSure' and method 'onClick'");
    target.mtvSure = Utils.castView(view, R.id.tv_sure, "field 'mtvSure'", TextView.class);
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
    FastMatchLevelDialog target = this.target;
    // Guards against a repeated unbind before any reference is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mtvSure = null;

    viewTvSure.setOnClickListener(null);
    viewTvSure = null;
  }
}
