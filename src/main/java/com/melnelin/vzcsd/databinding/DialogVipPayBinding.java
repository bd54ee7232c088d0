/*
 * Binds the dialog_vip_pay layout: a ConstraintLayout root holding the two ConstraintLayout
 * children layoutAlipay and layoutWechat, five ImageViews and three TextViews. inflate creates the
 * tree and bind resolves all ten children by id in declaration order, throwing on the first absent
 * one; the private constructor is reached only with a full set. Every public field therefore
 * refers to a non-null view inside the tree returned by getRoot.
 */
package com.melnelin.vzcsd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnelin.vzcsd.R;

public final class DialogVipPayBinding implements ViewBinding {
  /**
   * Kept private; getRoot is the only access and returns the ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView dialogAlipayCheck;

  @NonNull
  public final ImageView dialogCancel;

  @NonNull
  public final TextView dialogPay;

  @NonNull
  public final ImageView dialogWechatCheck;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final ConstraintLayout layoutAlipay;

  @NonNull
  public final ConstraintLayout layoutWechat;

  @NonNull
  public final TextView tvPayAgreement;

  @NonNull
  public final TextView tvPrice;

  /**
   * Private constructor; its parameters follow the same order as the lookups in bind.
   */
  private DialogVipPayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView dialogAlipayCheck, @NonNull ImageView dialogCancel,
      @NonNull TextView dialogPay, @NonNull ImageView dialogWechatCheck, @NonNull ImageView img1,
      @NonNull ImageView img2, @NonNull ConstraintLayout layoutAlipay,
      @NonNull ConstraintLayout layoutWechat, @NonNull TextView tvPayAgreement,
      @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.dialogAlipayCheck = dialogAlipayCheck;
    this.dialogCancel = dialogCancel;
    this.dialogPay = dialogPay;
    this.dialogWechatCheck = dialogWechatCheck;
    this.img1 = img1;
    this.img2 = img2;
    this.layoutAlipay = layoutAlipay;
    this.layoutWechat = layoutWechat;
    this.tvPayAgreement = tvPayAgreement;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVipPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the layout detached, with no container to derive its root's layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVipPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; when attachToParent is true the view is added by hand so the
    // returned binding still points at this layout's root, and parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_vip_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVipPayBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      // First of ten lookups; when more than one id is absent, the error reports whichever comes
      // first in this sequence.
      id = R.id.dialog_alipay_check;
      ImageView dialogAlipayCheck = ViewBindings.findChildViewById(rootView, id);
      if (dialogAlipayCheck == null) {
        break missingId;
      }

      id = R.id.dialog_cancel;
      ImageView dialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogCancel == null) {
        break missingId;
      }

      id = R.id.dialog_pay;
      TextView dialogPay = ViewBindings.findChildViewById(rootView, id);
      if (dialogPay == null) {
        break missingId;
      }

      id = R.id.dialog_wechat_check;
      ImageView dialogWechatCheck = ViewBindings.findChildViewById(rootView, id);
      if (dialogWechatCheck == null) {
        break missingId;
      }

      id = R.id.img1;
      ImageView img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img2;
      ImageView img2 = ViewBindings.findChildViewById(rootView, id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.layout_alipay;
      // findChildViewById is typed by the variable, so a view with this id that is not a
      // ConstraintLayout fails with ClassCastException rather than being reported as missing.
      ConstraintLayout layoutAlipay = ViewBindings.findChildViewById(rootView, id);
      if (layoutAlipay == null) {
        break missingId;
      }

      id = R.id.layout_wechat;
      ConstraintLayout layoutWechat = ViewBindings.findChildViewById(rootView, id);
      if (layoutWechat == null) {
        break missingId;
      }

      id = R.id.tv_pay_agreement;
      TextView tvPayAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvPayAgreement == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // Only reached when all ten views were found; the root cast requires a ConstraintLayout root
      // element.
      return new DialogVipPayBinding((ConstraintLayout) rootView, dialogAlipayCheck, dialogCancel,
          dialogPay, dialogWechatCheck, img1, img2, layoutAlipay, layoutWechat, tvPayAgreement,
          tvPrice);
    }
    // Example: if dialog_pay is the first absent id, id holds R.id.dialog_pay and the message ends
    // with id/dialog_pay.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
