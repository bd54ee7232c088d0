/*
 * Binds five views of a MyVisitorActivity by resource id into its fields when constructed, and
 * clears them again on unbind. Every lookup is required, so a layout that lacks any of these ids
 * fails at construction. unbind works only once, because it drops the target reference.
 */
package com.melnelin.vzcsd.ui.me.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnelin.vzcsd.R;

import net.center.blurview.ShapeBlurView;

public class MyVisitorActivity_ViewBinding implements Unbinder {
  private MyVisitorActivity target;

  @UiThread
  public MyVisitorActivity_ViewBinding(MyVisitorActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyVisitorActivity_ViewBinding(MyVisitorActivity target, View source) {
    this.target = target;

    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.pay_vip = Utils.findRequiredViewAsType(source, R.id.pay_vip, "field 'pay_vip'", ConstraintLayout.class);
    target.tv_null = Utils.findRequiredViewAsType(source, R.id.tv_null, "field 'tv_null'", TextView.class);
    target.bur_im = Utils.findRequiredViewAsType(source, R.id.bur_im, "field 'bur_im'", ShapeBlurView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyVisitorActivity target = this.target;
    // Because target is cleared just below, a second unbind reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.rv_list = null;
    target.pay_vip = null;
    target.tv_null = null;
    target.bur_im = null;
  }
}
