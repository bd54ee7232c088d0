/*
 * Connects the activity's back button to its onClick handler and removes that listener on unbind.
 */
package com.melnelin.vzcsd.ui.face;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnelin.vzcsd.R;

public class FaceSettingsActivity_ViewBinding implements Unbinder {
  private FaceSettingsActivity target;

  private View backView;

  @UiThread
  public FaceSettingsActivity_ViewBinding(FaceSettingsActivity target) {
    // Looks up views in the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FaceSettingsActivity_ViewBinding(final FaceSettingsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the layout has no iv_back.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backView = view;
    // The debouncing listener suppresses rapid repeated clicks before forwarding them.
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
    FaceSettingsActivity target = this.target;
    // Unbinding twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
