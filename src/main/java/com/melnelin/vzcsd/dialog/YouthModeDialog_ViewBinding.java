/*
 * Routes clicks on the confirm and settings buttons of a YouthModeDialog to its onClick(View),
 * which tells them apart by id, and removes those routes in unbind.
 */
package com.melnelin.vzcsd.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnelin.vzcsd.R;

public class YouthModeDialog_ViewBinding implements Unbinder {
  private YouthModeDialog target;

  private View viewSure;

  private View viewSettingDetail;

  @UiThread
  public YouthModeDialog_ViewBinding(YouthModeDialog target) {
    // Searches from the dialog's window decor view, so both buttons must already be in that tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YouthModeDialog_ViewBinding(final YouthModeDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent; clicks pass through a debouncing listener so a quick
    // double tap reaches onClick once.
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onClick'");
    viewSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_setting_detail, "method 'onClick'");
    viewSettingDetail = view;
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
    YouthModeDialog target = this.target;
    // Calling unbind twice throws, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    viewSure.setOnClickListener(null);
    viewSure = null;
    viewSettingDetail.setOnClickListener(null);
    viewSettingDetail = null;
  }
}
