/*
 * Wires HelloImageActivity's views for ButterKnife. It finds rv_list, and it routes taps on
 * iv_back and stv_change_picture to onClick through debouncing listeners. Those two views are kept
 * so that unbind can remove their listeners and drop every reference.
 */
package com.melnelin.vzcsd.ui.message.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnelin.vzcsd.R;

public class HelloImageActivity_ViewBinding implements Unbinder {
  private HelloImageActivity target;

  private View ivBackView;

  private View changePictureView;

  @UiThread
  public HelloImageActivity_ViewBinding(HelloImageActivity target) {
    // Uses the window's decor view as the root to search for the bound ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelloImageActivity_ViewBinding(final HelloImageActivity target, View source) {
    this.target = target;

    View view;
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    // The debouncing listener ignores a tap that arrives right after another one, so a double tap
    // does not open the picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_change_picture, "method 'onClick'");
    changePictureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HelloImageActivity target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    changePictureView.setOnClickListener(null);
    changePictureView = null;
  }
}
