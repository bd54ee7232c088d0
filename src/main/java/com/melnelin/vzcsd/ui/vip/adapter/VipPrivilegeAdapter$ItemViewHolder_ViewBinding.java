/*
 * Connects a privilege-row holder to its image, title and description views by id under the row
 * view; unbind clears those three fields and the stored holder. A second unbind throws because the
 * stored holder is already null.
 */
package com.melnelin.vzcsd.ui.vip.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnelin.vzcsd.R;

public class VipPrivilegeAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private VipPrivilegeAdapter.ItemViewHolder target;

  @UiThread
  public VipPrivilegeAdapter$ItemViewHolder_ViewBinding(VipPrivilegeAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // Throws when the holder is built if the id is absent or the view is not an ImageView.
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipPrivilegeAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.title = null;
    target.desc = null;
  }
}
