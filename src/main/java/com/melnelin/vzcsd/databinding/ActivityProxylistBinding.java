/*
 * Resolves eight child views of the activity_proxylist layout into typed fields under a
 * LinearLayout root. They include a RecyclerView and a SmartRefreshLayout from the scwang refresh
 * library. Either inflate overload inflates the layout and hands its root to bind. bind checks
 * each id in field order and throws, naming the first missing one, or builds the instance.
 */
package com.melnelin.vzcsd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnelin.vzcsd.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityProxylistBinding implements ViewBinding {
  /**
   * bind casts its argument to LinearLayout only once all eight lookups have succeeded, so another
   * root type ends in ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView avatar;

  @NonNull
  public final TextView bl;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView recommender;

  /**
   * Only the reference is held here; no adapter or layout manager is set in this class.
   */
  @NonNull
  public final RecyclerView rvPromotionId;

  @NonNull
  public final SmartRefreshLayout smart;

  @NonNull
  public final TextView tvNull;

  @NonNull
  public final TextView userId;

  /**
   * The argument order must match bind's call; several are TextView, so a swap would compile
   * without error.
   */
  private ActivityProxylistBinding(@NonNull LinearLayout rootView, @NonNull TextView avatar,
      @NonNull TextView bl, @NonNull ImageView ivBack, @NonNull TextView recommender,
      @NonNull RecyclerView rvPromotionId, @NonNull SmartRefreshLayout smart,
      @NonNull TextView tvNull, @NonNull TextView userId) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.bl = bl;
    this.ivBack = ivBack;
    this.recommender = recommender;
    this.rvPromotionId = rvPromotionId;
    this.smart = smart;
    this.tvNull = tvNull;
    this.userId = userId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProxylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProxylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root and not parent.
    View root = inflater.inflate(R.layout.activity_proxylist, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProxylistBinding bind(@NonNull View rootView) {
    // Stops at the first missing view so that its id can be reported.
    int id;
    // Example: if smart is missing, the first five lookups succeeded, the break leaves id equal to
    // R.id.smart, and tv_null and user_id are never checked.
    missingId: {
      id = R.id.avatar;
      TextView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.bl;
      TextView bl = ViewBindings.findChildViewById(rootView, id);
      if (bl == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.recommender;
      TextView recommender = ViewBindings.findChildViewById(rootView, id);
      if (recommender == null) {
        break missingId;
      }

      id = R.id.rv_promotion_id;
      RecyclerView rvPromotionId = ViewBindings.findChildViewById(rootView, id);
      if (rvPromotionId == null) {
        break missingId;
      }

      id = R.id.smart;
      // The library view is found like any platform view; the declared type supplies the cast, so
      // a different class under this id throws ClassCastException.
      SmartRefreshLayout smart = ViewBindings.findChildViewById(rootView, id);
      if (smart == null) {
        break missingId;
      }

      id = R.id.tv_null;
      TextView tvNull = ViewBindings.findChildViewById(rootView, id);
      if (tvNull == null) {
        break missingId;
      }

      id = R.id.user_id;
      TextView userId = ViewBindings.findChildViewById(rootView, id);
      if (userId == null) {
        break missingId;
      }

      return new ActivityProxylistBinding((LinearLayout) rootView, avatar, bl, ivBack, recommender,
          rvPromotionId, smart, tvNull, userId);
    }
    // Runs only after a break, with id naming the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
