/*
 * This is the ButterKnife binding for the confirm-password screen. It finds the code input, the
 * next text view and the back button under a root view, then stores the input and next in the
 * activity's fields. Taps on next and back both go to the activity's single onClick, which tells
 * them apart by view id. unbind nulls those fields and drops the listeners, and calling it twice
 * throws.
 */
package com.melnelin.vzcsd.ui.youthmode;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.view.VerCodeInputView;

public class YouthSecondPasswordActivity_ViewBinding implements Unbinder {
  private YouthSecondPasswordActivity target;

  private View tvNextView;
  private View ivBackView;

  @UiThread
  public YouthSecondPasswordActivity_ViewBinding(YouthSecondPasswordActivity target) {
    // The decor view is the search root, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YouthSecondPasswordActivity_ViewBinding(final YouthSecondPasswordActivity target, View source) {
    this.target = target;

    View view;
    // This throws if R.id.input_view is absent or is not a VerCodeInputView.
    target.inputView = Utils.findRequiredViewAsType(source, R.id.input_view, "field 'inputView'", VerCodeInputView.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onClick'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
    // The debouncing wrapper collapses rapid repeat taps into one call of onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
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
    YouthSecondPasswordActivity target = this.target;
    // Clearing target first marks the binding as used, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputView = null;
    target.tvNext = null;

    // Removing the listeners stops the views from holding the activity after unbind.
    tvNextView.setOnClickListener(null);
    tvNextView = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
