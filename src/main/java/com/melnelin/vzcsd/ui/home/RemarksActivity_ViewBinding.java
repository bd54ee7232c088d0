/*
 * Binds RemarksActivity's back button, save button, input field and counter by id, and routes
 * clicks on both buttons to the activity's onClick through ButterKnife's debouncing listeners.
 * unbind clears all of it and may run only once.
 */
package com.melnelin.vzcsd.ui.home;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.melnelin.vzcsd.R;

public class RemarksActivity_ViewBinding implements Unbinder {
  private RemarksActivity target;

  private View ivBackView;
  private View tvSaveView;

  @UiThread
  public RemarksActivity_ViewBinding(RemarksActivity target) {
    // Looks the views up under the window's decor view, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RemarksActivity_ViewBinding(final RemarksActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and the message names the field and method in
    // that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tv_save' and method 'onClick'");
    target.tv_save = Utils.castView(view, R.id.tv_save, "field 'tv_save'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ed_input = Utils.findRequiredViewAsType(source, R.id.ed_input, "field 'ed_input'", EditText.class);
    target.tv_input_size = Utils.findRequiredViewAsType(source, R.id.tv_input_size, "field 'tv_input_size'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RemarksActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.tv_save = null;
    target.ed_input = null;
    target.tv_input_size = null;

    // The listeners are removed so the kept views no longer point at the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;

    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
