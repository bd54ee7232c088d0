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

  private View viewTvMan;
  private View viewTvWoman;
  private View viewTvNext;

  @UiThread
  public LoginSupplySexFragment_ViewBinding(final LoginSupplySexFragment target, View source) {
    this.target = target;

    View view;
    target.mTvMan = Utils.findRequiredViewAsType(source, R.id.tv_man, "field 'mTvMan'", TextView.class);
    target.mTvWoman = Utils.findRequiredViewAsType(source, R.id.tv_woman, "field 'mTvWoman'", TextView.class);
    target.mTvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'mTvNext'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_man, "method 'onClick'");
    viewTvMan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_woman, "method 'onClick'");
    viewTvWoman = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onClick'");
    viewTvNext = view;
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

    target.mTvMan = null;
    target.mTvWoman = null;
    target.mTvNext = null;

    viewTvMan.setOnClickListener(null);
    viewTvMan = null;

    viewTvWoman.setOnClickListener(null);
    viewTvWoman = null;

    viewTvNext.setOnClickListener(null);
    viewTvNext = null;
  }
}
