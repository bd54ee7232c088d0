/*
 * Sends taps on the close and action views of a ChatGuidetureManDialog to its onClick(View)
 * through debouncing listeners, without filling any dialog fields. unbind() removes both listeners
 * and forgets the views, and it throws IllegalStateException when run a second time.
 */
package com.melnelin.vzcsd.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnelin.vzcsd.R;

public class ChatGuidetureManDialog_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(), which uses this to detect a repeat call.
   */
  private ChatGuidetureManDialog target;

  private View viewDel;

  private View viewToIdentity;

  @UiThread
  public ChatGuidetureManDialog_ViewBinding(ChatGuidetureManDialog target) {
    // Finds the views under the dialog window's decor view; the required lookups throw if either
    // id is absent.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatGuidetureManDialog_ViewBinding(final ChatGuidetureManDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_del, "method 'onClick'");
    viewDel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_to_identity, "method 'onClick'");
    viewToIdentity = view;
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
    ChatGuidetureManDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    viewDel.setOnClickListener(null);
    viewDel = null;
    viewToIdentity.setOnClickListener(null);
    viewToIdentity = null;
  }
}
