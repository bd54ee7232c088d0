/*
 * Connects a price-row holder to the views of its row layout and later disconnects it. The
 * constructor finds the five views by id under the given row view and stores them in the holder's
 * fields. unbind nulls those fields and the stored holder, so it can run only once per binding.
 */
package com.melnelin.vzcsd.ui.vip.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnelin.vzcsd.R;

public class VipPriceAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private VipPriceAdapter.ItemViewHolder target;

  @UiThread
  public VipPriceAdapter$ItemViewHolder_ViewBinding(VipPriceAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row layout or the view is not of the stated
    // class, so a layout mismatch shows up as soon as the holder is built.
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", ConstraintLayout.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_month = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tv_month'", TextView.class);
    target.tv_y_rmb = Utils.findRequiredViewAsType(source, R.id.tv_y_rmb, "field 'tv_y_rmb'", TextView.class);
    target.tv_youhui = Utils.findRequiredViewAsType(source, R.id.tv_youhui, "field 'tv_youhui'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipPriceAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout = null;
    target.tv_price = null;
    target.tv_month = null;
    target.tv_y_rmb = null;
    target.tv_youhui = null;
  }
}
