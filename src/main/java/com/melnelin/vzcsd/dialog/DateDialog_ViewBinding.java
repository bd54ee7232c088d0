/*
 * Hooks a DateDialog to its layout: mDateview is looked up and stored, while tv_cancel and tv_sure
 * have no fields and only get listeners that call the dialog's onClick. unbind nulls mDateview,
 * detaches both listeners, and throws if the bindings were already cleared.
 */
package com.melnelin.vzcsd.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.view.DatePickerView;

public class DateDialog_ViewBinding implements Unbinder {
  private DateDialog target;

  private View tvCancelView;

  private View tvSureView;

  @UiThread
  public DateDialog_ViewBinding(DateDialog target) {
    // Searches under the dialog window's decor view, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DateDialog_ViewBinding(final DateDialog target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks the id or the view is not a DatePickerView.
    target.mDateview = Utils.findRequiredViewAsType(source, R.id.dateview, "field 'mDateview'", DatePickerView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    // Kept only so that unbind can remove the listener, since the dialog has no field for this
    // view.
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onClick'");
    tvSureView = view;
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
    DateDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null first makes a second unbind fail at the check.
    this.target = null;

    target.mDateview = null;

    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
