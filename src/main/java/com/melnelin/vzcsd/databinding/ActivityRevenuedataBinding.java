/*
 * Binds the activity_revenuedata layout: a LinearLayout root with five ImageViews and four
 * RelativeLayouts as final typed fields. inflate creates the view tree without attaching it,
 * attaches it when asked, and passes the root to bind. bind checks each id in turn, jumps to a
 * single exception on the first miss, and otherwise constructs the immutable binding. Nothing else
 * runs here, so click handling and content must be set by the caller on the exposed fields.
 */
package com.melnelin.vzcsd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnelin.vzcsd.R;

public final class ActivityRevenuedataBinding implements ViewBinding {
  /**
   * The root passed to bind, exposed through getRoot with its LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivRlProxyList;

  @NonNull
  public final ImageView ivUserBenefits;

  @NonNull
  public final ImageView ivUserInvitation;

  @NonNull
  public final ImageView ivUserManagement;

  @NonNull
  public final RelativeLayout rlProxyList;

  @NonNull
  public final RelativeLayout rlUserBenefits;

  @NonNull
  public final RelativeLayout rlUserInvitation;

  @NonNull
  public final RelativeLayout rlUserManagement;

  /**
   * Private constructor; bind is the only caller and supplies views that were all found.
   */
  private ActivityRevenuedataBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivRlProxyList, @NonNull ImageView ivUserBenefits,
      @NonNull ImageView ivUserInvitation, @NonNull ImageView ivUserManagement,
      @NonNull RelativeLayout rlProxyList, @NonNull RelativeLayout rlUserBenefits,
      @NonNull RelativeLayout rlUserInvitation, @NonNull RelativeLayout rlUserManagement) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivRlProxyList = ivRlProxyList;
    this.ivUserBenefits = ivUserBenefits;
    this.ivUserInvitation = ivUserInvitation;
    this.ivUserManagement = ivUserManagement;
    this.rlProxyList = rlProxyList;
    this.rlUserBenefits = rlUserBenefits;
    this.rlUserInvitation = rlUserInvitation;
    this.rlUserManagement = rlUserManagement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, leaving the caller to place the returned root.
   */
  @NonNull
  public static ActivityRevenuedataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent with a null parent throws NullPointerException at addView, so attaching needs a
   * real parent.
   */
  @NonNull
  public static ActivityRevenuedataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root instead of the parent.
    View root = inflater.inflate(R.layout.activity_revenuedata, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException for an absent child and ClassCastException when the root is not a
   * LinearLayout.
   */
  @NonNull
  public static ActivityRevenuedataBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // All five image lookups come before the four layout lookups, so a missing rl_proxy_list is
    // reported only when every ImageView was found; if iv_user_benefits and rl_user_management are
    // both absent, iv_user_benefits is named.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_rl_proxy_list;
      ImageView ivRlProxyList = ViewBindings.findChildViewById(rootView, id);
      if (ivRlProxyList == null) {
        break missingId;
      }

      id = R.id.iv_user_benefits;
      ImageView ivUserBenefits = ViewBindings.findChildViewById(rootView, id);
      if (ivUserBenefits == null) {
        break missingId;
      }

      id = R.id.iv_user_invitation;
      ImageView ivUserInvitation = ViewBindings.findChildViewById(rootView, id);
      if (ivUserInvitation == null) {
        break missingId;
      }

      id = R.id.iv_user_management;
      ImageView ivUserManagement = ViewBindings.findChildViewById(rootView, id);
      if (ivUserManagement == null) {
        break missingId;
      }

      id = R.id.rl_proxy_list;
      RelativeLayout rlProxyList = ViewBindings.findChildViewById(rootView, id);
      if (rlProxyList == null) {
        break missingId;
      }

      id = R.id.rl_user_benefits;
      RelativeLayout rlUserBenefits = ViewBindings.findChildViewById(rootView, id);
      if (rlUserBenefits == null) {
        break missingId;
      }

      id = R.id.rl_user_invitation;
      RelativeLayout rlUserInvitation = ViewBindings.findChildViewById(rootView, id);
      if (rlUserInvitation == null) {
        break missingId;
      }

      id = R.id.rl_user_management;
      RelativeLayout rlUserManagement = ViewBindings.findChildViewById(rootView, id);
      if (rlUserManagement == null) {
        break missingId;
      }

      // Reached only when none of the nine lookups broke out, so every argument is non-null.
      return new ActivityRevenuedataBinding((LinearLayout) rootView, ivBack, ivRlProxyList,
          ivUserBenefits, ivUserInvitation, ivUserManagement, rlProxyList, rlUserBenefits,
          rlUserInvitation, rlUserManagement);
    }
    // id still holds the failing lookup, which getResourceName converts to a readable
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
