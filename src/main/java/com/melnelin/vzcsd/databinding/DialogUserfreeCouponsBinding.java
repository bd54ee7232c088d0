/*
 * Binds the dialog_userfree_coupons layout to typed fields: a ConstraintLayout root, one
 * FrameLayout, four ImageViews and five TextViews. inflate creates the tree from that layout and
 * passes it to bind, which fetches the ten children by id in a fixed order and throws on the first
 * one that is absent; only a complete set reaches the private constructor. Each field therefore
 * points at a non-null view of that one tree, and getRoot hands back the root for display.
 */
package com.melnelin.vzcsd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnelin.vzcsd.R;

public final class DialogUserfreeCouponsBinding implements ViewBinding {
  /**
   * Private so the root is reached only through getRoot, whose return type stays ConstraintLayout
   * rather than plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flCoupon;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivCouponBg;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final TextView tvCouponNote;

  @NonNull
  public final TextView tvCouponTitle;

  @NonNull
  public final TextView tvCouponUnit;

  @NonNull
  public final TextView tvMinute;

  @NonNull
  public final TextView tvToGet;

  /**
   * Private: the only way to get an instance is bind, after it has found every view.
   */
  private DialogUserfreeCouponsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flCoupon, @NonNull ImageView ivBg, @NonNull ImageView ivCouponBg,
      @NonNull ImageView ivDel, @NonNull ImageView ivTop, @NonNull TextView tvCouponNote,
      @NonNull TextView tvCouponTitle, @NonNull TextView tvCouponUnit, @NonNull TextView tvMinute,
      @NonNull TextView tvToGet) {
    this.rootView = rootView;
    this.flCoupon = flCoupon;
    this.ivBg = ivBg;
    this.ivCouponBg = ivCouponBg;
    this.ivDel = ivDel;
    this.ivTop = ivTop;
    this.tvCouponNote = tvCouponNote;
    this.tvCouponTitle = tvCouponTitle;
    this.tvCouponUnit = tvCouponUnit;
    this.tvMinute = tvMinute;
    this.tvToGet = tvToGet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUserfreeCouponsBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form for building the layout on its own; the result's root has no parent until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUserfreeCouponsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_userfree_coupons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUserfreeCouponsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      // Lookups run in field order, so when several views are absent the error names the earliest
      // one in this list, not the last.
      id = R.id.fl_coupon;
      FrameLayout flCoupon = ViewBindings.findChildViewById(rootView, id);
      if (flCoupon == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_coupon_bg;
      ImageView ivCouponBg = ViewBindings.findChildViewById(rootView, id);
      if (ivCouponBg == null) {
        break missingId;
      }

      id = R.id.iv_del;
      ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.tv_coupon_note;
      TextView tvCouponNote = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponNote == null) {
        break missingId;
      }

      id = R.id.tv_coupon_title;
      TextView tvCouponTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponTitle == null) {
        break missingId;
      }

      id = R.id.tv_coupon_unit;
      TextView tvCouponUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponUnit == null) {
        break missingId;
      }

      id = R.id.tv_minute;
      TextView tvMinute = ViewBindings.findChildViewById(rootView, id);
      if (tvMinute == null) {
        break missingId;
      }

      id = R.id.tv_to_get;
      TextView tvToGet = ViewBindings.findChildViewById(rootView, id);
      if (tvToGet == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast fails with ClassCastException if the
      // layout's root element is not a ConstraintLayout.
      return new DialogUserfreeCouponsBinding((ConstraintLayout) rootView, flCoupon, ivBg,
          ivCouponBg, ivDel, ivTop, tvCouponNote, tvCouponTitle, tvCouponUnit, tvMinute, tvToGet);
    }
    // Example: fl_coupon, iv_bg and iv_coupon_bg are found but iv_del is not, so id holds
    // R.id.iv_del and the message ends with that view's resource name in package:id/iv_del form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
