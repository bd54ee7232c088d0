/*
 * Gives typed access to the dialog_chat_guide_setting_accost layout, which holds an image view
 * iv_del and a text view tv_to_identity under a RoundLinearLayout root. Both inflate overloads
 * create the tree and finish in bind. Bind returns a binding only once both views are found, so
 * the public fields are never null.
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

public final class DialogChatGuideSettingAccostBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final TextView tvToIdentity;

  private DialogChatGuideSettingAccostBinding(@NonNull RoundLinearLayout rootView,
      @NonNull ImageView ivDel, @NonNull TextView tvToIdentity) {
    this.rootView = rootView;
    this.ivDel = ivDel;
    this.tvToIdentity = tvToIdentity;
  }

  /**
   * Narrows the return type of ViewBinding.getRoot, so callers get the RoundLinearLayout without
   * casting.
   */
  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChatGuideSettingAccostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChatGuideSettingAccostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout parameters but attachment is done separately below, so the
    // root's layout_ attributes are resolved even when attachToParent is false.
    View root = inflater.inflate(R.layout.dialog_chat_guide_setting_accost, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChatGuideSettingAccostBinding bind(@NonNull View rootView) {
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

      return new DialogChatGuideSettingAccostBinding((RoundLinearLayout) rootView, ivDel,
          tvToIdentity);
    }
    // getResourceName yields the full package:type/entry form, so a missing tv_to_identity gives a
    // message ending in id/tv_to_identity.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
