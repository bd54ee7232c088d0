/*
 * Wires YouthFirstPasswordActivity's input view and Next button from its layout, and routes clicks
 * on Next and back to the activity's onClick. unbind reverses this once, clearing the fields and
 * listeners; a second call throws.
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

public class YouthFirstPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how repeated unbinding is detected.
   */
  private YouthFirstPasswordActivity target;

  /**
   * Kept only so that unbind can remove this view's click listener.
   */
  private View viewBack;

  private View viewNext;

  @UiThread
  public YouthFirstPasswordActivity_ViewBinding(YouthFirstPasswordActivity target) {
    // Looks up views under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YouthFirstPasswordActivity_ViewBinding(final YouthFirstPasswordActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id or the view is not a VerCodeInputView.
    target.inputView = Utils.findRequiredViewAsType(source, R.id.input_view, "field 'inputView'", VerCodeInputView.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onClick'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    viewNext = view;
    // Rapid repeat taps are filtered before onClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewBack = view;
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
    YouthFirstPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the fields first, then detaches the listeners that hold the activity.
    target.inputView = null;
    target.tvNext = null;

    viewNext.setOnClickListener(null);
    viewNext = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
