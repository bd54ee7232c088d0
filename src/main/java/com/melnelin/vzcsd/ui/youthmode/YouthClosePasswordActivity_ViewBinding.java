/*
 * Attaches YouthClosePasswordActivity's view fields and click handling to its layout, and detaches
 * them again. The constructor looks up the input view and the Next button, then routes clicks on
 * Next, back and the forgot-password link to the activity's single onClick, which switches on view
 * id. unbind clears the fields and listeners and may be called only once.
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

public class YouthClosePasswordActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as cleared.
   */
  private YouthClosePasswordActivity target;

  /**
   * Clickable views are kept only so that unbind can remove their listeners.
   */
  private View viewBack;

  private View viewForgetPwd;

  private View viewNext;

  @UiThread
  public YouthClosePasswordActivity_ViewBinding(YouthClosePasswordActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YouthClosePasswordActivity_ViewBinding(final YouthClosePasswordActivity target,
      View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing or the view has a different type.
    target.inputView = Utils.findRequiredViewAsType(source, R.id.input_view, "field 'inputView'", VerCodeInputView.class);
    // Next is both a bound field and a click source, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onClick'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    viewNext = view;
    // A debouncing listener filters rapid repeat taps before forwarding to onClick.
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
    view = Utils.findRequiredView(source, R.id.tv_forget_pwd, "method 'onClick'");
    viewForgetPwd = view;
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
    YouthClosePasswordActivity target = this.target;
    // A second unbind call fails here instead of clearing the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputView = null;
    target.tvNext = null;

    // Listeners are removed so the views no longer point back to the activity.
    viewNext.setOnClickListener(null);
    viewNext = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewForgetPwd.setOnClickListener(null);
    viewForgetPwd = null;
  }
}
