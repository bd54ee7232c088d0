/*
 * Wires the dialog's four views and its close button by resource id, and clears them again on
 * unbind. The single-argument constructor uses the window's decor view as the root to search.
 * Unbind nulls each bound field and detaches the close listener.
 */
package com.melnelin.vzcsd.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnelin.vzcsd.R;

public class PayDialog_ViewBinding implements Unbinder {
  private PayDialog target;

  private View closeView;

  @UiThread
  public PayDialog_ViewBinding(PayDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayDialog_ViewBinding(final PayDialog target, View source) {
    this.target = target;

    View view;
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.tv_pay_value = Utils.findRequiredViewAsType(source, R.id.tv_pay_value, "field 'tv_pay_value'", TextView.class);
    target.tv_hint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tv_hint'", TextView.class);
    target.mRvPayType = Utils.findRequiredViewAsType(source, R.id.rv_pay_type, "field 'mRvPayType'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_close_rdia, "method 'onClick'");
    closeView = view;
    // The debouncing listener forwards close taps to the dialog's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PayDialog target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_list = null;
    target.tv_pay_value = null;
    target.tv_hint = null;
    target.mRvPayType = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}
