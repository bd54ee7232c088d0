/*
 * Looks up the text view, head and gift images, and top badge of a TV wall list row inside the
 * source view. It checks their types and stores them in the holder, failing if any of the four ids
 * is missing. unbind() nulls all four fields and the stored holder. A second call throws because
 * the target is already gone.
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

public class WallTVListAdapter$WallHolder_ViewBinding implements Unbinder {
  private WallTVListAdapter.WallHolder target;

  @UiThread
  public WallTVListAdapter$WallHolder_ViewBinding(WallTVListAdapter.WallHolder target,
      View source) {
    this.target = target;

    target.tvWallText = Utils.findRequiredViewAsType(source, R.id.tv_wall_content, "field 'tvWallText'", TextView.class);
    target.ivWallHead = Utils.findRequiredViewAsType(source, R.id.iv_wall_head, "field 'ivWallHead'", ImageView.class);
    target.ivWallGift = Utils.findRequiredViewAsType(source, R.id.iv_wall_gift, "field 'ivWallGift'", ImageView.class);
    target.ivIsTop = Utils.findRequiredViewAsType(source, R.id.iv_is_top, "field 'ivIsTop'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WallTVListAdapter.WallHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first is what makes a repeated unbind() hit the exception above.
    this.target = null;

    target.tvWallText = null;
    target.ivWallHead = null;
    target.ivWallGift = null;
    target.ivIsTop = null;
  }
}
