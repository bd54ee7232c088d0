/*
 * Maps the activity_security_center layout onto thirteen typed child views plus its
 * `ConstraintLayout` root. `inflate` produces the tree and passes it to `bind`. `bind` resolves
 * the children in a fixed id order and hands them to the private constructor only when none is
 * missing. The fields include a `PopCircleProgress`, a `Banner`, a `RecyclerView` and several text
 * views. All of them are final, so the binding cannot be pointed at a different tree after
 * construction.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.utils.PopCircleProgress;
import com.to.aboomy.pager2banner.Banner;

public final class ActivitySecurityCenterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PopCircleProgress circleProgress;

  @NonNull
  public final Banner dyBanner;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final ConstraintLayout linearScore;

  @NonNull
  public final ConstraintLayout linearTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView safeFenjin;

  @NonNull
  public final TextView safeScore;

  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final TextView tvNull;

  @NonNull
  public final TextView tvSafeXingwei;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only `bind` calls this, after confirming all thirteen child views were found. Every argument
   * is therefore non-null.
   */
  private ActivitySecurityCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull PopCircleProgress circleProgress, @NonNull Banner dyBanner, @NonNull ImageView ivBack,
      @NonNull LinearLayout linear, @NonNull ConstraintLayout linearScore,
      @NonNull ConstraintLayout linearTitle, @NonNull RecyclerView recyclerView,
      @NonNull TextView safeFenjin, @NonNull TextView safeScore, @NonNull RelativeLayout title,
      @NonNull TextView tvNull, @NonNull TextView tvSafeXingwei, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.circleProgress = circleProgress;
    this.dyBanner = dyBanner;
    this.ivBack = ivBack;
    this.linear = linear;
    this.linearScore = linearScore;
    this.linearTitle = linearTitle;
    this.recyclerView = recyclerView;
    this.safeFenjin = safeFenjin;
    this.safeScore = safeScore;
    this.title = title;
    this.tvNull = tvNull;
    this.tvSafeXingwei = tvSafeXingwei;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Gives back the top view `bind` received, typed as `ConstraintLayout` by the cast made there.
    return rootView;
  }

  @NonNull
  public static ActivitySecurityCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, leaving the root's XML layout params unresolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySecurityCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached even when attaching is requested, because an attaching inflate returns
    // the parent. Adding the view manually keeps `root` as the layout's top view for `bind`.
    View root = inflater.inflate(R.layout.activity_security_center, parent, false);
    if (attachToParent) {
      // `attachToParent` true with a null parent throws here, so a container is required in that
      // case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySecurityCenterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.circle_progress;
      // The generic lookup casts on assignment. The view with id circle_progress must be a
      // `PopCircleProgress`, or `ClassCastException` is thrown instead of the missing-view
      // exception.
      PopCircleProgress circleProgress = ViewBindings.findChildViewById(rootView, id);
      if (circleProgress == null) {
        break missingId;
      }

      id = R.id.dy_banner;
      Banner dyBanner = ViewBindings.findChildViewById(rootView, id);
      if (dyBanner == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.linear;
      LinearLayout linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.linear_score;
      // Both linear_score and linear_title must be `ConstraintLayout` instances to satisfy these
      // typed assignments, whatever their ids suggest.
      ConstraintLayout linearScore = ViewBindings.findChildViewById(rootView, id);
      if (linearScore == null) {
        break missingId;
      }

      id = R.id.linear_title;
      ConstraintLayout linearTitle = ViewBindings.findChildViewById(rootView, id);
      if (linearTitle == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // This id is camelCase, so the layout must declare a view with id recyclerView exactly. A
      // snake_case id would count as missing.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.safe_fenjin;
      TextView safeFenjin = ViewBindings.findChildViewById(rootView, id);
      if (safeFenjin == null) {
        break missingId;
      }

      id = R.id.safe_score;
      TextView safeScore = ViewBindings.findChildViewById(rootView, id);
      if (safeScore == null) {
        break missingId;
      }

      id = R.id.title;
      RelativeLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_null;
      TextView tvNull = ViewBindings.findChildViewById(rootView, id);
      if (tvNull == null) {
        break missingId;
      }

      id = R.id.tv_safe_xingwei;
      TextView tvSafeXingwei = ViewBindings.findChildViewById(rootView, id);
      if (tvSafeXingwei == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting requires the layout root to be a `ConstraintLayout`. Any other root type fails
      // here with `ClassCastException`.
      return new ActivitySecurityCenterBinding((ConstraintLayout) rootView, circleProgress,
          dyBanner, ivBack, linear, linearScore, linearTitle, recyclerView, safeFenjin, safeScore,
          title, tvNull, tvSafeXingwei, tvTitle);
    }
    // Reports the first id that failed in check order. If dy_banner and tv_null are both absent,
    // the message names dy_banner, because the method stops at the first gap.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
