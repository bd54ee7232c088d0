/*
 * Binds the payment dialog's views into its annotated fields and wires five of them (close icon,
 * both channel rows, pay button, agreement text) to the dialog's onClick(View), which tells them
 * apart by id. Lookups run once in the constructor against the dialog window's decor view. Each
 * clickable view is kept so that unbind() can remove its listener after nulling the dialog's
 * fields. The price text and the two check images get no listener and are only assigned.
 */
package com.melnelin.vzcsd.ui.vip;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnelin.vzcsd.R;

public class VipPayDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(); a second unbind() then throws.
   */
  private VipPayDialog target;

  /**
   * Kept only so unbind() can detach the listener; the matching dialog field is nulled separately.
   */
  private View viewDialogCancel;

  private View viewLayoutWechat;

  private View viewLayoutAlipay;

  private View viewDialogPay;

  private View viewTvPayAgreement;

  @UiThread
  public VipPayDialog_ViewBinding(VipPayDialog target) {
    // The dialog's window must already hold its content, since every lookup starts from the decor
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipPayDialog_ViewBinding(final VipPayDialog target, View source) {
    this.target = target;

    View view;
    // A missing id fails here with an exception that names the field and the onClick method bound
    // to it.
    view = Utils.findRequiredView(source, R.id.dialog_cancel, "field 'dialog_cancel' and method 'onClick'");
    target.dialog_cancel = Utils.castView(view, R.id.dialog_cancel, "field 'dialog_cancel'", ImageView.class);
    viewDialogCancel = view;
    // Every listener forwards to the same onClick; the debouncing base swallows repeat taps until
    // it re-enables on the next main-thread pass, so a double tap on pay gives one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_wechat, "field 'layout_wechat' and method 'onClick'");
    target.layout_wechat = Utils.castView(view, R.id.layout_wechat, "field 'layout_wechat'", ConstraintLayout.class);
    viewLayoutWechat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_alipay, "field 'layout_alipay' and method 'onClick'");
    target.layout_alipay = Utils.castView(view, R.id.layout_alipay, "field 'layout_alipay'", ConstraintLayout.class);
    viewLayoutAlipay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_pay, "field 'dialog_pay' and method 'onClick'");
    target.dialog_pay = Utils.castView(view, R.id.dialog_pay, "field 'dialog_pay'", TextView.class);
    viewDialogPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // No listener here: the dialog sets the price text in initView, and onClick only swaps the two
    // check images below.
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_pay_agreement, "field 'tv_pay_agreement' and method 'onClick'");
    target.tv_pay_agreement = Utils.castView(view, R.id.tv_pay_agreement, "field 'tv_pay_agreement'", TextView.class);
    viewTvPayAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.dialog_wechat_check = Utils.findRequiredViewAsType(source, R.id.dialog_wechat_check, "field 'dialog_wechat_check'", ImageView.class);
    target.dialog_alipay_check = Utils.findRequiredViewAsType(source, R.id.dialog_alipay_check, "field 'dialog_alipay_check'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipPayDialog target = this.target;
    // Guards against a double release; the local copy is needed because this.target is cleared
    // before the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialog_cancel = null;
    target.layout_wechat = null;
    target.layout_alipay = null;
    target.dialog_pay = null;
    target.tv_price = null;
    target.tv_pay_agreement = null;
    target.dialog_wechat_check = null;
    target.dialog_alipay_check = null;

    // Listeners are dropped so the views stop holding callbacks that reference the dialog.
    viewDialogCancel.setOnClickListener(null);
    viewDialogCancel = null;
    viewLayoutWechat.setOnClickListener(null);
    viewLayoutWechat = null;
    viewLayoutAlipay.setOnClickListener(null);
    viewLayoutAlipay = null;
    viewDialogPay.setOnClickListener(null);
    viewDialogPay = null;
    viewTvPayAgreement.setOnClickListener(null);
    viewTvPayAgreement = null;
  }
}
