/*
 * Binds the skill screen's tag layout and back icon into the activity's fields and clears both in
 * unbind; when no root view is given, it searches the window's decor view.
 */
package com.melnelin.vzcsd.ui.me.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.view.flowview.TagFlowLayout;

public class SelectSkillActivity_ViewBinding implements Unbinder {
  private SelectSkillActivity activity;

  @UiThread
  public SelectSkillActivity_ViewBinding(SelectSkillActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public SelectSkillActivity_ViewBinding(SelectSkillActivity activity, View view) {
    this.activity = activity;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given type.
    activity.tfl_skill = Utils.findRequiredViewAsType(view, R.id.tfl_skill, "field 'tfl_skill'", TagFlowLayout.class);
    activity.iv_back = Utils.findRequiredViewAsType(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectSkillActivity target = activity;
    // A second unbind throws, because the activity reference is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    activity = null;

    target.tfl_skill = null;
    target.iv_back = null;
  }
}
