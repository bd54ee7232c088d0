/*
 * ButterKnife binding for HelpFeedbckActivity. It finds elv_list and iv_back in the window's decor
 * view and assigns them to the activity's fields. unbind sets those fields to null and throws if
 * it is called twice.
 */
package com.melnelin.vzcsd.ui.message.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.view.AnimatedExpandableListView;

public class HelpFeedbckActivity_ViewBinding implements Unbinder {
  private HelpFeedbckActivity target;

  @UiThread
  public HelpFeedbckActivity_ViewBinding(HelpFeedbckActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelpFeedbckActivity_ViewBinding(HelpFeedbckActivity target, View source) {
    this.target = target;

    // Throws if either view is missing or has another type, naming the field in the error.
    target.elv_list = Utils.findRequiredViewAsType(source, R.id.elv_list, "field 'elv_list'", AnimatedExpandableListView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpFeedbckActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.elv_list = null;
    target.iv_back = null;
  }
}
