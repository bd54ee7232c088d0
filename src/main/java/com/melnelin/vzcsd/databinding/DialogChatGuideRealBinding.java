/*
 * Gives typed access to the views of the dialog_chat_guide_real layout. Either inflate overload
 * builds the view tree and passes its root to bind. Bind finds iv_del and tv_to_identity below
 * that root and wraps them, with the root, in one binding whose fields never change. Callers then
 * use the views through the public fields and the root through getRoot.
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

public final class DialogChatGuideRealBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final TextView tvToIdentity;

  private DialogChatGuideRealBinding(@NonNull RoundLinearLayout rootView,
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

  @NonNull
  public static DialogChatGuideRealBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChatGuideRealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here and attaches by hand below, so the parent only supplies layout
    // parameters for the root. A true attachToParent needs a non-null parent, since addView is
    // called on it.
    View root = inflater.inflate(R.layout.dialog_chat_guide_real, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChatGuideRealBinding bind(@NonNull View rootView) {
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

      // The cast requires the inflated root to be a RoundLinearLayout; any other root type throws
      // ClassCastException here.
      return new DialogChatGuideRealBinding((RoundLinearLayout) rootView, ivDel, tvToIdentity);
    }
    // If both views are absent, id still holds R.id.iv_del, so the message names iv_del, the first
    // one checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
