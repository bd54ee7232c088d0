/*
 * Binds the dialog_draggable_image layout, a RoundLinearLayout with two text views, tv_del_image
 * and tv_select_image. inflate creates the tree, and bind checks that both children exist before
 * building the object, so its fields are never null.
 */
package com.melnelin.vzcsd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.view.RoundLinearLayout;

public final class DialogDraggableImageBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final TextView tvDelImage;

  @NonNull
  public final TextView tvSelectImage;

  private DialogDraggableImageBinding(@NonNull RoundLinearLayout rootView,
      @NonNull TextView tvDelImage, @NonNull TextView tvSelectImage) {
    this.rootView = rootView;
    this.tvDelImage = tvDelImage;
    this.tvSelectImage = tvSelectImage;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDraggableImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDraggableImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Attaching is done by hand below rather than by the inflater. This way the inflated top view,
    // not the parent, is returned whether or not it joined the parent.
    View root = inflater.inflate(R.layout.dialog_draggable_image, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDraggableImageBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id to report it by name.
    int id;
    missingId: {
      // There are only two lookups. If tv_del_image is absent, the block breaks before
      // tv_select_image is searched, so that view is never checked.
      id = R.id.tv_del_image;
      TextView tvDelImage = ViewBindings.findChildViewById(rootView, id);
      if (tvDelImage == null) {
        break missingId;
      }

      id = R.id.tv_select_image;
      TextView tvSelectImage = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectImage == null) {
        break missingId;
      }

      return new DialogDraggableImageBinding((RoundLinearLayout) rootView, tvDelImage,
          tvSelectImage);
    }
    // Reached only through a break, since success returns from inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
