/*
 * Binds BlackListActivity's back button, RecyclerView and empty-state text by id, and clears them
 * in unbind(). It sets no click listeners; the activity attaches its own back handler in init().
 */
package com.melnelin.vzcsd.ui.me.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnelin.vzcsd.R;

public class BlackListActivity_ViewBinding implements Unbinder {
  private BlackListActivity activity;

  @UiThread
  public BlackListActivity_ViewBinding(BlackListActivity activity) {
    // Searches from the window's decor view, so the content view must already be set.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public BlackListActivity_ViewBinding(BlackListActivity activity, View source) {
    this.activity = activity;

    // Each lookup throws IllegalStateException if the id is missing or the view has another type,
    // and the quoted text names the field in that message.
    activity.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    activity.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    activity.tv_null = Utils.findRequiredViewAsType(source, R.id.tv_null, "field 'tv_null'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BlackListActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing the reference first makes a repeated unbind() fail at the check above.
    this.activity = null;

    activity.iv_back = null;
    activity.rv_list = null;
    activity.tv_null = null;
  }
}
