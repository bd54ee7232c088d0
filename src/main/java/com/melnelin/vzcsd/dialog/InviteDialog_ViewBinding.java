/*
 * Fills InviteDialog's text field and hooks debounced click listeners on its close icon and
 * confirm text, both calling the dialog's onClick. The short constructor searches the dialog
 * window's decor view, and unbind must run only once.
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

public class InviteDialog_ViewBinding implements Unbinder {
  private InviteDialog target;

  private View viewIvClose;

  private View viewTvConfirm;

  @UiThread
  public InviteDialog_ViewBinding(InviteDialog target) {
    // The decor view holds the dialog's whole layout, so every id is searched there.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteDialog_ViewBinding(final InviteDialog target, View source) {
    this.target = target;

    View view;
    target.tv_text = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tv_text'", TextView.class);
    // Required lookup: a missing id throws, and the description string appears in the error. The
    // view is stored only so unbind can remove its listener.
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
    InviteDialog target = this.target;
    // target is nulled by the first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_text = null;

    // Clearing the listeners stops the views from holding the dialog through the anonymous
    // classes.
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
    viewTvConfirm.setOnClickListener(null);
    viewTvConfirm = null;
  }
}
