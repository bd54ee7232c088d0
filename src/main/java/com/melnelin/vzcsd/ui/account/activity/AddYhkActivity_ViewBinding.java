/*
 * Connects AddYhkActivity to its layout. It looks up six views by id, stores them in the
 * activity's fields, and routes clicks on the back, check and save views to the activity's onClick
 * through debouncing listeners. unbind nulls those fields, detaches the listeners and works only
 * once; a second call throws IllegalStateException.
 */
package com.melnelin.vzcsd.ui.account.activity;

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

public class AddYhkActivity_ViewBinding implements Unbinder {
  private AddYhkActivity target;

  /**
   * The three clickable views are kept here so unbind can detach their listeners after the
   * activity's own fields are nulled.
   */
  private View ivBackView;

  private View ivCheckView;

  private View addSaveView;

  @UiThread
  public AddYhkActivity_ViewBinding(AddYhkActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddYhkActivity_ViewBinding(final AddYhkActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, and the message names the field
    // and method that need it.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener drops clicks that follow too closely, which is on top of the
    // activity's own ClickUtils guard.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_check, "field 'ivCheck' and method 'onClick'");
    target.ivCheck = Utils.castView(view, R.id.iv_check, "field 'ivCheck'", ImageView.class);
    ivCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_save, "field 'add_save' and method 'onClick'");
    target.add_save = Utils.castView(view, R.id.add_save, "field 'add_save'", TextView.class);
    addSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The three text fields get no listener; they only need to be found and cast to EditText.
    target.input_name = Utils.findRequiredViewAsType(source, R.id.input_name, "field 'input_name'", EditText.class);
    target.input_card = Utils.findRequiredViewAsType(source, R.id.input_card, "field 'input_card'", EditText.class);
    target.input_zfb = Utils.findRequiredViewAsType(source, R.id.input_zfb, "field 'input_zfb'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddYhkActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes a repeated unbind fail at the null check above.
    this.target = null;

    target.iv_back = null;
    target.ivCheck = null;
    target.add_save = null;
    target.input_name = null;
    target.input_card = null;
    target.input_zfb = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivCheckView.setOnClickListener(null);
    ivCheckView = null;
    addSaveView.setOnClickListener(null);
    addSaveView = null;
  }
}
