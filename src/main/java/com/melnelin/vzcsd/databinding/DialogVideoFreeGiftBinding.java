/*
 * Maps the dialog_video_free_gift layout onto typed fields: a RoundLinearLayout root with ivDel,
 * ivGift, tvContent, tvGiftName, tvIsFree and tvSend. inflate produces the view tree, bind finds
 * each child by id in declaration order and throws a NullPointerException naming the first absent
 * one, and the private constructor stores the views only when all six exist. Holders of an
 * instance can rely on every field being non-null and belonging to the tree under getRoot.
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

public final class DialogVideoFreeGiftBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvGiftName;

  @NonNull
  public final TextView tvIsFree;

  @NonNull
  public final TextView tvSend;

  private DialogVideoFreeGiftBinding(@NonNull RoundLinearLayout rootView, @NonNull ImageView ivDel,
      @NonNull ImageView ivGift, @NonNull TextView tvContent, @NonNull TextView tvGiftName,
      @NonNull TextView tvIsFree, @NonNull TextView tvSend) {
    this.rootView = rootView;
    this.ivDel = ivDel;
    this.ivGift = ivGift;
    this.tvContent = tvContent;
    this.tvGiftName = tvGiftName;
    this.tvIsFree = tvIsFree;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    // Returns the same root instance on every call; this is the view to add to a window or
    // container.
    return rootView;
  }

  @NonNull
  public static DialogVideoFreeGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVideoFreeGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Adding the view afterwards instead of attaching during inflation keeps this method working
    // with the layout root, whereas inflate with attach true would return the parent.
    View root = inflater.inflate(R.layout.dialog_video_free_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVideoFreeGiftBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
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

      // tv_is_free is checked fifth: if it and tv_send are both absent, only tv_is_free appears in
      // the error.
      id = R.id.tv_is_free;
      TextView tvIsFree = ViewBindings.findChildViewById(rootView, id);
      if (tvIsFree == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      // Every local is non-null at this point; the root cast requires a RoundLinearLayout root
      // element.
      return new DialogVideoFreeGiftBinding((RoundLinearLayout) rootView, ivDel, ivGift, tvContent,
          tvGiftName, tvIsFree, tvSend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
