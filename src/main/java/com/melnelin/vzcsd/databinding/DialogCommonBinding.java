/*
 * Gives typed access to the dialog_common layout: the image view iv_del, the RoundTextView
 * tv_cancal and the text views tv_hint, tv_ok and tv_title, under a RoundRelativeLayout root. Bind
 * resolves all five by id in that order and builds the binding only when every one exists. The
 * inflate overloads just create the tree before calling bind.
 */
package com.melnelin.vzcsd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.view.RoundRelativeLayout;
import com.melnelin.vzcsd.view.RoundTextView;

public final class DialogCommonBinding implements ViewBinding {
  @NonNull
  private final RoundRelativeLayout rootView;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final RoundTextView tvCancal;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvTitle;

  private DialogCommonBinding(@NonNull RoundRelativeLayout rootView, @NonNull ImageView ivDel,
      @NonNull RoundTextView tvCancal, @NonNull TextView tvHint, @NonNull TextView tvOk,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivDel = ivDel;
    this.tvCancal = tvCancal;
    this.tvHint = tvHint;
    this.tvOk = tvOk;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the root typed as RoundRelativeLayout rather than View, so no cast is needed at the
   * call site.
   */
  @Override
  @NonNull
  public RoundRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated against parent for its layout parameters and attached only when
   * attachToParent is true. That case requires a non-null parent.
   */
  @NonNull
  public static DialogCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_del;
      ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.tv_cancal;
      // Declared as RoundTextView, so the layout must use that class for tv_cancal. A plain
      // TextView under this id throws ClassCastException here instead of the missing-view
      // exception.
      RoundTextView tvCancal = ViewBindings.findChildViewById(rootView, id);
      if (tvCancal == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogCommonBinding((RoundRelativeLayout) rootView, ivDel, tvCancal, tvHint, tvOk,
          tvTitle);
    }
    // Example: with tv_hint and tv_ok both absent, id was last set to R.id.tv_hint before the
    // block was left, so tv_hint is the one named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
