/*
 * Looks up the text view and the two image views of a banner row inside the source view, checks
 * each one's type, and stores them in the holder's fields. The row layout must contain all three
 * ids, or construction fails with Butter Knife's "required view" error. unbind() clears those
 * fields and drops the stored holder.
 */
package com.melnelin.vzcsd.ui.dynamic.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnelin.vzcsd.R;

public class WallBannerAdapter$WallHolder_ViewBinding implements Unbinder {
  private WallBannerAdapter.WallHolder target;

  @UiThread
  public WallBannerAdapter$WallHolder_ViewBinding(WallBannerAdapter.WallHolder target, View source) {
    this.target = target;

    target.tvWallText = Utils.findRequiredViewAsType(source, R.id.tv_wall_content, "field 'tvWallText'", TextView.class);
    target.ivWallHead = Utils.findRequiredViewAsType(source, R.id.iv_wall_head, "field 'ivWallHead'", ImageView.class);
    target.ivWallGift = Utils.findRequiredViewAsType(source, R.id.iv_wall_gift, "field 'ivWallGift'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WallBannerAdapter.WallHolder target = this.target;
    // A second unbind() finds the target already null and throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWallText = null;
    target.ivWallHead = null;
    target.ivWallGift = null;
  }
}
