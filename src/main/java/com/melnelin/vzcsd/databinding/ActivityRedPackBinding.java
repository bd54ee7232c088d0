/*
 * Binds the activity_red_pack layout, exposing its ConstraintLayout root and ten children,
 * including three RecyclerViews and a project MyTextView, as final typed fields. Each inflate
 * overload ends in the three-argument version, which inflates without attaching, optionally adds
 * the root to the parent, then calls bind. bind finds each child by id in a fixed order and builds
 * the binding only when all ten exist. Lists are only located here; no adapter or layout manager
 * is set on them.
 */
package com.melnelin.vzcsd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.view.MyTextView;

public final class ActivityRedPackBinding implements ViewBinding {
  /**
   * The layout root, returned unchanged by getRoot for the caller to display or attach.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flSign;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvNewReward;

  @NonNull
  public final RecyclerView rvOldReward;

  @NonNull
  public final RecyclerView rvTop;

  @NonNull
  public final TextView tvSignCount;

  @NonNull
  public final MyTextView tvSignTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LinearLayout viewNewTask;

  @NonNull
  public final LinearLayout viewOldTask;

  /**
   * Reachable only through bind, so every stored view is known to be non-null.
   */
  private ActivityRedPackBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flSign,
      @NonNull ImageView ivBack, @NonNull RecyclerView rvNewReward,
      @NonNull RecyclerView rvOldReward, @NonNull RecyclerView rvTop,
      @NonNull TextView tvSignCount, @NonNull MyTextView tvSignTitle, @NonNull TextView tvTitle,
      @NonNull LinearLayout viewNewTask, @NonNull LinearLayout viewOldTask) {
    this.rootView = rootView;
    this.flSign = flSign;
    this.ivBack = ivBack;
    this.rvNewReward = rvNewReward;
    this.rvOldReward = rvOldReward;
    this.rvTop = rvTop;
    this.tvSignCount = tvSignCount;
    this.tvSignTitle = tvSignTitle;
    this.tvTitle = tvTitle;
    this.viewNewTask = viewNewTask;
    this.viewOldTask = viewOldTask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRedPackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the parent must be non-null, since addView is called on it
   * directly.
   */
  @NonNull
  public static ActivityRedPackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the returned view is the layout root; with true the inflater would return
    // the parent and bind would search the wrong view.
    View root = inflater.inflate(R.layout.activity_red_pack, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Besides the missing-id exception, a root that is not a ConstraintLayout throws
   * ClassCastException at the final cast.
   */
  @NonNull
  public static ActivityRedPackBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Breaking out leaves id set to the lookup that failed; for example, when rv_top is absent, id
    // equals R.id.rv_top and fl_sign, iv_back and both reward lists were found before it.
    missingId: {
      id = R.id.fl_sign;
      FrameLayout flSign = ViewBindings.findChildViewById(rootView, id);
      if (flSign == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rv_new_reward;
      RecyclerView rvNewReward = ViewBindings.findChildViewById(rootView, id);
      if (rvNewReward == null) {
        break missingId;
      }

      id = R.id.rv_old_reward;
      RecyclerView rvOldReward = ViewBindings.findChildViewById(rootView, id);
      if (rvOldReward == null) {
        break missingId;
      }

      id = R.id.rv_top;
      RecyclerView rvTop = ViewBindings.findChildViewById(rootView, id);
      if (rvTop == null) {
        break missingId;
      }

      id = R.id.tv_sign_count;
      TextView tvSignCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSignCount == null) {
        break missingId;
      }

      id = R.id.tv_sign_title;
      // The generic lookup is cast to MyTextView at this assignment, so a tv_sign_title view of
      // another type throws ClassCastException here rather than returning null.
      MyTextView tvSignTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSignTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_new_task;
      LinearLayout viewNewTask = ViewBindings.findChildViewById(rootView, id);
      if (viewNewTask == null) {
        break missingId;
      }

      id = R.id.view_old_task;
      LinearLayout viewOldTask = ViewBindings.findChildViewById(rootView, id);
      if (viewOldTask == null) {
        break missingId;
      }

      return new ActivityRedPackBinding((ConstraintLayout) rootView, flSign, ivBack, rvNewReward,
          rvOldReward, rvTop, tvSignCount, tvSignTitle, tvTitle, viewNewTask, viewOldTask);
    }
    // Only reached through a break, so id names exactly one missing view, never a list of all of
    // them.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
