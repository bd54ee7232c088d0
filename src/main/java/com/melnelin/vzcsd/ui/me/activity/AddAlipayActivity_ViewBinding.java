/*
 * Connects AddAlipayActivity's view fields and click handling to the views under a root view, and
 * later undoes that. The constructor looks up each view by id and assigns it into the activity's
 * package-visible fields. It also gives the agreement, back and save views a debouncing listener
 * that forwards to activity.onClick, and keeps those three views so unbind() can detach their
 * listeners. unbind() may run once: a second call throws.
 */
package com.melnelin.vzcsd.ui.me.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnelin.vzcsd.R;

public class AddAlipayActivity_ViewBinding implements Unbinder {
  private AddAlipayActivity activity;

  private View xieyiView;
  private View backView;
  private View saveView;

  @UiThread
  public AddAlipayActivity_ViewBinding(AddAlipayActivity activity) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public AddAlipayActivity_ViewBinding(final AddAlipayActivity activity, View source) {
    this.activity = activity;

    // findRequiredViewAsType throws IllegalStateException if the id is missing or the view has
    // another type; the quoted text names the field in that message.
    activity.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    activity.et_id_card = Utils.findRequiredViewAsType(source, R.id.et_id_card, "field 'et_id_card'", EditText.class);
    activity.et_bank_card_number = Utils.findRequiredViewAsType(source, R.id.et_bank_card_number, "field 'et_bank_card_number'", EditText.class);
    activity.cbCheck = Utils.findRequiredViewAsType(source, R.id.cb_check, "field 'cbCheck'", CheckBox.class);
    View view;
    // tv_xieyi is both a field and a click target, so it is found once as a View, cast for the
    // field, and the same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.tv_xieyi, "field 'tvXieyi' and method 'onClick'");
    activity.tvXieyi = Utils.castView(view, R.id.tv_xieyi, "field 'tvXieyi'", TextView.class);
    xieyiView = view;
    // Butter Knife's debouncing listener drops a click that arrives while an earlier one is still
    // being handled, then calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onClick'");
    saveView = view;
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
    AddAlipayActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The reference is cleared before the fields, so a repeated unbind() fails at the check above
    // instead of running again.
    this.activity = null;

    activity.et_name = null;
    activity.et_id_card = null;
    activity.et_bank_card_number = null;
    activity.cbCheck = null;
    activity.tvXieyi = null;

    // Detaching the listeners stops the views from holding the anonymous classes, which capture
    // the activity.
    xieyiView.setOnClickListener(null);
    xieyiView = null;
    backView.setOnClickListener(null);
    backView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
