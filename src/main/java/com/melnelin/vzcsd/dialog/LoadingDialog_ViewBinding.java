/*
 * Finds the loading wheel image and message text by id under the root view the caller passes in,
 * and assigns them to LoadingDialog's fields. There are no click handlers. unbind nulls both
 * fields and throws if it is called a second time.
 */
package com.melnelin.vzcsd.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnelin.vzcsd.R;

public class LoadingDialog_ViewBinding implements Unbinder {
  private LoadingDialog target;

  @UiThread
  public LoadingDialog_ViewBinding(LoadingDialog target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type throws, and the message uses the description
    // string.
    target.progressWheel = Utils.findRequiredViewAsType(source, R.id.progress_wheel, "field 'progressWheel'", ImageView.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.progress_msg, "field 'tvMsg'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoadingDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressWheel = null;
    target.tvMsg = null;
  }
}
