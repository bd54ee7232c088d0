/*
 * Connects the single head image of a heart-avatar cell to its holder's field, and releases it
 * again. The constructor finds the view by id under source, and unbind clears the field and the
 * stored holder.
 */
package com.melnelin.vzcsd.ui.home.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnelin.vzcsd.R;

public class WelfareHeadAdapter$HeartViewHolder_ViewBinding implements Unbinder {
  private WelfareHeadAdapter.HeartViewHolder target;

  @UiThread
  public WelfareHeadAdapter$HeartViewHolder_ViewBinding(WelfareHeadAdapter.HeartViewHolder target,
      View source) {
    this.target = target;

    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WelfareHeadAdapter.HeartViewHolder target = this.target;
    // Because target is nulled on the first unbind, a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvHead = null;
  }
}
