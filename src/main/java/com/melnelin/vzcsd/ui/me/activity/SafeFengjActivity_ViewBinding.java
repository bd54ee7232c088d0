/*
 * Binds `SafeFengjActivity`'s back button and RecyclerView from its layout. It routes back-button
 * clicks through a debouncing listener to the activity's `onClick`. `unbind` undoes all of this
 * once.
 */
package com.melnelin.vzcsd.ui.me.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnelin.vzcsd.R;

public class SafeFengjActivity_ViewBinding implements Unbinder {
  private SafeFengjActivity target;

  private View backView;

  @UiThread
  public SafeFengjActivity_ViewBinding(SafeFengjActivity target) {
    // Uses the window's decor view as the root in which the ids are looked up.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SafeFengjActivity_ViewBinding(final SafeFengjActivity target, View source) {
    this.target = target;

    View view;
    // Butterknife's required lookup throws if the layout lacks this id, so a missing back button
    // fails at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SafeFengjActivity target = this.target;
    // A second `unbind` throws, because `target` is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.recyclerView = null;

    // `backView` is kept only so its click listener can be removed here.
    backView.setOnClickListener(null);
    backView = null;
  }
}
