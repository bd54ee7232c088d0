/*
 * Wraps item_call_user_head, whose root ConstraintLayout is also exposed as clUserHead, together
 * with seven required child views found by id. The inflate overloads create the view tree and hand
 * it to bind, and bind can also be used on an existing root. Construction succeeds only when every
 * child is found, so all public fields are non-null on any instance.
 */
package com.melnelin.vzcsd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.view.CirImageView;

public final class ItemCallUserHeadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as the private rootView; the layout's top-level view also serves as this named
   * container.
   */
  @NonNull
  public final ConstraintLayout clUserHead;

  @NonNull
  public final CirImageView ivUserHead;

  /**
   * Typed as a plain View, so any view class carrying the line_city id satisfies the binding.
   */
  @NonNull
  public final View lineCity;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvHeartValue;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvName;

  private ItemCallUserHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clUserHead, @NonNull CirImageView ivUserHead,
      @NonNull View lineCity, @NonNull TextView tvAge, @NonNull TextView tvCity,
      @NonNull TextView tvHeartValue, @NonNull TextView tvLevel, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.clUserHead = clUserHead;
    this.ivUserHead = ivUserHead;
    this.lineCity = lineCity;
    this.tvAge = tvAge;
    this.tvCity = tvCity;
    this.tvHeartValue = tvHeartValue;
    this.tvLevel = tvLevel;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCallUserHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated detached and without layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCallUserHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching, when requested, is done with addView, so
    // the returned binding still wraps the item's own root.
    View root = inflater.inflate(R.layout.item_call_user_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCallUserHeadBinding bind(@NonNull View rootView) {
    // On a missing child view, breaks out of the block with its id in id.
    int id;
    missingId: {
      // The root is cast rather than looked up, so no id is recorded for it; a root that is not a
      // ConstraintLayout throws ClassCastException before any child is checked.
      ConstraintLayout clUserHead = (ConstraintLayout) rootView;

      // Each id is stored before its lookup, so the failure path below names exactly the first
      // child that is missing.
      id = R.id.iv_user_head;
      CirImageView ivUserHead = ViewBindings.findChildViewById(rootView, id);
      if (ivUserHead == null) {
        break missingId;
      }

      id = R.id.line_city;
      View lineCity = ViewBindings.findChildViewById(rootView, id);
      if (lineCity == null) {
        break missingId;
      }

      id = R.id.tv_age;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_heart_value;
      TextView tvHeartValue = ViewBindings.findChildViewById(rootView, id);
      if (tvHeartValue == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // rootView is cast again and passed twice, once as the private root and once as clUserHead.
      return new ItemCallUserHeadBinding((ConstraintLayout) rootView, clUserHead, ivUserHead,
          lineCity, tvAge, tvCity, tvHeartValue, tvLevel, tvName);
    }
    // Converts the recorded id to its resource name for the message; the exception type is
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
