/*
 * Fills InviteConfirmDialog's text field and attaches debounced click listeners to its close icon
 * and confirm text, both forwarding to onClick. Views are found under the dialog window's decor
 * view unless a root is passed in, and unbind clears the field and both listeners.
 */
package com.melnelin.vzcsd.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnelin.vzcsd.R;

public class InviteConfirmDialog_ViewBinding implements Unbinder {
  private InviteConfirmDialog target;

  private View viewIvClose;

  private View viewTvConfirm;

  @UiThread
  public InviteConfirmDialog_ViewBinding(InviteConfirmDialog target) {
    // The window's decor view is the root of the dialog, so all ids resolve within its layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteConfirmDialog_ViewBinding(final InviteConfirmDialog target, View source) {
    this.target = target;

    View view;
    target.tv_text = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tv_text'", TextView.class);
    // Only a method is bound for this id, so the view is kept in viewIvClose just so unbind can
    // detach its listener.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    viewIvClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    viewTvConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteConfirmDialog target = this.target;
    // A repeated unbind throws, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_text = null;

    // Removing the listeners drops the anonymous classes that reference the dialog.
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
    viewTvConfirm.setOnClickListener(null);
    viewTvConfirm = null;
  }
}
