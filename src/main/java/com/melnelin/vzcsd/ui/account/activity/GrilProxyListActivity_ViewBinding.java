/*
 * Binds GrilProxyListActivity's views in ButterKnife style. The constructor stores the recycler,
 * the label and the refresh layout in the activity fields, and attaches a debouncing click
 * listener on the back arrow that forwards to onClick. The arrow has no activity field, so
 * backView alone keeps it for unbind. unbind clears the target first, so a second call throws,
 * then nulls the fields and detaches the arrow's listener.
 */
package com.melnelin.vzcsd.ui.account.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnelin.vzcsd.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class GrilProxyListActivity_ViewBinding implements Unbinder {
  private GrilProxyListActivity target;

  /**
   * The only reference to the back arrow, needed so unbind can remove its listener.
   */
  private View backView;

  @UiThread
  public GrilProxyListActivity_ViewBinding(GrilProxyListActivity target) {
    // Searches the decor view, so the layout must already be set on the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GrilProxyListActivity_ViewBinding(final GrilProxyListActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_promotion_id, "field 'recyclerView'", RecyclerView.class);
    target.bl = Utils.findRequiredViewAsType(source, R.id.bl, "field 'bl'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smart, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The description mentions only the method because this view is bound for its click alone.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backView = view;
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
    GrilProxyListActivity target = this.target;
    // this.target is cleared below, so calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.bl = null;
    target.refreshLayout = null;

    // Removing the listener drops the arrow's reference to the anonymous listener and, through it,
    // to the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
