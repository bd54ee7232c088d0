/*
 * Holds the views of the dialog_send_gift_sure layout: two ImageViews and five TextViews under a
 * RoundLinearLayout root. Inflating, or binding a root that already exists, both run through bind.
 * bind resolves all seven children in one pass and builds the object only when every one is
 * present, and the fields never change afterwards.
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

public final class DialogSendGiftSureBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvGiftName;

  @NonNull
  public final TextView tvSure;

  private DialogSendGiftSureBinding(@NonNull RoundLinearLayout rootView, @NonNull ImageView ivDel,
      @NonNull ImageView ivGift, @NonNull TextView tvCancel, @NonNull TextView tvCoin,
      @NonNull TextView tvContent, @NonNull TextView tvGiftName, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.ivDel = ivDel;
    this.ivGift = ivGift;
    this.tvCancel = tvCancel;
    this.tvCoin = tvCoin;
    this.tvContent = tvContent;
    this.tvGiftName = tvGiftName;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    // Same root object bind received, typed as RoundLinearLayout so callers need no cast.
    return rootView;
  }

  @NonNull
  public static DialogSendGiftSureBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSendGiftSureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_send_gift_sure, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since parent is dereferenced
    // below.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSendGiftSureBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Seven lookups run in a fixed order; a lookup that returns null jumps straight to the error
    // below and skips the rest, so only the first absent id is reported even if several are
    // missing.
    missingId: {
      id = R.id.iv_del;
      ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.iv_gift;
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_coin;
      TextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_gift_name;
      TextView tvGiftName = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftName == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root, or a view given to bind directly,
      // is not a RoundLinearLayout.
      return new DialogSendGiftSureBinding((RoundLinearLayout) rootView, ivDel, ivGift, tvCancel,
          tvCoin, tvContent, tvGiftName, tvSure);
    }
    // getResourceName turns the numeric id into a readable name for the message, e.g. a missing
    // tv_coin yields a name ending in id/tv_coin.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
