/*
 * Binds the withdraw list row's five TextViews into an ItemViewHolder by id and clears them again
 * on unbind; the constructor runs first, and unbind is valid at most once after it.
 */
package com.melnelin.vzcsd.ui.me.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnelin.vzcsd.R;

public class WithdrawListAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder that receives the views; unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private WithdrawListAdapter.ItemViewHolder target;

  @UiThread
  public WithdrawListAdapter$ItemViewHolder_ViewBinding(WithdrawListAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // Throws if tv_content is absent or not a TextView; the quoted text names the field in that
    // error.
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_mark = Utils.findRequiredViewAsType(source, R.id.tv_mark, "field 'tv_mark'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawListAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding counts as unbound even if a later step fails.
    this.target = null;

    target.tv_content = null;
    target.tv_state = null;
    target.tv_time = null;
    target.tv_mark = null;
    target.tvTitle = null;
  }
}
