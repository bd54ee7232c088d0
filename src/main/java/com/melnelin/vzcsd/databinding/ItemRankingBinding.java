/*
 * Binds the item_ranking layout: a ConstraintLayout root holding a CirImageView and four
 * TextViews. inflate builds the tree and calls bind. bind finds every child by ID in a fixed order
 * and builds the binding only when all five exist; otherwise it throws with the first missing ID's
 * resource name.
 */
package com.melnelin.vzcsd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.view.CirImageView;

public final class ItemRankingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as CirImageView. bind assigns the lookup result to this type, so a view of an unrelated
   * class under iv_head fails with ClassCastException rather than a missing-view error.
   */
  @NonNull
  public final CirImageView ivHead;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSex;

  private ItemRankingBinding(@NonNull ConstraintLayout rootView, @NonNull CirImageView ivHead,
      @NonNull TextView tvHint, @NonNull TextView tvId, @NonNull TextView tvName,
      @NonNull TextView tvSex) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.tvHint = tvHint;
    this.tvId = tvId;
    this.tvName = tvName;
    this.tvSex = tvSex;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRankingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to size the root. Attaching is manual and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_ranking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRankingBinding bind(@NonNull View rootView) {
    int id;
    // Order is iv_head, tv_hint, tv_id, tv_name, tv_sex. If tv_id is missing, iv_head and tv_hint
    // are found and then discarded, and the exception names tv_id.
    missingId: {
      id = R.id.iv_head;
      CirImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      TextView tvSex = ViewBindings.findChildViewById(rootView, id);
      if (tvSex == null) {
        break missingId;
      }

      // The cast to ConstraintLayout fails with ClassCastException for any other root type.
      return new ItemRankingBinding((ConstraintLayout) rootView, ivHead, tvHint, tvId, tvName,
          tvSex);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
