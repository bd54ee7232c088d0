/*
 * Binds the pager, empty-text view and dot list of GiftItemFragment's layout into its fields, and
 * clears them on unbind. Each lookup throws when the id is missing or the view has the wrong type,
 * and a second unbind throws IllegalStateException.
 */
package com.melnelin.vzcsd.ui.gift.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.view.recyclerview.MyViewPager2;

public class GiftItemFragment_ViewBinding implements Unbinder {
  private GiftItemFragment target;

  @UiThread
  public GiftItemFragment_ViewBinding(GiftItemFragment target, View source) {
    this.target = target;

    target.mVpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'mVpContent'", MyViewPager2.class);
    target.tvNull = Utils.findRequiredViewAsType(source, R.id.tv_null, "field 'tvNull'", TextView.class);
    target.rvPoint = Utils.findRequiredViewAsType(source, R.id.rv_point, "field 'rvPoint'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftItemFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVpContent = null;
    target.tvNull = null;
    target.rvPoint = null;
  }
}
