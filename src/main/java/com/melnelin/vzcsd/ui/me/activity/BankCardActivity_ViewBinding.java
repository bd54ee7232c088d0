/*
 * Connects BankCardActivity's three detail text fields and its click handling to views under a
 * root view, and later undoes that. The constructor assigns the found views into the activity's
 * fields and gives the back and unbind views debouncing listeners that forward to
 * activity.onClick. It keeps those two views so unbind() can detach the listeners. unbind() may
 * run once: a second call throws.
 */
package com.melnelin.vzcsd.ui.me.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnelin.vzcsd.R;

public class BankCardActivity_ViewBinding implements Unbinder {
  private BankCardActivity activity;

  private View backView;
  private View unbundleView;

  @UiThread
  public BankCardActivity_ViewBinding(BankCardActivity activity) {
    // Searches from the window's decor view, so the content view must already be set.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public BankCardActivity_ViewBinding(final BankCardActivity activity, View source) {
    this.activity = activity;

    // A missing id or a view of the wrong type raises IllegalStateException, and the quoted text
    // names the field in that message.
    activity.tv_bank_card_number = Utils.findRequiredViewAsType(source, R.id.tv_bank_card_number, "field 'tv_bank_card_number'", TextView.class);
    activity.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    activity.tv_id_card_number = Utils.findRequiredViewAsType(source, R.id.tv_id_card_number, "field 'tv_id_card_number'", TextView.class);
    View view;
    // iv_back has no field in the activity; it is looked up only to receive the click listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_unbundle, "method 'onClick'");
    unbundleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BankCardActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing the reference first makes a repeated unbind() fail at the check above.
    this.activity = null;

    activity.tv_bank_card_number = null;
    activity.tv_name = null;
    activity.tv_id_card_number = null;

    // Removing the listeners releases the anonymous classes, which capture the activity.
    backView.setOnClickListener(null);
    backView = null;
    unbundleView.setOnClickListener(null);
    unbundleView = null;
  }
}
