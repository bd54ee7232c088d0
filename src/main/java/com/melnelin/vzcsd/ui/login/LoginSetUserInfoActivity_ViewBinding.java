/*
 * Binds LoginSetUserInfoActivity's views from a layout tree and routes their clicks to the
 * activity. The constructor looks up each id, stores the typed views in the activity's fields and
 * attaches debounced listeners that all call target.onClick, keeping its own references to the
 * clicked views. unbind() later nulls the activity's fields and detaches those listeners. Binding
 * only succeeds once the activity's layout holds every id, and unbind() may run only once.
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

public class LoginSetUserInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); null marks the bindings as cleared.
   */
  private LoginSetUserInfoActivity target;

  /**
   * Held only so unbind() can remove the click listener; the other *View fields below work the
   * same way.
   */
  private View tvBirthdayView;

  private View tvSubView;

  private View tvSexGView;

  private View tvSexBView;

  private View ivBackView;

  private View ivPlaceholderView;

  @UiThread
  public LoginSetUserInfoActivity_ViewBinding(LoginSetUserInfoActivity target) {
    // Uses the window's decor view as the search root, so the whole activity layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginSetUserInfoActivity_ViewBinding(final LoginSetUserInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is absent, so a layout missing any
    // of these ids fails at bind time rather than later on a null field.
    view = Utils.findRequiredView(source, R.id.tv_birthday, "field 'tv_birthday' and method 'onClick'");
    target.tv_birthday = Utils.castView(view, R.id.tv_birthday, "field 'tv_birthday'", TextView.class);
    tvBirthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sub, "field 'tv_sub' and method 'onClick'");
    target.tv_sub = Utils.castView(view, R.id.tv_sub, "field 'tv_sub'", TextView.class);
    tvSubView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.edt_invite = Utils.findRequiredViewAsType(source, R.id.edt_invite, "field 'edt_invite'", EditText.class);
    target.edt_nickname = Utils.findRequiredViewAsType(source, R.id.edt_nickname, "field 'edt_nickname'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_sex_g, "field 'tv_sex_g' and method 'onClick'");
    target.tv_sex_g = Utils.castView(view, R.id.tv_sex_g, "field 'tv_sex_g'", TextView.class);
    tvSexGView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sex_b, "field 'tv_sex_b' and method 'onClick'");
    target.tv_sex_b = Utils.castView(view, R.id.tv_sex_b, "field 'tv_sex_b'", TextView.class);
    tvSexBView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // v_g and v_b are bound as plain View, with no cast and no listener.
    target.v_g = Utils.findRequiredView(source, R.id.v_g, "field 'v_g'");
    target.v_b = Utils.findRequiredView(source, R.id.v_b, "field 'v_b'");
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
    // iv_back and iv_placeholder get only a click listener; the activity has no field for either
    // of them.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_placeholder, "method 'onClick'");
    ivPlaceholderView = view;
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
    LoginSetUserInfoActivity target = this.target;
    // A second unbind() throws here before touching anything, because the first call already
    // nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_birthday = null;
    target.tv_sub = null;
    target.edt_invite = null;
    target.edt_nickname = null;
    target.tv_sex_g = null;
    target.tv_sex_b = null;
    target.v_g = null;
    target.v_b = null;
    target.iv_head = null;

    // Removing the listeners drops the anonymous classes' captured reference to the activity, so
    // the views no longer keep it reachable.
    tvBirthdayView.setOnClickListener(null);
    tvBirthdayView = null;
    tvSubView.setOnClickListener(null);
    tvSubView = null;
    tvSexGView.setOnClickListener(null);
    tvSexGView = null;
    tvSexBView.setOnClickListener(null);
    tvSexBView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivPlaceholderView.setOnClickListener(null);
    ivPlaceholderView = null;
  }
}
