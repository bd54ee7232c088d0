/*
 * Turns the activity_safe_xingwei layout into typed view references. `inflate` builds the view
 * tree, `bind` looks up the eleven required child views by id, and the private constructor stores
 * them beside the `ConstraintLayout` root that `getRoot` returns. Each field is final and set
 * once, so a binding stays tied to the one tree it was built from. When a required view is absent,
 * `bind` throws and no binding is returned.
 */
package com.melnelin.vzcsd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnelin.vzcsd.R;

public final class ActivitySafeXingweiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final TextView tvLevelFour;

  @NonNull
  public final TextView tvLevelFourRed;

  @NonNull
  public final TextView tvLevelOne;

  @NonNull
  public final TextView tvLevelOneRed;

  @NonNull
  public final TextView tvLevelThree;

  @NonNull
  public final TextView tvLevelThreeRed;

  @NonNull
  public final TextView tvLevelTwo;

  @NonNull
  public final TextView tvLevelTwoRed;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so `bind` is the only caller. That guarantees none of these eleven views or the root
   * is null.
   */
  private ActivitySafeXingweiBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull RelativeLayout title, @NonNull TextView tvLevelFour, @NonNull TextView tvLevelFourRed,
      @NonNull TextView tvLevelOne, @NonNull TextView tvLevelOneRed,
      @NonNull TextView tvLevelThree, @NonNull TextView tvLevelThreeRed,
      @NonNull TextView tvLevelTwo, @NonNull TextView tvLevelTwoRed, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.title = title;
    this.tvLevelFour = tvLevelFour;
    this.tvLevelFourRed = tvLevelFourRed;
    this.tvLevelOne = tvLevelOne;
    this.tvLevelOneRed = tvLevelOneRed;
    this.tvLevelThree = tvLevelThree;
    this.tvLevelThreeRed = tvLevelThreeRed;
    this.tvLevelTwo = tvLevelTwo;
    this.tvLevelTwoRed = tvLevelTwoRed;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns exactly the view `bind` received. Its type is `ConstraintLayout` because `bind` cast
    // it before construction.
    return rootView;
  }

  @NonNull
  public static ActivitySafeXingweiBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root's XML layout params are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySafeXingweiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false. When `LayoutInflater` attaches, it returns the
    // parent, not the new view. Adding the view by hand keeps `root` pointing at the layout's own
    // top view, which `bind` must receive.
    View root = inflater.inflate(R.layout.activity_safe_xingwei, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever `attachToParent` is true. With a null parent this call
      // throws before any binding exists.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySafeXingweiBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_back;
      // `findChildViewById` is generic, so its result is cast to `ImageView` on assignment. A view
      // with this id but another type throws `ClassCastException` instead of taking the
      // missing-view path.
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.title;
      RelativeLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_level_four;
      TextView tvLevelFour = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelFour == null) {
        break missingId;
      }

      id = R.id.tv_level_four_red;
      TextView tvLevelFourRed = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelFourRed == null) {
        break missingId;
      }

      id = R.id.tv_level_one;
      TextView tvLevelOne = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelOne == null) {
        break missingId;
      }

      id = R.id.tv_level_one_red;
      TextView tvLevelOneRed = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelOneRed == null) {
        break missingId;
      }

      id = R.id.tv_level_three;
      TextView tvLevelThree = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelThree == null) {
        break missingId;
      }

      id = R.id.tv_level_three_red;
      TextView tvLevelThreeRed = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelThreeRed == null) {
        break missingId;
      }

      id = R.id.tv_level_two;
      TextView tvLevelTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelTwo == null) {
        break missingId;
      }

      id = R.id.tv_level_two_red;
      TextView tvLevelTwoRed = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelTwoRed == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Requires the layout's top view to be a `ConstraintLayout`. Any other root type throws
      // `ClassCastException` here, after all eleven lookups have already passed.
      return new ActivitySafeXingweiBinding((ConstraintLayout) rootView, ivBack, title,
          tvLevelFour, tvLevelFourRed, tvLevelOne, tvLevelOneRed, tvLevelThree, tvLevelThreeRed,
          tvLevelTwo, tvLevelTwoRed, tvTitle);
    }
    // `getResourceName` gives the full package:type/name form of the id for the message. Ids are
    // checked in the order above, so when tv_level_one and tv_title are both missing, the message
    // names tv_level_one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
