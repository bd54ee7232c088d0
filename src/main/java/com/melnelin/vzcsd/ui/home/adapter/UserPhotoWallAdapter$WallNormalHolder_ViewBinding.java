/*
 * Connects the four views of a filled photo-wall cell (image, delete icon, play icon and status
 * label) to its holder's fields, and later releases them. The constructor resolves each id under
 * source. unbind first drops the stored holder, then clears each field.
 */
package com.melnelin.vzcsd.ui.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnelin.vzcsd.R;

public class UserPhotoWallAdapter$WallNormalHolder_ViewBinding implements Unbinder {
  private UserPhotoWallAdapter.WallNormalHolder target;

  @UiThread
  public UserPhotoWallAdapter$WallNormalHolder_ViewBinding(UserPhotoWallAdapter.WallNormalHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if source has no view with this id, or if the view is not of the given
    // class; the quoted name appears in that error.
    target.mIvImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'mIvImg'", ImageView.class);
    target.mIvDel = Utils.findRequiredViewAsType(source, R.id.iv_del, "field 'mIvDel'", ImageView.class);
    target.mIvPlay = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'mIvPlay'", ImageView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserPhotoWallAdapter.WallNormalHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields are cleared makes any later call fail at the check above.
    this.target = null;

    target.mIvImg = null;
    target.mIvDel = null;
    target.mIvPlay = null;
    target.mTvStatus = null;
  }
}
