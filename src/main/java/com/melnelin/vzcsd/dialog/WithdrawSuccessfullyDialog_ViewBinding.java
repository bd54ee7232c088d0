/*
 * Connects a WithdrawSuccessfullyDialog to its view tree: it looks up tv_text into the dialog's
 * field and routes clicks on the close icon and confirm button to the dialog's onClick(View).
 * unbind reverses this and may be called only once.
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

public class WithdrawSuccessfullyDialog_ViewBinding implements Unbinder {
  private WithdrawSuccessfullyDialog target;

  private View viewClose;

  private View viewConfirm;

  @UiThread
  public WithdrawSuccessfullyDialog_ViewBinding(WithdrawSuccessfullyDialog target) {
    // Uses the dialog's window decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawSuccessfullyDialog_ViewBinding(final WithdrawSuccessfullyDialog target,
      View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is missing or, for tv_text, is not a TextView; the quoted
    // string names the target in that error.
    target.tv_text = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tv_text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    viewClose = view;
    // A debouncing listener, so a rapid double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawSuccessfullyDialog target = this.target;
    // A second unbind throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_text = null;

    // Removing the listeners drops their captured reference to the dialog.
    viewClose.setOnClickListener(null);
    viewClose = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}
