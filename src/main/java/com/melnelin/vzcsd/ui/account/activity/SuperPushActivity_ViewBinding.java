/*
 * Connects SuperPushActivity's annotated fields and its click method to the views of its layout.
 * The constructor finds each view by id and stores it in the activity's field. For a clickable
 * view it also keeps the view here and installs a DebouncingOnClickListener that forwards to
 * activity.onClick. unbind reverses all of this: it nulls the activity's fields, detaches each
 * listener and drops the stored views, and it may run only once per binding.
 */
package com.melnelin.vzcsd.ui.account.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnelin.vzcsd.R;

public class SuperPushActivity_ViewBinding implements Unbinder {
  private SuperPushActivity activity;

  /**
   * The clickable views are kept here as well as in the activity so that unbind can detach their
   * listeners; tv_detail has no activity field and is held only through tvDetailView.
   */
  private View ivBackView;

  private View tvWithdrawView;

  private View rlSuperSyView;

  private View rlSuperYhkView;

  private View rlSuperZfbView;

  private View tvSuperMingxiView;

  private View tvDetailView;

  @UiThread
  public SuperPushActivity_ViewBinding(SuperPushActivity activity) {
    // Searches from the window's decor view, which contains the whole activity layout, so the
    // content view must already be set or the required lookups fail.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public SuperPushActivity_ViewBinding(final SuperPushActivity activity, View source) {
    this.activity = activity;

    View view;
    // findRequiredView throws when the id is not found under source, and the description string
    // names the field and method in that error. castView then checks the view's type and fails on
    // a mismatch instead of leaving a wrongly typed field.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    activity.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous debounced click has
    // been handled, which adds to the isFastClick check inside onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    // A view with no click binding is found and type-checked in one call and is not kept in this
    // object.
    activity.tv_total_count = Utils.findRequiredViewAsType(source, R.id.tv_total_count, "field 'tv_total_count'", TextView.class);
    activity.tv_pay_money = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tv_pay_money'", TextView.class);
    activity.tv_int_account = Utils.findRequiredViewAsType(source, R.id.tv_int_account, "field 'tv_int_account'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_withdraw, "field 'tv_withdraw' and method 'onClick'");
    activity.tv_withdraw = Utils.castView(view, R.id.tv_withdraw, "field 'tv_withdraw'", TextView.class);
    tvWithdrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    activity.band_yhk = Utils.findRequiredViewAsType(source, R.id.band_yhk, "field 'band_yhk'", TextView.class);
    activity.band_zfb = Utils.findRequiredViewAsType(source, R.id.band_zfb, "field 'band_zfb'", TextView.class);
    activity.super_yhk_status = Utils.findRequiredViewAsType(source, R.id.super_yhk_status, "field 'super_yhk_status'", TextView.class);
    activity.super_zfb_status = Utils.findRequiredViewAsType(source, R.id.super_zfb_status, "field 'super_zfb_status'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_super_sy, "field 'rl_super_sy' and method 'onClick'");
    activity.rl_super_sy = Utils.castView(view, R.id.rl_super_sy, "field 'rl_super_sy'", LinearLayout.class);
    rlSuperSyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_super_yhk, "field 'rl_super_yhk' and method 'onClick'");
    activity.rl_super_yhk = Utils.castView(view, R.id.rl_super_yhk, "field 'rl_super_yhk'", LinearLayout.class);
    rlSuperYhkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_super_zfb, "field 'rl_super_zfb' and method 'onClick'");
    activity.rl_super_zfb = Utils.castView(view, R.id.rl_super_zfb, "field 'rl_super_zfb'", LinearLayout.class);
    rlSuperZfbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_super_mingxi, "field 'tv_super_mingxi' and method 'onClick'");
    activity.tv_super_mingxi = Utils.castView(view, R.id.tv_super_mingxi, "field 'tv_super_mingxi'", TextView.class);
    tvSuperMingxiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    activity.tv_shouxu = Utils.findRequiredViewAsType(source, R.id.tv_shouxu, "field 'tv_shouxu'", TextView.class);
    // tv_detail is looked up only for its click, so the error description names just the method.
    view = Utils.findRequiredView(source, R.id.tv_detail, "method 'onClick'");
    tvDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SuperPushActivity target = this.activity;
    // A null activity means unbind has already run, so a second call throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    // Nulling the fields drops the activity's references to its views.
    target.iv_back = null;
    target.tv_total_count = null;
    target.tv_pay_money = null;
    target.tv_int_account = null;
    target.tv_withdraw = null;
    target.band_yhk = null;
    target.band_zfb = null;
    target.super_yhk_status = null;
    target.super_zfb_status = null;
    target.rl_super_sy = null;
    target.rl_super_yhk = null;
    target.rl_super_zfb = null;
    target.tv_super_mingxi = null;
    target.tv_shouxu = null;

    // Each listener is removed before its view reference is dropped, so the views no longer call
    // back into the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvWithdrawView.setOnClickListener(null);
    tvWithdrawView = null;
    rlSuperSyView.setOnClickListener(null);
    rlSuperSyView = null;
    rlSuperYhkView.setOnClickListener(null);
    rlSuperYhkView = null;
    rlSuperZfbView.setOnClickListener(null);
    rlSuperZfbView = null;
    tvSuperMingxiView.setOnClickListener(null);
    tvSuperMingxiView = null;
    tvDetailView.setOnClickListener(null);
    tvDetailView = null;
  }
}
