/*
 * Wires the six views of a fan row into MyFansAdapter.ItemViewHolder: the avatar, its VIP frame,
 * the VIP badge, the name, the gender label and the follow button. ButterKnife.bind in the
 * holder's constructor creates this binding, which finds each view by id in the inflated row.
 * unbind nulls the fields and may run only once.
 */
package com.melnelin.vzcsd.ui.me.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnelin.vzcsd.R;

public class MyFansAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here; unbind sets it to null to mark the binding as cleared.
   */
  private MyFansAdapter.ItemViewHolder target;

  @UiThread
  public MyFansAdapter$ItemViewHolder_ViewBinding(MyFansAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field when the id is missing from
    // item_my_fans or the view has another type.
    target.civ_head = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civ_head'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_sex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tv_sex'", TextView.class);
    target.tv_attention = Utils.findRequiredViewAsType(source, R.id.tv_attention, "field 'tv_attention'", TextView.class);
    target.iv_head_bg = Utils.findRequiredViewAsType(source, R.id.iv_head_bg, "field 'iv_head_bg'", ImageView.class);
    target.in_vip = Utils.findRequiredViewAsType(source, R.id.in_vip, "field 'in_vip'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFansAdapter.ItemViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding must be unbound
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civ_head = null;
    target.tv_name = null;
    target.tv_sex = null;
    target.tv_attention = null;
    target.iv_head_bg = null;
    target.in_vip = null;
  }
}
