/*
 * Fills the withdrawal screen's list and empty-label fields from its layout and nulls them on
 * unbind, which may run only once.
 */
package com.melnelin.vzcsd.ui.me.activity;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.melnelin.vzcsd.R;

public class WithdrawalDetailsActivity_ViewBinding implements Unbinder {
  private WithdrawalDetailsActivity target;


  @UiThread
  public WithdrawalDetailsActivity_ViewBinding(WithdrawalDetailsActivity target) {
    // Searches the whole window's decor view for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawalDetailsActivity_ViewBinding(WithdrawalDetailsActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException if either id is missing or its view has another type.
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.tv_null = Utils.findRequiredViewAsType(source, R.id.tv_null, "field 'tv_null'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawalDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated unbind throws above instead of touching the
    // activity.
    this.target = null;

    target.rv_list = null;
    target.tv_null = null;
  }
}
