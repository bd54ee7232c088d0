/*
 * Binds the activity_super_zfb layout to final fields: three input_* TextViews, the back
 * ImageView, the jiebang TextView and two plain Views, plus the ConstraintLayout root. bind does
 * every lookup, and the private constructor only stores what bind found, so an instance exists
 * only once every view is present. The inflate overloads inflate the layout and then call bind.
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

public final class ActivitySuperZfbBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView inputCard;

  @NonNull
  public final TextView inputName;

  @NonNull
  public final TextView inputZfb;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView jiebang;

  @NonNull
  public final View line;

  @NonNull
  public final View view10;

  private ActivitySuperZfbBinding(@NonNull ConstraintLayout rootView, @NonNull TextView inputCard,
      @NonNull TextView inputName, @NonNull TextView inputZfb, @NonNull ImageView ivBack,
      @NonNull TextView jiebang, @NonNull View line, @NonNull View view10) {
    this.rootView = rootView;
    this.inputCard = inputCard;
    this.inputName = inputName;
    this.inputZfb = inputZfb;
    this.ivBack = ivBack;
    this.jiebang = jiebang;
    this.line = line;
    this.view10 = view10;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySuperZfbBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the returned root is detached and gets no
    // layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySuperZfbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params can be generated from it; attaching is left to
    // addView below, because attachToRoot true would make inflate return the parent instead of the
    // layout root.
    View root = inflater.inflate(R.layout.activity_super_zfb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySuperZfbBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives every failed lookup one exit: break skips the constructor and falls
    // through to the throw, with id still set to the view that was not found, for example
    // R.id.line if the first five views resolve.
    missingId: {
      id = R.id.input_card;
      TextView inputCard = ViewBindings.findChildViewById(rootView, id);
      if (inputCard == null) {
        break missingId;
      }

      id = R.id.input_name;
      TextView inputName = ViewBindings.findChildViewById(rootView, id);
      if (inputName == null) {
        break missingId;
      }

      id = R.id.input_zfb;
      TextView inputZfb = ViewBindings.findChildViewById(rootView, id);
      if (inputZfb == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.jiebang;
      TextView jiebang = ViewBindings.findChildViewById(rootView, id);
      if (jiebang == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.view10;
      View view10 = ViewBindings.findChildViewById(rootView, id);
      if (view10 == null) {
        break missingId;
      }

      // All seven views were found; if the layout root is not a ConstraintLayout, this cast throws
      // ClassCastException instead.
      return new ActivitySuperZfbBinding((ConstraintLayout) rootView, inputCard, inputName,
          inputZfb, ivBack, jiebang, line, view10);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
