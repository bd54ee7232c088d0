/*
 * Binds the item_pub_image layout, whose ConstraintLayout root holds three image views, one of
 * them a RoundedImagView. inflate builds the tree and passes it to bind, which finds each child by
 * ID and throws on the first one that is missing.
 */
package com.melnelin.vzcsd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.view.RoundedImagView;

public final class ItemPubImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RoundedImagView ivImage;

  @NonNull
  public final ImageView ivPlayState;

  private ItemPubImageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
      @NonNull RoundedImagView ivImage, @NonNull ImageView ivPlayState) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivImage = ivImage;
    this.ivPlayState = ivPlayState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPubImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPubImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params. Attaching happens below when attachToParent
    // is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.item_pub_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPubImageBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order close, image, play state. id keeps the last ID tried, so a missing
    // iv_image is the one reported even if iv_play_state is also missing.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_image;
      RoundedImagView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_play_state;
      ImageView ivPlayState = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayState == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout. Any other root reaches this point
      // only after all three lookups succeed, and then fails with ClassCastException.
      return new ItemPubImageBinding((ConstraintLayout) rootView, ivClose, ivImage, ivPlayState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
