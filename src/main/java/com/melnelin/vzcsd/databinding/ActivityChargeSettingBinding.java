/*
 * Binds the activity_charge_setting layout, whose root is a LinearLayout, to seventeen typed view
 * fields: three ImageViews, seven RelativeLayouts and seven TextViews. inflate builds the view
 * tree and passes its root to bind, and bind can also be called on a tree inflated elsewhere. bind
 * looks up each child by id in declaration order and constructs the binding only when all are
 * found. Otherwise it throws, naming the first missing id. Callers reach the root through getRoot
 * and the children through the public final fields.
 */
package com.melnelin.vzcsd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnelin.vzcsd.R;

public final class ActivityChargeSettingBinding implements ViewBinding {
  /**
   * Kept private so the root is reached only through getRoot, which returns it as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCallOn;

  @NonNull
  public final ImageView ivVideoOn;

  @NonNull
  public final RelativeLayout layoutCall;

  @NonNull
  public final RelativeLayout layoutCallMoney;

  @NonNull
  public final RelativeLayout layoutPhoto;

  @NonNull
  public final RelativeLayout layoutPrivateMsg;

  @NonNull
  public final RelativeLayout layoutVideo;

  @NonNull
  public final RelativeLayout layoutVideoDy;

  @NonNull
  public final RelativeLayout layoutVideoMoney;

  @NonNull
  public final TextView tvCallMoney;

  @NonNull
  public final TextView tvCostWeb;

  @NonNull
  public final TextView tvPhotoMoney;

  @NonNull
  public final TextView tvPrivateMsg;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVideoDyMoney;

  @NonNull
  public final TextView tvVideoMoney;

  /**
   * Only bind calls this, after checking each argument. Many parameters share a type, so their
   * order must match the argument list in bind: swapping two TextViews or two RelativeLayouts
   * would still compile, yet each field would hold the other's view.
   */
  private ActivityChargeSettingBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivCallOn, @NonNull ImageView ivVideoOn,
      @NonNull RelativeLayout layoutCall, @NonNull RelativeLayout layoutCallMoney,
      @NonNull RelativeLayout layoutPhoto, @NonNull RelativeLayout layoutPrivateMsg,
      @NonNull RelativeLayout layoutVideo, @NonNull RelativeLayout layoutVideoDy,
      @NonNull RelativeLayout layoutVideoMoney, @NonNull TextView tvCallMoney,
      @NonNull TextView tvCostWeb, @NonNull TextView tvPhotoMoney, @NonNull TextView tvPrivateMsg,
      @NonNull TextView tvTitle, @NonNull TextView tvVideoDyMoney,
      @NonNull TextView tvVideoMoney) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivCallOn = ivCallOn;
    this.ivVideoOn = ivVideoOn;
    this.layoutCall = layoutCall;
    this.layoutCallMoney = layoutCallMoney;
    this.layoutPhoto = layoutPhoto;
    this.layoutPrivateMsg = layoutPrivateMsg;
    this.layoutVideo = layoutVideo;
    this.layoutVideoDy = layoutVideoDy;
    this.layoutVideoMoney = layoutVideoMoney;
    this.tvCallMoney = tvCallMoney;
    this.tvCostWeb = tvCostWeb;
    this.tvPhotoMoney = tvPhotoMoney;
    this.tvPrivateMsg = tvPrivateMsg;
    this.tvTitle = tvTitle;
    this.tvVideoDyMoney = tvVideoDyMoney;
    this.tvVideoMoney = tvVideoMoney;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout handed to the constructor, narrowing the ViewBinding return type so
    // callers need no cast.
    return rootView;
  }

  @NonNull
  public static ActivityChargeSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout params are not derived from any container
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChargeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent, which is what bind needs. The parent, if given, only shapes the root's layout
    // params, and attaching is done separately.
    View root = inflater.inflate(R.layout.activity_charge_setting, parent, false);
    // attachToParent true requires a non-null parent, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChargeSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each lookup overwrites id before searching, so when the block is left early, id names
      // exactly the view that was not found.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_call_on;
      ImageView ivCallOn = ViewBindings.findChildViewById(rootView, id);
      if (ivCallOn == null) {
        break missingId;
      }

      id = R.id.iv_video_on;
      ImageView ivVideoOn = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoOn == null) {
        break missingId;
      }

      id = R.id.layout_call;
      RelativeLayout layoutCall = ViewBindings.findChildViewById(rootView, id);
      if (layoutCall == null) {
        break missingId;
      }

      id = R.id.layout_call_money;
      RelativeLayout layoutCallMoney = ViewBindings.findChildViewById(rootView, id);
      if (layoutCallMoney == null) {
        break missingId;
      }

      id = R.id.layout_photo;
      RelativeLayout layoutPhoto = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhoto == null) {
        break missingId;
      }

      id = R.id.layout_private_msg;
      RelativeLayout layoutPrivateMsg = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrivateMsg == null) {
        break missingId;
      }

      id = R.id.layout_video;
      RelativeLayout layoutVideo = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideo == null) {
        break missingId;
      }

      id = R.id.layout_video_dy;
      RelativeLayout layoutVideoDy = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideoDy == null) {
        break missingId;
      }

      id = R.id.layout_video_money;
      RelativeLayout layoutVideoMoney = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideoMoney == null) {
        break missingId;
      }

      id = R.id.tv_call_money;
      TextView tvCallMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvCallMoney == null) {
        break missingId;
      }

      id = R.id.tv_cost_web;
      TextView tvCostWeb = ViewBindings.findChildViewById(rootView, id);
      if (tvCostWeb == null) {
        break missingId;
      }

      id = R.id.tv_photo_money;
      TextView tvPhotoMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoMoney == null) {
        break missingId;
      }

      id = R.id.tv_private_msg;
      TextView tvPrivateMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivateMsg == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_video_dy_money;
      TextView tvVideoDyMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoDyMoney == null) {
        break missingId;
      }

      // This is the last of the seventeen lookups, so reaching the return below means none of them
      // returned null.
      id = R.id.tv_video_money;
      TextView tvVideoMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoMoney == null) {
        break missingId;
      }

      // The cast requires the root itself to be a LinearLayout, and any other root type throws
      // ClassCastException even when every child exists.
      return new ActivityChargeSettingBinding((LinearLayout) rootView, ivBack, ivCallOn, ivVideoOn,
          layoutCall, layoutCallMoney, layoutPhoto, layoutPrivateMsg, layoutVideo, layoutVideoDy,
          layoutVideoMoney, tvCallMoney, tvCostWeb, tvPhotoMoney, tvPrivateMsg, tvTitle,
          tvVideoDyMoney, tvVideoMoney);
    }
    // getResourceName maps the numeric id to its full resource name for the message. For example,
    // if both tv_title and tv_video_money are absent, tv_title is reported, as it is checked
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
