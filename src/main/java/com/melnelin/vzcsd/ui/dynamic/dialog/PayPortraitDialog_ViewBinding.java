/*
 * Connects PayPortraitDialog to its layout. The cancel and pay views are found, cast to MyTextView
 * and stored in the dialog. Both get debounced click listeners that forward to the dialog's
 * onClick. The price TextView is stored too. unbind() nulls the fields and removes both listeners,
 * and throws if called a second time.
 */
package com.melnelin.vzcsd.ui.dynamic.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.view.MyTextView;

public class PayPortraitDialog_ViewBinding implements Unbinder {
  private PayPortraitDialog target;

  private View cancelView;
  private View payView;

  @UiThread
  public PayPortraitDialog_ViewBinding(PayPortraitDialog dialog) {
    // Reads views from the dialog window's decor view, so the dialog must already have a window
    // when this runs.
    this(dialog, dialog.getWindow().getDecorView());
  }

  @UiThread
  public PayPortraitDialog_ViewBinding(PayPortraitDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tv_cancel' and method 'onClick'");
    target.tv_cancel = Utils.castView(view, R.id.tv_cancel, "field 'tv_cancel'", MyTextView.class);
    cancelView = view;
    // DebouncingOnClickListener drops clicks that follow another too closely, before they reach
    // onClick. The fast-click check in the dialog adds a second guard for Pay.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tv_pay' and method 'onClick'");
    target.tv_pay = Utils.castView(view, R.id.tv_pay, "field 'tv_pay'", MyTextView.class);
    payView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayPortraitDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_cancel = null;
    target.tv_pay = null;
    target.tv_price = null;

    // Removing the listeners drops the anonymous classes that reach the dialog, so the views no
    // longer point back to it after unbinding.
    cancelView.setOnClickListener(null);
    cancelView = null;
    payView.setOnClickListener(null);
    payView = null;
  }
}
