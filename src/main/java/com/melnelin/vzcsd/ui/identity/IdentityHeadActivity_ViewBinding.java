/*
 * Finds the avatar screen's toolbar, verify button, avatar image and change-avatar button in a
 * root view and assigns them to the activity's fields. Each id must exist and match its expected
 * type, or binding throws. No listeners are set here, and unbind() nulls the fields and may run
 * only once.
 */
package com.melnelin.vzcsd.ui.identity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnelin.vzcsd.R;

public class IdentityHeadActivity_ViewBinding implements Unbinder {
  private IdentityHeadActivity target;

  @UiThread
  public IdentityHeadActivity_ViewBinding(IdentityHeadActivity target) {
    // The decor view is used as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IdentityHeadActivity_ViewBinding(IdentityHeadActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvToIdentHead = Utils.findRequiredViewAsType(source, R.id.tv_to_identity_head, "field 'tvToIdentHead'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvUndateHead = Utils.findRequiredViewAsType(source, R.id.tv_undate_head, "field 'tvUndateHead'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    IdentityHeadActivity target = this.target;
    // Clearing target first makes a second call throw instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvToIdentHead = null;
    target.ivHead = null;
    target.tvUndateHead = null;
  }
}
