/*
 * Binds the VIP center screen's views into the activity's fields and sends clicks on the back
 * icon, the pay text and the pack image to the activity's single onClick(View). The constructor
 * looks up each view once and casts it to its field's type. It keeps the three clickable views so
 * that unbind() can later detach their listeners and null every field. Binding needs the layout to
 * be set first, and unbind() may run only once.
 */
package com.melnelin.vzcsd.ui.vip;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnelin.vzcsd.R;

public class VipCenterActivity_ViewBinding implements Unbinder {
  /**
   * Cleared at the start of unbind(); null afterwards marks the bindings as released, so a second
   * unbind() throws.
   */
  private VipCenterActivity target;

  /**
   * The three clickable views are held here only so unbind() can remove their listeners after the
   * activity's fields are nulled.
   */
  private View viewIvBack;

  private View viewTvVipPay;

  private View viewImgPack;

  @UiThread
  public VipCenterActivity_ViewBinding(VipCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipCenterActivity_ViewBinding(final VipCenterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails fast with an exception naming the field and the onClick method if
    // this id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    viewIvBack = view;
    // The debouncing listener drops repeat clicks until it re-enables itself on the next
    // main-thread pass, so a double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recycler_view_price = Utils.findRequiredViewAsType(source, R.id.recycler_view_price, "field 'recycler_view_price'", RecyclerView.class);
    target.recycler_view_privilege = Utils.findRequiredViewAsType(source, R.id.recycler_view_privilege, "field 'recycler_view_privilege'", RecyclerView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", ImageView.class);
    target.mIvHeadBg = Utils.findRequiredViewAsType(source, R.id.iv_head_bg, "field 'mIvHeadBg'", ImageView.class);
    target.tv_vip_name = Utils.findRequiredViewAsType(source, R.id.tv_vip_name, "field 'tv_vip_name'", TextView.class);
    target.tv_vip_status = Utils.findRequiredViewAsType(source, R.id.tv_vip_status, "field 'tv_vip_status'", TextView.class);
    target.tv_vip_pay_xf = Utils.findRequiredViewAsType(source, R.id.tv_vip_pay_xf, "field 'tv_vip_pay_xf'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_vip_pay, "field 'tv_vip_pay' and method 'onClick'");
    target.tv_vip_pay = Utils.castView(view, R.id.tv_vip_pay, "field 'tv_vip_pay'", TextView.class);
    viewTvVipPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_pack, "field 'img_pack' and method 'onClick'");
    target.img_pack = Utils.castView(view, R.id.img_pack, "field 'img_pack'", ImageView.class);
    viewImgPack = view;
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
    VipCenterActivity target = this.target;
    // Guards against a double release; the local copy lets the fields be nulled after this.target
    // has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.recycler_view_price = null;
    target.recycler_view_privilege = null;
    target.tv_price = null;
    target.mIvHead = null;
    target.mIvHeadBg = null;
    target.tv_vip_name = null;
    target.tv_vip_status = null;
    target.tv_vip_pay_xf = null;
    target.tv_vip_pay = null;
    target.img_pack = null;

    // Listeners are removed so the views no longer hold anonymous listeners that reference the
    // activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvVipPay.setOnClickListener(null);
    viewTvVipPay = null;
    viewImgPack.setOnClickListener(null);
    viewImgPack = null;
  }
}
