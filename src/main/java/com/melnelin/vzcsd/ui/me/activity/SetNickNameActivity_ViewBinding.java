/*
 * Looks up the nickname screen's back icon, text field, clear icon and save label and stores them
 * in the activity's fields, then nulls all four in unbind. The one-argument constructor searches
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

public class SetNickNameActivity_ViewBinding implements Unbinder {
  private SetNickNameActivity activity;

  @UiThread
  public SetNickNameActivity_ViewBinding(SetNickNameActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public SetNickNameActivity_ViewBinding(SetNickNameActivity activity, View view) {
    this.activity = activity;

    // Each lookup throws if its id is missing or the view is not of the expected type, so the
    // layout and the field types must agree.
    activity.iv_back = Utils.findRequiredViewAsType(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    activity.edit_nickname = Utils.findRequiredViewAsType(view, R.id.edit_nickname, "field 'edit_nickname'", EditText.class);
    activity.iv_clear = Utils.findRequiredViewAsType(view, R.id.iv_clear, "field 'iv_clear'", ImageView.class);
    activity.tv_save = Utils.findRequiredViewAsType(view, R.id.tv_save, "field 'tv_save'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetNickNameActivity target = activity;
    // unbind works only once: the cleared activity reference makes a second call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    activity = null;

    target.iv_back = null;
    target.edit_nickname = null;
    target.iv_clear = null;
    target.tv_save = null;
  }
}
