/*
 * Looks up each view field of EveryRedPackActivity by id, wires its clicks, and clears it all
 * again on unbind. The one-argument constructor searches the window's decor view, and the
 * two-argument one accepts any root view. The three clickable views each forward through a
 * DebouncingOnClickListener to target.onClick, so the activity's switch decides what to do by view
 * id. The binding keeps its own references to those views so unbind can detach their listeners.
 */
package com.melnelin.vzcsd.ui.redPack;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.view.MyTextView;

public class EveryRedPackActivity_ViewBinding implements Unbinder {
  private EveryRedPackActivity target;

  private View signTitleView;
  private View backView;
  private View titleView;

  @UiThread
  public EveryRedPackActivity_ViewBinding(EveryRedPackActivity target) {
    // Using the decor view means the activity's content view must be set before this constructor
    // runs, or the required lookups find nothing.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EveryRedPackActivity_ViewBinding(final EveryRedPackActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequiredViewAsType throws if the id is absent or the view has the wrong
    // type. The quoted text names the field in that error.
    target.mRvSign = Utils.findRequiredViewAsType(source, R.id.rv_top, "field 'mRvSign'", RecyclerView.class);
    target.mRvDaily = Utils.findRequiredViewAsType(source, R.id.rv_old_reward, "field 'mRvDaily'", RecyclerView.class);
    target.mRvNew = Utils.findRequiredViewAsType(source, R.id.rv_new_reward, "field 'mRvNew'", RecyclerView.class);
    // One lookup serves both the field and the click binding, so the description names both.
    view = Utils.findRequiredView(source, R.id.tv_sign_title, "field 'tvSignTitle' and method 'onClick'");
    target.tvSignTitle = Utils.castView(view, R.id.tv_sign_title, "field 'tvSignTitle'", MyTextView.class);
    signTitleView = view;
    // The debouncing listener drops extra clicks that arrive before the first one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvSignCount = Utils.findRequiredViewAsType(source, R.id.tv_sign_count, "field 'tvSignCount'", TextView.class);
    target.flSign = Utils.findRequiredView(source, R.id.fl_sign, "field 'flSign'");
    target.viewNewTask = Utils.findRequiredView(source, R.id.view_new_task, "field 'viewNewTask'");
    target.viewOldTask = Utils.findRequiredView(source, R.id.view_old_task, "field 'viewOldTask'");
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title, "method 'onClick'");
    titleView = view;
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
    EveryRedPackActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of silently running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvSign = null;
    target.mRvDaily = null;
    target.mRvNew = null;
    target.tvSignTitle = null;
    target.tvSignCount = null;
    target.flSign = null;
    target.viewNewTask = null;
    target.viewOldTask = null;

    // Removing the listeners drops the anonymous classes' hold on the activity. The view
    // references are then released too.
    signTitleView.setOnClickListener(null);
    signTitleView = null;
    backView.setOnClickListener(null);
    backView = null;
    titleView.setOnClickListener(null);
    titleView = null;
  }
}
