/*
 * Binds LoginUserActivity's views from a root view. It stores ivCheck and tvNote on the activity.
 * Clicks on the check box, WeChat, QQ, one-tap phone and phone-login views all go to the
 * activity's single onClick, each through its own debouncing listener. The clicked views are kept
 * in fields only so that unbind can detach those listeners later. unbind may run once per binding;
 * a second call throws.
 */
package com.melnelin.vzcsd.ui.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.melnelin.vzcsd.R;

public class LoginUserActivity_ViewBinding implements Unbinder {
  private LoginUserActivity target;

  private View ivCheckView;
  private View tvWechatView;
  private View tvQqView;
  private View flLoginAutoPhoneView;
  private View tvLoginPhoneView;

  @UiThread
  public LoginUserActivity_ViewBinding(LoginUserActivity target) {
    // With only the activity given, views are searched in the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginUserActivity_ViewBinding(final LoginUserActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the inflated layout, and its message uses
    // the description naming the field and method that needed it.
    view = Utils.findRequiredView(source, R.id.iv_check, "field 'ivCheck' and method 'onClick'");
    target.ivCheck = Utils.castView(view, R.id.iv_check, "field 'ivCheck'", ImageView.class);
    ivCheckView = view;
    // The debouncing listener suppresses rapid repeat clicks, so a double tap on one of these
    // views reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvNote is only stored and has no click handler, so it needs no view field for unbind.
    target.tvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tvNote'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_wechat, "method 'onClick'");
    tvWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_qq, "method 'onClick'");
    tvQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_login_auto_phone, "method 'onClick'");
    flLoginAutoPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_phone, "method 'onClick'");
    tvLoginPhoneView = view;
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
    LoginUserActivity target = this.target;
    // Clearing target first makes any later unbind fail fast instead of touching views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCheck = null;
    target.tvNote = null;

    // Removing the listeners drops the anonymous listeners' captured reference to the activity, so
    // the views no longer keep it reachable after unbind.
    ivCheckView.setOnClickListener(null);
    ivCheckView = null;

    tvWechatView.setOnClickListener(null);
    tvWechatView = null;

    tvQqView.setOnClickListener(null);
    tvQqView = null;

    flLoginAutoPhoneView.setOnClickListener(null);
    flLoginAutoPhoneView = null;

    tvLoginPhoneView.setOnClickListener(null);
    tvLoginPhoneView = null;
  }
}
