/*
 * Exposes the four required views of the item_edit_text_layout layout, whose root is a
 * LinearLayout, as final typed fields. inflate creates the layout and passes its root to bind.
 * bind finds iv_delete_item, rrl_text, tv_item_title and tv_status in that order and builds the
 * binding only if all four exist; the first missing one ends the lookup with a
 * NullPointerException that names its id.
 */
package com.melnelin.vzcsd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.view.RoundRelativeLayout;

public final class ItemEditTextLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDeleteItem;

  @NonNull
  public final RoundRelativeLayout rrlText;

  @NonNull
  public final TextView tvItemTitle;

  @NonNull
  public final TextView tvStatus;

  /**
   * Only bind calls this, with views already checked for null.
   */
  private ItemEditTextLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDeleteItem, @NonNull RoundRelativeLayout rrlText,
      @NonNull TextView tvItemTitle, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.ivDeleteItem = ivDeleteItem;
    this.rrlText = rrlText;
    this.tvItemTitle = tvItemTitle;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditTextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the caller must add the returned root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToRoot false gives the root parent-specific LayoutParams
    // without adding it yet.
    View root = inflater.inflate(R.layout.item_edit_text_layout, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditTextLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_delete_item;
      ImageView ivDeleteItem = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteItem == null) {
        break missingId;
      }

      id = R.id.rrl_text;
      RoundRelativeLayout rrlText = ViewBindings.findChildViewById(rootView, id);
      if (rrlText == null) {
        break missingId;
      }

      id = R.id.tv_item_title;
      TextView tvItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTitle == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all four
      // lookups have passed.
      return new ItemEditTextLayoutBinding((LinearLayout) rootView, ivDeleteItem, rrlText,
          tvItemTitle, tvStatus);
    }
    // Gives the full resource name, for example com.melnelin.vzcsd:id/rrl_text, so the message names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
