/*
 * Connects the row views of a GrilUserGlAdapter.ItemViewHolder to its four fields and clears them
 * again on unbind.
 */
package com.melnelin.vzcsd.ui.account.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnelin.vzcsd.R;

public class GrilUserGlAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private GrilUserGlAdapter.ItemViewHolder target;

  @UiThread
  public GrilUserGlAdapter$ItemViewHolder_ViewBinding(GrilUserGlAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.tv_recommender_nickname = Utils.findRequiredViewAsType(source, R.id.tv_recommender_nickname, "field 'tv_recommender_nickname'", TextView.class);
    target.tv_user_nickname = Utils.findRequiredViewAsType(source, R.id.tv_user_nickname, "field 'tv_user_nickname'", TextView.class);
    target.tv_user_id = Utils.findRequiredViewAsType(source, R.id.tv_user_id, "field 'tv_user_id'", TextView.class);
    target.civ_head = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civ_head'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GrilUserGlAdapter.ItemViewHolder target = this.target;
    // The first unbind clears target, so calling it a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row views.
    target.tv_recommender_nickname = null;
    target.tv_user_nickname = null;
    target.tv_user_id = null;
    target.civ_head = null;
  }
}
