/*
 * Binds the CityDialog's picker field from a root view that the caller supplies; unlike the dialog
 * bindings, it has no window-based constructor. unbind nulls the field once and throws on a second
 * call.
 */
package com.melnelin.vzcsd.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

import com.melnelin.vzcsd.R;

public class CityDialog_ViewBinding implements Unbinder {
  private CityDialog target;

  @UiThread
  public CityDialog_ViewBinding(CityDialog target, View source) {
    this.target = target;

    // Throws if the layout has no picker view or the view is not a NumberPickerView.
    target.picker = Utils.findRequiredViewAsType(source, R.id.picker, "field 'picker'", NumberPickerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CityDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.picker = null;
  }
}
