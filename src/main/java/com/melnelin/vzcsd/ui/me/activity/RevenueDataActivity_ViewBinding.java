/*
 * Wires five click targets in RevenueDataActivity to its onClick through debouncing listeners. The
 * activity has no bound view fields, so each lookup here only attaches a listener. Each view is
 * held in a private field solely so unbind can remove its listener.
 */
package com.melnelin.vzcsd.ui.me.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnelin.vzcsd.R;

public class RevenueDataActivity_ViewBinding implements Unbinder {
  private RevenueDataActivity target;

  private View viewIvBack;

  private View viewRlUserManagement;

  private View viewRlUserBenefits;

  private View viewRlUserInvitation;

  private View viewRlProxyList;

  @UiThread
  public RevenueDataActivity_ViewBinding(RevenueDataActivity target) {
    // Binds against the decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RevenueDataActivity_ViewBinding(final RevenueDataActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if the id is not in the layout; the message includes "method
    // 'onClick'".
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_user_management, "method 'onClick'");
    viewRlUserManagement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_user_benefits, "method 'onClick'");
    viewRlUserBenefits = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_user_invitation, "method 'onClick'");
    viewRlUserInvitation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_proxy_list, "method 'onClick'");
    viewRlProxyList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    RevenueDataActivity target = this.target;
    // unbind is one-shot; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only listeners are cleared, since there are no activity fields to null.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewRlUserManagement.setOnClickListener(null);
    viewRlUserManagement = null;
    viewRlUserBenefits.setOnClickListener(null);
    viewRlUserBenefits = null;
    viewRlUserInvitation.setOnClickListener(null);
    viewRlUserInvitation = null;
    viewRlProxyList.setOnClickListener(null);
    viewRlProxyList = null;
  }
}
