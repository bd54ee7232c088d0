/*
 * Connects LoginPhoneActivity's fields to its views and sends clicks on eight views to the
 * activity's single onClick, which tells them apart by view id. Views are looked up under the
 * given root, which by default is the window's decor view, and a required id that is absent makes
 * construction fail. unbind clears the fields and removes the listeners so the activity and views
 * stop referencing each other. It may run only once.
 */
package com.melnelin.vzcsd.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.view.KeyboardLayout;

public class LoginPhoneActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected and rejected.
   */
  private LoginPhoneActivity target;

  /**
   * Each of these fields keeps a clicked view only so unbind can remove its listener. Views such
   * as iv_back and tv_login have no field in the activity at all.
   */
  private View tvGetCodeView;
  private View ivBackView;
  private View tvLoginView;
  private View tvOtherLoginView;
  private View tvWechatView;
  private View tvQqView;
  private View flLoginAutoPhoneView;
  private View ivCheckView;

  @UiThread
  public LoginPhoneActivity_ViewBinding(LoginPhoneActivity target) {
    // Uses the decor view as the root, so lookups cover the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginPhoneActivity_ViewBinding(final LoginPhoneActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType both finds and casts. A view of another class fails with the field
    // name taken from the description string.
    target.edPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'edPhone'", EditText.class);
    // The view is looked up once and used both for the tvGetCode field and as a click target.
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onClick'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    tvGetCodeView = view;
    // DebouncingOnClickListener drops clicks that come before the reset it posts to the main
    // thread, so a quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edCode = Utils.findRequiredViewAsType(source, R.id.ed_code, "field 'edCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_check, "field 'ivCheck' and method 'onClick'");
    target.ivCheck = Utils.castView(view, R.id.iv_check, "field 'ivCheck'", ImageView.class);
    ivCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.keyboardLayout = Utils.findRequiredViewAsType(source, R.id.keyboard_layout, "field 'keyboardLayout'", KeyboardLayout.class);
    target.tvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tvNote'", TextView.class);
    // A click-only binding: the activity gets no field for it, only the onClick callback.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'onClick'");
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_other_login, "method 'onClick'");
    tvOtherLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginPhoneActivity target = this.target;
    // Rejects a second unbind, because the bindings are already cleared by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the views.
    target.edPhone = null;
    target.tvGetCode = null;
    target.edCode = null;
    target.ivCheck = null;
    target.keyboardLayout = null;
    target.tvNote = null;

    // Removing each listener breaks the path from view back to activity that the anonymous
    // listeners hold through target.
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;

    tvLoginView.setOnClickListener(null);
    tvLoginView = null;

    tvOtherLoginView.setOnClickListener(null);
    tvOtherLoginView = null;

    tvWechatView.setOnClickListener(null);
    tvWechatView = null;

    tvQqView.setOnClickListener(null);
    tvQqView = null;

    flLoginAutoPhoneView.setOnClickListener(null);
    flLoginAutoPhoneView = null;

    ivCheckView.setOnClickListener(null);
    ivCheckView = null;
  }
}
