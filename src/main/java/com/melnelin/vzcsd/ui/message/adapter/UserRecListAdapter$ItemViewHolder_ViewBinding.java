/*
 * Binds and releases the five views of a UserRecListAdapter row holder, and ButterKnife uses it
 * when the holder calls ButterKnife.bind. The constructor finds each view by id in the row view
 * and assigns it to the matching holder field. unbind clears those fields.
 */
package com.melnelin.vzcsd.ui.message.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnelin.vzcsd.R;

public class UserRecListAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private UserRecListAdapter.ItemViewHolder target;

  @UiThread
  public UserRecListAdapter$ItemViewHolder_ViewBinding(UserRecListAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view has another type,
    // and the quoted text names the field in that error.
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
    target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
    target.tv_sex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tv_sex'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_btn_state = Utils.findRequiredViewAsType(source, R.id.tv_btn_state, "field 'tv_btn_state'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserRecListAdapter.ItemViewHolder target = this.target;
    // A second call to unbind fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_head = null;
    target.tv_nickname = null;
    target.tv_sex = null;
    target.tv_time = null;
    target.tv_btn_state = null;
  }
}
