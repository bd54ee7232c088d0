/*
 * Connects FastFloatBoxView's waveView and mIvHead fields to views found by id in a source view,
 * and sets them back to null on unbind.
 */
package com.melnelin.vzcsd.ui.fastMatch;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.view.CirImageView;
import com.melnelin.vzcsd.view.ExtendWaveView;

public class FastFloatBoxView_ViewBinding implements Unbinder {
  private FastFloatBoxView target;

  @UiThread
  public FastFloatBoxView_ViewBinding(FastFloatBoxView target) {
    // With one argument, the target itself is searched as the source view.
    this(target, target);
  }

  @UiThread
  public FastFloatBoxView_ViewBinding(FastFloatBoxView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the string
    // names the field in that error.
    target.waveView = Utils.findRequiredViewAsType(source, R.id.wave_view, "field 'waveView'", ExtendWaveView.class);
    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", CirImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FastFloatBoxView target = this.target;
    // unbind may run only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.waveView = null;
    target.mIvHead = null;
  }
}
