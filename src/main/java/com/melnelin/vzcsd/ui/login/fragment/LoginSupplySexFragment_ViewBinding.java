/*
 * Binds LoginSupplySexFragment's man, woman and next views from the given root view. Each is both
 * a stored TextView field and a click target, and all three clicks go to the fragment's single
 * onClick, which must tell them apart by view id. The views are also kept here so unbind can
 * remove the listeners. unbind then nulls the fragment's fields and may run once.
 */
package com.melnelin.vzcsd.ui.login.fragment;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.melnelin.vzcsd.R;

public class LoginSupplySexFragment_ViewBinding implements Unbinder {
  private LoginSupplySexFragment target;

  private View tvManView;
  private View tvWomanView;
  private View tvNextView;

  @UiThread
  public LoginSupplySexFragment_ViewBinding(final LoginSupplySexFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_man, "field 'mTvMan' and method 'onClick'");
    // castView throws if the view with this id is not a TextView.
    target.mTvMan = Utils.castView(view, R.id.tv_man, "field 'mTvMan'", TextView.class);
    tvManView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      // Debouncing keeps a quick double tap from firing the handler twice, for example selecting
      // and advancing at once.
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_woman, "field 'mTvWoman' and method 'onClick'");
    target.mTvWoman = Utils.castView(view, R.id.tv_woman, "field 'mTvWoman'", TextView.class);
    tvWomanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'mTvNext' and method 'onClick'");
    target.mTvNext = Utils.castView(view, R.id.tv_next, "field 'mTvNext'", TextView.class);
    tvNextView = view;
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
    LoginSupplySexFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind the fragment's fields read null rather than pointing at detached views.
    target.mTvMan = null;
    target.mTvWoman = null;
    target.mTvNext = null;

    // Removing each listener releases the fragment that the anonymous listener captured.
    tvManView.setOnClickListener(null);
    tvManView = null;

    tvWomanView.setOnClickListener(null);
    tvWomanView = null;

    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
