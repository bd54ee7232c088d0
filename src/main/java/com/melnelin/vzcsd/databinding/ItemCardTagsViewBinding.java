/*
 * Binds item_card_tags_view, a layout made of one TextView, so tvTags and the root are the same
 * view. inflate creates it, and bind only null-checks and casts the root, so there are no child
 * lookups to fail.
 */
package com.melnelin.vzcsd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melnelin.vzcsd.R;

public final class ItemCardTagsViewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvTags;

  private ItemCardTagsViewBinding(@NonNull TextView rootView, @NonNull TextView tvTags) {
    this.rootView = rootView;
    this.tvTags = tvTags;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardTagsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardTagsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_card_tags_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardTagsViewBinding bind(@NonNull View rootView) {
    // Rejects a null root up front with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root doubles as the tag text; a root of any other type makes this cast throw
    // ClassCastException.
    TextView tvTags = (TextView) rootView;

    return new ItemCardTagsViewBinding((TextView) rootView, tvTags);
  }
}
