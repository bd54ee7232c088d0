/*
 * Connects the row views of a GrilUserAdapter.ItemViewHolder to its fields and detaches them
 * again, so the holder can refer to its text views and head image directly.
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

public class GrilUserAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private GrilUserAdapter.ItemViewHolder target;

  @UiThread
  public GrilUserAdapter$ItemViewHolder_ViewBinding(GrilUserAdapter.ItemViewHolder target, View source) {
    this.target = target;

    target.tv_recommender_nickname = Utils.findRequiredViewAsType(source, R.id.tv_recommender_nickname, "field 'tv_recommender_nickname'", TextView.class);
    target.tv_user_nickname = Utils.findRequiredViewAsType(source, R.id.tv_user_nickname, "field 'tv_user_nickname'", TextView.class);
    target.tv_user_id = Utils.findRequiredViewAsType(source, R.id.tv_user_id, "field 'tv_user_id'", TextView.class);
    target.tv_promotion_id = Utils.findRequiredViewAsType(source, R.id.tv_promotion_id, "field 'tv_promotion_id'", TextView.class);
    target.tv_recharge_proportion = Utils.findRequiredViewAsType(source, R.id.tv_recharge_proportion, "field 'tv_recharge_proportion'", TextView.class);
    target.civ_head = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civ_head'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GrilUserAdapter.ItemViewHolder target = this.target;
    // The first call clears target, so a second call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field so the holder no longer refers to the row views.
    target.tv_recommender_nickname = null;
    target.tv_user_nickname = null;
    target.tv_user_id = null;
    target.tv_promotion_id = null;
    target.tv_recharge_proportion = null;
    target.civ_head = null;
  }
}
