/*
 * Binds CashOutActivity's back icon, list, refresh layout and empty-state text, searching from the
 * decor view. Back-icon clicks are sent to onClick through a debouncing listener. unbind nulls
 * those fields, detaches the listener, and throws if called a second time.
 */
package com.melnelin.vzcsd.ui.account.activity;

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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class CashOutActivity_ViewBinding implements Unbinder {
  private CashOutActivity target;

  /**
   * Only the back icon has a click handler, so it is the only view kept for unbind.
   */
  private View ivBackView;

  @UiThread
  public CashOutActivity_ViewBinding(CashOutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CashOutActivity_ViewBinding(final CashOutActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These three are required lookups; a missing id throws here during construction.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvNull = Utils.findRequiredViewAsType(source, R.id.tv_null, "field 'tvNull'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CashOutActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind fail at the null check above.
    this.target = null;

    target.iv_back = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.tvNull = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
