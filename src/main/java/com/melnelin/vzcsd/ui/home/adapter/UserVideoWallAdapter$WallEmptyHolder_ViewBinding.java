package com.melnelin.vzcsd.ui.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnelin.vzcsd.R;

/**
 * Fills WallEmptyHolder's fields from the item view. findRequiredViewAsType throws if an id is
 * absent or its view is of another type.
 */
public class UserVideoWallAdapter$WallEmptyHolder_ViewBinding implements Unbinder {
  private UserVideoWallAdapter.WallEmptyHolder target;

  @UiThread
  public UserVideoWallAdapter$WallEmptyHolder_ViewBinding(UserVideoWallAdapter.WallEmptyHolder target,
      View source) {
    this.target = target;

    target.mIvAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'mIvAdd'", ImageView.class);
    target.mTvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'mTvAdd'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserVideoWallAdapter.WallEmptyHolder target = this.target;
    // unbind works once. A second call throws because the target is cleared before its fields are
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvAdd = null;
    target.mTvAdd = null;
  }
}
