/*
 * Attaches ProxyListActivity's RecyclerView field and wires its back button to onClick through a
 * debouncing listener; unbind reverses both. The back button is not stored in the activity. It is
 * held only in viewIvBack so its listener can be removed.
 */
package com.melnelin.vzcsd.ui.me.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnelin.vzcsd.R;

public class ProxyListActivity_ViewBinding implements Unbinder {
  private ProxyListActivity target;

  private View viewIvBack;

  @UiThread
  public ProxyListActivity_ViewBinding(ProxyListActivity target) {
    // Uses the decor view, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProxyListActivity_ViewBinding(final ProxyListActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is not a RecyclerView.
    target.rv_promotion_id = Utils.findRequiredViewAsType(source, R.id.rv_promotion_id, "field 'rv_promotion_id'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewIvBack = view;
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
    ProxyListActivity target = this.target;
    // unbind is one-shot; calling it a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_promotion_id = null;

    // Detaching the listener drops the view's reference to the activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
