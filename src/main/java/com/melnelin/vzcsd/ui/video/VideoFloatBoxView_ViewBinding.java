/*
 * Looks up the two views by id in the source view and assigns them to the VideoFloatBoxView
 * fields; unbind sets them back to null.
 */
package com.melnelin.vzcsd.ui.video;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnelin.vzcsd.R;

public class VideoFloatBoxView_ViewBinding implements Unbinder {
  private VideoFloatBoxView target;

  @UiThread
  public VideoFloatBoxView_ViewBinding(VideoFloatBoxView target) {
    this(target, target);
  }

  @UiThread
  public VideoFloatBoxView_ViewBinding(VideoFloatBoxView target, View source) {
    this.target = target;

    target.mFLVideoFace = Utils.findRequiredViewAsType(source, R.id.fl_local_video_face, "field 'mFLVideoFace'", FrameLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoFloatBoxView target = this.target;
    // Unbinding works only once: the target is cleared before its fields, so a second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFLVideoFace = null;
    target.tvTime = null;
  }
}
