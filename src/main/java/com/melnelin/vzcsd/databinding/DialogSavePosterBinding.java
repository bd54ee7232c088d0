/*
 * Binds the dialog_save_poster layout to typed fields: a LinearLayout root holding a nested
 * LinearLayout, a FrameLayout, an ImageView and three TextViews. The inflate overloads end in
 * bind, which looks up the six children in a fixed order and builds the instance only when all are
 * found. A returned binding therefore never holds a null view, and the first absent child is
 * reported by name.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnelin.vzcsd.R;

public final class DialogSavePosterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Unlike DialogSavePoster2Binding, where cl_main is a ConstraintLayout, this layout's cl_main is
   * bound as a LinearLayout.
   */
  @NonNull
  public final LinearLayout clMain;

  @NonNull
  public final FrameLayout flZxing;

  @NonNull
  public final ImageView ivZxing;

  @NonNull
  public final TextView tvInvitecode;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvZxing;

  private DialogSavePosterBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout clMain,
      @NonNull FrameLayout flZxing, @NonNull ImageView ivZxing, @NonNull TextView tvInvitecode,
      @NonNull TextView tvSave, @NonNull TextView tvZxing) {
    this.rootView = rootView;
    this.clMain = clMain;
    this.flZxing = flZxing;
    this.ivZxing = ivZxing;
    this.tvInvitecode = tvInvitecode;
    this.tvSave = tvSave;
    this.tvZxing = tvZxing;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSavePosterBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns the tree detached; the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSavePosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the inflated root, which bind needs; a true
    // attachToParent is handled below and requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_save_poster, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSavePosterBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its resource name.
    int id;
    missingId: {
      id = R.id.cl_main;
      // The result is cast to LinearLayout at this assignment; a cl_main of another type throws
      // ClassCastException.
      LinearLayout clMain = ViewBindings.findChildViewById(rootView, id);
      if (clMain == null) {
        break missingId;
      }

      id = R.id.fl_zxing;
      FrameLayout flZxing = ViewBindings.findChildViewById(rootView, id);
      if (flZxing == null) {
        break missingId;
      }

      id = R.id.iv_zxing;
      ImageView ivZxing = ViewBindings.findChildViewById(rootView, id);
      if (ivZxing == null) {
        break missingId;
      }

      id = R.id.tv_invitecode;
      TextView tvInvitecode = ViewBindings.findChildViewById(rootView, id);
      if (tvInvitecode == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_zxing;
      TextView tvZxing = ViewBindings.findChildViewById(rootView, id);
      if (tvZxing == null) {
        break missingId;
      }

      // The root cast runs only after all six lookups succeed, and the arguments must follow the
      // constructor's order, since the three TextViews share a type.
      return new DialogSavePosterBinding((LinearLayout) rootView, clMain, flZxing, ivZxing,
          tvInvitecode, tvSave, tvZxing);
    }
    // If only tv_save and tv_zxing are missing, the break happens at tv_save, so tv_save is
    // reported and tv_zxing is not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
