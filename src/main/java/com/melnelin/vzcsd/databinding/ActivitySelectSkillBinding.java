/*
 * Binds the activity_select_skill layout. `inflate` builds the tree, and `bind` checks three
 * required children by id before building the binding around the `ConstraintLayout` root, throwing
 * on the first missing id.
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
import com.melnelin.vzcsd.view.flowview.TagFlowLayout;

public final class ActivitySelectSkillBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TagFlowLayout tflSkill;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reached only through `bind`, so the three views here have already been checked for null.
   */
  private ActivitySelectSkillBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull TagFlowLayout tflSkill, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tflSkill = tflSkill;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectSkillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectSkillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and attaches manually, because an attaching inflate would return the
    // parent instead of the layout's root.
    View root = inflater.inflate(R.layout.activity_select_skill, parent, false);
    if (attachToParent) {
      // A null parent with `attachToParent` true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectSkillBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tfl_skill;
      // The result is cast on assignment, so the tfl_skill view must be a `TagFlowLayout`, or
      // `ClassCastException` is thrown.
      TagFlowLayout tflSkill = ViewBindings.findChildViewById(rootView, id);
      if (tflSkill == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The layout root must be a `ConstraintLayout` for this cast to succeed.
      return new ActivitySelectSkillBinding((ConstraintLayout) rootView, ivBack, tflSkill,
          tvTitle);
    }
    // With both tfl_skill and tv_title missing, the message names tfl_skill, since it is checked
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
