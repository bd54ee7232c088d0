/*
 * Connects the row views of a GuildListAdapter.ItemViewHolder to its six fields and clears them on
 * unbind.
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

public class GuildListAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private GuildListAdapter.ItemViewHolder target;

  @UiThread
  public GuildListAdapter$ItemViewHolder_ViewBinding(GuildListAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.tv_recommender_nickname = Utils.findRequiredViewAsType(source, R.id.tv_recommender_nickname, "field 'tv_recommender_nickname'", TextView.class);
    target.tv_user_id = Utils.findRequiredViewAsType(source, R.id.tv_user_id, "field 'tv_user_id'", TextView.class);
    target.tv_yq_sy = Utils.findRequiredViewAsType(source, R.id.tv_yq_sy, "field 'tv_yq_sy'", TextView.class);
    target.tv_sj_sy = Utils.findRequiredViewAsType(source, R.id.tv_sj_sy, "field 'tv_sj_sy'", TextView.class);
    target.tv_bl = Utils.findRequiredViewAsType(source, R.id.tv_bl, "field 'tv_bl'", TextView.class);
    target.civ_head = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civ_head'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuildListAdapter.ItemViewHolder target = this.target;
    // Clearing target first means a repeated unbind finds null and throws instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all six fields so the holder stops referring to the row views.
    target.tv_recommender_nickname = null;
    target.tv_user_id = null;
    target.tv_yq_sy = null;
    target.tv_sj_sy = null;
    target.tv_bl = null;
    target.civ_head = null;
  }
}
