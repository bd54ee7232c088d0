/*
 * Gives typed access to the dialog_chat_guide_ture_man layout: an image view iv_del and a text
 * view tv_to_identity under a RoundLinearLayout root. Inflation always ends in bind, which builds
 * the binding only when both views exist below the root.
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
import com.melnelin.vzcsd.view.RoundLinearLayout;

public final class DialogChatGuideTureManBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final TextView tvToIdentity;

  private DialogChatGuideTureManBinding(@NonNull RoundLinearLayout rootView,
      @NonNull ImageView ivDel, @NonNull TextView tvToIdentity) {
    this.rootView = rootView;
    this.ivDel = ivDel;
    this.tvToIdentity = tvToIdentity;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build layout parameters for, so the layout_
   * attributes on the XML root are not applied.
   */
  @NonNull
  public static DialogChatGuideTureManBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChatGuideTureManBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_chat_guide_ture_man, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChatGuideTureManBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_del;
      ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.tv_to_identity;
      TextView tvToIdentity = ViewBindings.findChildViewById(rootView, id);
      if (tvToIdentity == null) {
        break missingId;
      }

      // Requires the root to be a RoundLinearLayout; the cast throws ClassCastException for any
      // other type.
      return new DialogChatGuideTureManBinding((RoundLinearLayout) rootView, ivDel, tvToIdentity);
    }
    // When both views are missing, the block is left at the first check, so the exception reports
    // iv_del rather than tv_to_identity.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
