/*
 * Wires nine rows of the settings screen to the activity's single onClick handler, and takes that
 * wiring down again. The constructor looks up each view in the given root and keeps it in a field.
 * It gives each one a debouncing click listener that forwards the tapped view. unbind, called
 * once, detaches every listener and drops every reference, so listeners that hold the activity no
 * longer keep it reachable through the views.
 */
package com.melnelin.vzcsd.ui.me.activity;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.melnelin.vzcsd.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; the check at the top of unbind relies on this to reject a second
   * call.
   */
  private SettingActivity target;

  /**
   * Kept only so unbind can remove the listener set on this view; the activity itself gets no
   * field for these rows.
   */
  private View rlBindView;
  private View rlCallAlertsView;
  private View rlPrivacyView;
  private View rlBlackView;
  private View rlYouthModeView;
  private View rlIdentityView;
  private View rlSecurityView;
  private View rlCancelView;
  private View tvLogoutView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // With no root given, the whole window's decor view is searched, so the ids may sit anywhere
    // in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException, with the quoted description in its message, if the layout has
    // no view with this id.
    view = Utils.findRequiredView(source, R.id.rl_bind, "method 'onClick'");
    rlBindView = view;
    // Debounced: a tap that arrives while an earlier debounced click is still pending is dropped,
    // so a quick double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All nine rows call this same method; the passed view is the only thing that tells the
        // activity which row was tapped.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_call_alerts, "method 'onClick'");
    rlCallAlertsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_privacy, "method 'onClick'");
    rlPrivacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_black, "method 'onClick'");
    rlBlackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_youth_mode, "method 'onClick'");
    rlYouthModeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_identity, "method 'onClick'");
    rlIdentityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_security, "method 'onClick'");
    rlSecurityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_cancel, "method 'onClick'");
    rlCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_logout, "method 'onClick'");
    tvLogoutView = view;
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
    SettingActivity target = this.target;
    // Because target is cleared on the next line, a second unbind always ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    // Removing the listener drops the anonymous class that captured target, so the view no longer
    // reaches the activity.
    rlBindView.setOnClickListener(null);
    rlBindView = null;

    rlCallAlertsView.setOnClickListener(null);
    rlCallAlertsView = null;

    rlPrivacyView.setOnClickListener(null);
    rlPrivacyView = null;

    rlBlackView.setOnClickListener(null);
    rlBlackView = null;

    rlYouthModeView.setOnClickListener(null);
    rlYouthModeView = null;

    rlIdentityView.setOnClickListener(null);
    rlIdentityView = null;

    rlSecurityView.setOnClickListener(null);
    rlSecurityView = null;

    rlCancelView.setOnClickListener(null);
    rlCancelView = null;

    tvLogoutView.setOnClickListener(null);
    tvLogoutView = null;
  }
}
