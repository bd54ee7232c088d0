/*
 * Binds the activity_charm_level layout, rooted in a ConstraintLayout, to thirteen typed child
 * views, among them a ProgressBar, two RecyclerViews and a CirImageView. inflate creates the view
 * tree and passes its root to bind, which can also wrap a tree inflated elsewhere. bind finds each
 * child by id in a fixed order, stops at the first that is absent and throws with that id's name.
 * Only when all thirteen are found does it call the private constructor.
 */
package com.melnelin.vzcsd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.view.CirImageView;

public final class ActivityCharmLevelBinding implements ViewBinding {
  /**
   * Private, so the root is reached only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView iconLevel;

  @NonNull
  public final CirImageView ivHead;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final RecyclerView rvLevel;

  @NonNull
  public final RecyclerView rvPower;

  @NonNull
  public final TextView tvCharmDistance;

  @NonNull
  public final TextView tvCharmValue;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvLevelNote;

  @NonNull
  public final TextView tvLevelTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * rvLevel and rvPower share a type, as do the six TextViews and the two ImageViews, so the
   * argument order in bind is what keeps each field tied to its own id.
   */
  private ActivityCharmLevelBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull ImageView iconLevel, @NonNull CirImageView ivHead, @NonNull ProgressBar progress,
      @NonNull RelativeLayout rlTop, @NonNull RecyclerView rvLevel, @NonNull RecyclerView rvPower,
      @NonNull TextView tvCharmDistance, @NonNull TextView tvCharmValue, @NonNull TextView tvLevel,
      @NonNull TextView tvLevelNote, @NonNull TextView tvLevelTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.back = back;
    this.iconLevel = iconLevel;
    this.ivHead = ivHead;
    this.progress = progress;
    this.rlTop = rlTop;
    this.rvLevel = rvLevel;
    this.rvPower = rvPower;
    this.tvCharmDistance = tvCharmDistance;
    this.tvCharmValue = tvCharmValue;
    this.tvLevel = tvLevel;
    this.tvLevelNote = tvLevelNote;
    this.tvLevelTitle = tvLevelTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the constructor's ConstraintLayout, typed narrower than ViewBinding requires.
    return rootView;
  }

  @NonNull
  public static ActivityCharmLevelBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, leaving the root unattached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCharmLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout root itself, which bind
    // needs, and the parent only informs the layout params.
    View root = inflater.inflate(R.layout.activity_charm_level, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true makes this call throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCharmLevelBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.icon_level;
      ImageView iconLevel = ViewBindings.findChildViewById(rootView, id);
      if (iconLevel == null) {
        break missingId;
      }

      id = R.id.iv_head;
      // findChildViewById returns whatever view has this id. If that view is not a CirImageView,
      // the assignment throws ClassCastException rather than taking the missing-id path, and the
      // same holds for every typed lookup in this method.
      CirImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.rv_level;
      RecyclerView rvLevel = ViewBindings.findChildViewById(rootView, id);
      if (rvLevel == null) {
        break missingId;
      }

      id = R.id.rv_power;
      RecyclerView rvPower = ViewBindings.findChildViewById(rootView, id);
      if (rvPower == null) {
        break missingId;
      }

      id = R.id.tv_charm_distance;
      TextView tvCharmDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvCharmDistance == null) {
        break missingId;
      }

      id = R.id.tv_charm_value;
      TextView tvCharmValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCharmValue == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_level_note;
      TextView tvLevelNote = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelNote == null) {
        break missingId;
      }

      id = R.id.tv_level_title;
      TextView tvLevelTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout for this cast to succeed.
      return new ActivityCharmLevelBinding((ConstraintLayout) rootView, back, iconLevel, ivHead,
          progress, rlTop, rvLevel, rvPower, tvCharmDistance, tvCharmValue, tvLevel, tvLevelNote,
          tvLevelTitle, tvTitle);
    }
    // Reached only by a break, with id left at the failed lookup: if rv_level and tv_title are
    // both absent, rv_level is named since it is checked earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
