/*
 * Connects a BindWechatDialog to the views in its layout: it assigns tvContent and sends clicks on
 * three views to the dialog's single onClick(View), which tells them apart by view id. The views
 * that get listeners are kept in fields so that unbind() can detach those listeners and drop the
 * references. unbind() may run only once per binding.
 */
package com.melnelin.vzcsd.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnelin.vzcsd.R;

public class BindWechatDialog_ViewBinding implements Unbinder {
  /**
   * Held until unbind() and null afterwards, which is how a second unbind() is detected.
   */
  private BindWechatDialog target;

  private View viewToBind;

  private View viewDel;

  private View viewCancel;

  @UiThread
  public BindWechatDialog_ViewBinding(BindWechatDialog target) {
    // Looks views up from the dialog's window decor view, so the layout must already be in that
    // window or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindWechatDialog_ViewBinding(final BindWechatDialog target, View source) {
    this.target = target;

    View view;
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_to_bind, "method 'onClick'");
    viewToBind = view;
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
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    viewCancel = view;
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
    BindWechatDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;

    viewToBind.setOnClickListener(null);
    viewToBind = null;
    viewDel.setOnClickListener(null);
    viewDel = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
  }
}
