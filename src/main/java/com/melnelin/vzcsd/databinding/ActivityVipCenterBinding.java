/*
 * Binds the activity_vip_center layout to sixteen typed child views, including two nested
 * ConstraintLayouts and two RecyclerViews, so callers reach them through fields instead of
 * repeated id lookups. Control runs from inflate, which builds the tree, to bind, which finds each
 * child by id in a fixed order and then calls the private constructor with all of them. Because
 * that constructor is reached only once every lookup succeeds, each public field refers to a view
 * under the root returned by getRoot. A missing id ends bind with a NullPointerException naming
 * that id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.view.CirImageView;

public final class ActivityVipCenterBinding implements ViewBinding {
  /**
   * Root of the inflated layout; it is distinct from layoutBot and layoutTop, which are
   * ConstraintLayouts found inside it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flHead;

  @NonNull
  public final ImageView imgPack;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final CirImageView ivHead;

  @NonNull
  public final ImageView ivHeadBg;

  @NonNull
  public final ConstraintLayout layoutBot;

  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final RecyclerView recyclerViewPrice;

  @NonNull
  public final RecyclerView recyclerViewPrivilege;

  @NonNull
  public final TextView tt;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvVipName;

  @NonNull
  public final TextView tvVipPay;

  @NonNull
  public final TextView tvVipPayXf;

  @NonNull
  public final TextView tvVipStatus;

  @NonNull
  public final TextView viewHeadVerify;

  /**
   * Parameter order matches both the field order and the order of lookups in bind. Adding a view
   * means changing all three together with the constructor call at the end of bind.
   */
  private ActivityVipCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flHead, @NonNull ImageView imgPack, @NonNull ImageView ivBack,
      @NonNull CirImageView ivHead, @NonNull ImageView ivHeadBg,
      @NonNull ConstraintLayout layoutBot, @NonNull ConstraintLayout layoutTop,
      @NonNull RecyclerView recyclerViewPrice, @NonNull RecyclerView recyclerViewPrivilege,
      @NonNull TextView tt, @NonNull TextView tvPrice, @NonNull TextView tvVipName,
      @NonNull TextView tvVipPay, @NonNull TextView tvVipPayXf, @NonNull TextView tvVipStatus,
      @NonNull TextView viewHeadVerify) {
    this.rootView = rootView;
    this.flHead = flHead;
    this.imgPack = imgPack;
    this.ivBack = ivBack;
    this.ivHead = ivHead;
    this.ivHeadBg = ivHeadBg;
    this.layoutBot = layoutBot;
    this.layoutTop = layoutTop;
    this.recyclerViewPrice = recyclerViewPrice;
    this.recyclerViewPrivilege = recyclerViewPrivilege;
    this.tt = tt;
    this.tvPrice = tvPrice;
    this.tvVipName = tvVipName;
    this.tvVipPay = tvVipPay;
    this.tvVipPayXf = tvVipPayXf;
    this.tvVipStatus = tvVipStatus;
    this.viewHeadVerify = viewHeadVerify;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root's layout attributes are not resolved against any container and
   * nothing is attached.
   */
  @NonNull
  public static ActivityVipCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater honour the root's layout attributes
    // against parent. It still returns the inflated root itself, which bind requires.
    View root = inflater.inflate(R.layout.activity_vip_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipCenterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each step overwrites id before its lookup, so the block can exit with a single break.
    // Whichever lookup returns null leaves its own id behind for the message below.
    missingId: {
      id = R.id.fl_head;
      FrameLayout flHead = ViewBindings.findChildViewById(rootView, id);
      if (flHead == null) {
        break missingId;
      }

      id = R.id.img_pack;
      ImageView imgPack = ViewBindings.findChildViewById(rootView, id);
      if (imgPack == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_head;
      CirImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_head_bg;
      ImageView ivHeadBg = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadBg == null) {
        break missingId;
      }

      id = R.id.layout_bot;
      ConstraintLayout layoutBot = ViewBindings.findChildViewById(rootView, id);
      if (layoutBot == null) {
        break missingId;
      }

      id = R.id.layout_top;
      ConstraintLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      // Both RecyclerViews are only located here; no adapter or layout manager is set in this
      // class.
      id = R.id.recycler_view_price;
      RecyclerView recyclerViewPrice = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPrice == null) {
        break missingId;
      }

      id = R.id.recycler_view_privilege;
      RecyclerView recyclerViewPrivilege = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPrivilege == null) {
        break missingId;
      }

      id = R.id.tt;
      // The lookup's generic result is cast to the declared local type on assignment. A view with
      // this id of another class therefore throws ClassCastException rather than giving a null
      // result.
      TextView tt = ViewBindings.findChildViewById(rootView, id);
      if (tt == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_vip_name;
      TextView tvVipName = ViewBindings.findChildViewById(rootView, id);
      if (tvVipName == null) {
        break missingId;
      }

      id = R.id.tv_vip_pay;
      TextView tvVipPay = ViewBindings.findChildViewById(rootView, id);
      if (tvVipPay == null) {
        break missingId;
      }

      id = R.id.tv_vip_pay_xf;
      TextView tvVipPayXf = ViewBindings.findChildViewById(rootView, id);
      if (tvVipPayXf == null) {
        break missingId;
      }

      id = R.id.tv_vip_status;
      TextView tvVipStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvVipStatus == null) {
        break missingId;
      }

      id = R.id.view_head_verify;
      TextView viewHeadVerify = ViewBindings.findChildViewById(rootView, id);
      if (viewHeadVerify == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here even when every child
      // was found.
      return new ActivityVipCenterBinding((ConstraintLayout) rootView, flHead, imgPack, ivBack,
          ivHead, ivHeadBg, layoutBot, layoutTop, recyclerViewPrice, recyclerViewPrivilege, tt,
          tvPrice, tvVipName, tvVipPay, tvVipPayXf, tvVipStatus, viewHeadVerify);
    }
    // Reached only through a break. getResourceName gives the id's package:type/entry name, for
    // example one ending in id/tv_price if tv_price was the first view missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
