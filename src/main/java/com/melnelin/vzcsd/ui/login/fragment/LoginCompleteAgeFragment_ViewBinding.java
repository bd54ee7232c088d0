/*
 * Binds edName and tvBirthday on LoginCompleteAgeFragment from the given root view. Clicks on the
 * birthday and complete views go to the fragment's onClick through debouncing listeners. The two
 * clicked views are held only so unbind can detach their listeners. unbind also nulls the
 * fragment's view fields and may run only once.
 */
package com.melnelin.vzcsd.ui.login.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.melnelin.vzcsd.R;

public class LoginCompleteAgeFragment_ViewBinding implements Unbinder {
  private LoginCompleteAgeFragment target;

  private View tvBirthdayView;
  private View tvCompleteView;

  @UiThread
  public LoginCompleteAgeFragment_ViewBinding(final LoginCompleteAgeFragment target, View source) {
    this.target = target;

    View view;
    target.edName = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'edName'", EditText.class);
    // The birthday view is both a field and a click target, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.tv_birthday, "field 'tvBirthday' and method 'onClick'");
    target.tvBirthday = Utils.castView(view, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    tvBirthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_complete, "method 'onClick'");
    tvCompleteView = view;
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
    LoginCompleteAgeFragment target = this.target;
    // A second unbind throws here rather than touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edName = null;
    target.tvBirthday = null;

    // Detaching the listeners drops their captured reference to the fragment.
    tvBirthdayView.setOnClickListener(null);
    tvBirthdayView = null;

    tvCompleteView.setOnClickListener(null);
    tvCompleteView = null;
  }
}
