/*
 * Connects InvitationManActivity to its layout. The constructor fills the title, two note views
 * and the code field by id and sends back and confirm clicks to the activity's onClick through
 * debouncing listeners. unbind nulls those fields and removes both listeners, and a second call
 * throws.
 */
package com.melnelin.vzcsd.ui.me.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnelin.vzcsd.R;

public class InvitationManActivity_ViewBinding implements Unbinder {
  private InvitationManActivity target;

  private View viewBack;

  private View viewSure;

  @UiThread
  public InvitationManActivity_ViewBinding(InvitationManActivity target) {
    // Looks views up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvitationManActivity_ViewBinding(final InvitationManActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'mTvNote'", TextView.class);
    target.mTvNote2 = Utils.findRequiredViewAsType(source, R.id.tv_note2, "field 'mTvNote2'", TextView.class);
    target.edCode = Utils.findRequiredViewAsType(source, R.id.ed_code, "field 'edCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onClick'");
    viewSure = view;
    // The confirm view shares onClick with back, and onClick tells them apart by view id.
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
    InvitationManActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvNote = null;
    target.mTvNote2 = null;
    target.edCode = null;

    // Clears the listeners so the views no longer hold the activity through them.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewSure.setOnClickListener(null);
    viewSure = null;
  }
}
