/*
 * Wires ProtocolDialog to its layout. It finds the four required views by id, stores them in the
 * dialog's fields, and attaches click listeners on agree and cancel that call the dialog's
 * onClick. unbind() undoes all of this and may run only once.
 */
package com.melnelin.vzcsd.dialog;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnelin.vzcsd.R;

public class ProtocolDialog_ViewBinding implements Unbinder {
  private ProtocolDialog target;

  private View agreeView;

  private View cancelView;

  @UiThread
  public ProtocolDialog_ViewBinding(ProtocolDialog dialog) {
    // Looks the views up under the dialog window's decor view, so the dialog's content view must
    // already be set.
    this(dialog, dialog.getWindow().getDecorView());
  }

  @UiThread
  public ProtocolDialog_ViewBinding(final ProtocolDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout, and names the field and method in
    // the error message.
    view = Utils.findRequiredView(source, R.id.tv_agree, "field 'tvAgree' and method 'onClick'");
    target.tvAgree = Utils.castView(view, R.id.tv_agree, "field 'tvAgree'", TextView.class);
    agreeView = view;
    // Butter Knife's DebouncingOnClickListener ignores repeat clicks that arrive before the
    // current one has been handled. This is on top of any check inside onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'mScrollView'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProtocolDialog target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAgree = null;
    target.tvCancel = null;
    target.tvContent = null;
    target.mScrollView = null;

    // Removing the listeners drops the anonymous classes' references back to the dialog.
    agreeView.setOnClickListener(null);
    agreeView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
