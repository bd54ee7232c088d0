/*
 * Binds the signature screen's back icon, text field, counter, save label and publish toggle into
 * the activity's fields, and nulls all five in unbind. When no root view is passed, it searches
 * the window's decor view.
 */
package com.melnelin.vzcsd.ui.me.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnelin.vzcsd.R;

public class SetSignatureActivity_ViewBinding implements Unbinder {
  private SetSignatureActivity activity;

  @UiThread
  public SetSignatureActivity_ViewBinding(SetSignatureActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public SetSignatureActivity_ViewBinding(SetSignatureActivity activity, View view) {
    this.activity = activity;

    activity.iv_back = Utils.findRequiredViewAsType(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    activity.edit_signature = Utils.findRequiredViewAsType(view, R.id.edit_signature, "field 'edit_signature'", EditText.class);
    activity.tv_count = Utils.findRequiredViewAsType(view, R.id.tv_count, "field 'tv_count'", TextView.class);
    activity.tv_save = Utils.findRequiredViewAsType(view, R.id.tv_save, "field 'tv_save'", TextView.class);
    // The layout id tv_pub_to_dynamic maps to the camel-case field tvPubToDynamic. The message
    // string names the field, so a missing or mistyped view reports which field failed.
    activity.tvPubToDynamic = Utils.findRequiredViewAsType(view, R.id.tv_pub_to_dynamic, "field 'tvPubToDynamic'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetSignatureActivity target = activity;
    // After the first unbind the activity reference is null, so calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    activity = null;

    target.iv_back = null;
    target.edit_signature = null;
    target.tv_count = null;
    target.tv_save = null;
    target.tvPubToDynamic = null;
  }
}
