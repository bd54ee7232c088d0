/*
 * Wires a CallNoteDialog to its layout. The radio buttons, the radio group and the confirm
 * TextView are assigned into the dialog's fields, and taps on the confirm and close views go to
 * the dialog's onClick(View). tv_sure is looked up once and serves both as the mTvSure field and
 * as a click source. unbind() reverses all of this and throws if it runs a second time.
 */
package com.melnelin.vzcsd.dialog;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnelin.vzcsd.R;

public class CallNoteDialog_ViewBinding implements Unbinder {
  /**
   * Null after unbind(); the null check there guards against clearing twice.
   */
  private CallNoteDialog target;

  private View viewSure;

  private View viewDel;

  @UiThread
  public CallNoteDialog_ViewBinding(CallNoteDialog target) {
    // Searches the dialog window's decor view, so the dialog layout has to be installed first or a
    // required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CallNoteDialog_ViewBinding(final CallNoteDialog target, View source) {
    this.target = target;

    View view;
    target.mRbOne = Utils.findRequiredViewAsType(source, R.id.rb_one, "field 'mRbOne'", RadioButton.class);
    target.mRbTwo = Utils.findRequiredViewAsType(source, R.id.rb_two, "field 'mRbTwo'", RadioButton.class);
    target.mRg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'mRg'", RadioGroup.class);
    // castView checks the type of the found view, so a non-TextView with this id makes it throw.
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'mTvSure' and method 'onClick'");
    target.mTvSure = Utils.castView(view, R.id.tv_sure, "field 'mTvSure'", TextView.class);
    viewSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_del, "method 'onClick'");
    viewDel = view;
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
    CallNoteDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRbOne = null;
    target.mRbTwo = null;
    target.mRg = null;
    target.mTvSure = null;

    viewSure.setOnClickListener(null);
    viewSure = null;
    viewDel.setOnClickListener(null);
    viewDel = null;
  }
}
