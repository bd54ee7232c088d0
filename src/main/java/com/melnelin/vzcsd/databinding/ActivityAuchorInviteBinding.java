/*
 * Wraps the activity_auchor_invite layout, with a ConstraintLayout root and eight child views kept
 * in final public fields. Callers get a binding either from inflate, which creates the tree, or
 * from bind, when the tree already exists. inflate always delegates to bind. bind finds every
 * listed child before the private constructor runs, so a returned binding has no null view. If any
 * ID is absent, bind throws and no binding is returned.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnelin.vzcsd.R;

public final class ActivityAuchorInviteBinding implements ViewBinding {
  /**
   * Private and read through getRoot. It holds the same object bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivZxing;

  @NonNull
  public final LinearLayout llCenter;

  @NonNull
  public final RelativeLayout rlCenter;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this constructor, after confirming that each view exists.
   */
  private ActivityAuchorInviteBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivLogo, @NonNull ImageView ivZxing, @NonNull LinearLayout llCenter,
      @NonNull RelativeLayout rlCenter, @NonNull TextView tvCode, @NonNull TextView tvSave,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivLogo = ivLogo;
    this.ivZxing = ivZxing;
    this.llCenter = llCenter;
    this.rlCenter = rlCenter;
    this.tvCode = tvCode;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuchorInviteBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuchorInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root. A true attachToParent instead adds the root to parent
    // below, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_auchor_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuchorInviteBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // A missing view exits this block through break, bypassing the return and reaching the throw
    // with the ID of that view.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_zxing;
      ImageView ivZxing = ViewBindings.findChildViewById(rootView, id);
      if (ivZxing == null) {
        break missingId;
      }

      id = R.id.ll_center;
      LinearLayout llCenter = ViewBindings.findChildViewById(rootView, id);
      if (llCenter == null) {
        break missingId;
      }

      id = R.id.rl_center;
      // Declared as RelativeLayout, so the element with ID rl_center must be a RelativeLayout or a
      // subclass of it, or the assignment throws ClassCastException.
      RelativeLayout rlCenter = ViewBindings.findChildViewById(rootView, id);
      if (rlCenter == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. The cast requires the top element of the
      // layout to be a ConstraintLayout.
      return new ActivityAuchorInviteBinding((ConstraintLayout) rootView, ivBack, ivLogo, ivZxing,
          llCenter, rlCenter, tvCode, tvSave, tvTitle);
    }
    // Only the first missing ID in lookup order is reported. For example, if both iv_zxing and
    // tv_code are missing, the message names iv_zxing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
