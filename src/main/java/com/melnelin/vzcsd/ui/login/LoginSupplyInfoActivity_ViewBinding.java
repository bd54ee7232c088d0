/*
 * Binds LoginSupplyInfoActivity's view pager and title from the layout and forwards debounced
 * clicks on the back icon to the activity's onClick. The single-argument constructor searches the
 * window's decor view. unbind() nulls the two fields, detaches the listener, and throws if it is
 * called a second time.
 */
package com.melnelin.vzcsd.ui.login;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.view.NoScrollViewPager;

public class LoginSupplyInfoActivity_ViewBinding implements Unbinder {
  private LoginSupplyInfoActivity target;

  private View ivBackView;

  @UiThread
  public LoginSupplyInfoActivity_ViewBinding(LoginSupplyInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginSupplyInfoActivity_ViewBinding(final LoginSupplyInfoActivity target, View source) {
    this.target = target;

    View view;
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", NoScrollViewPager.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The back icon is bound only for its click, so its view is kept here for unbind() to detach.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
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
    LoginSupplyInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpContent = null;
    target.tvTitle = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
