/*
 * Exposes the dialog_video_back_gift layout as typed fields: a RoundLinearLayout root, the
 * ImageViews ivDel and ivGift, and the TextViews tvContent, tvGiftCoin, tvGiftName and tvSend.
 * inflate builds the tree and bind resolves the six children by id, stopping at the first absent
 * one; the private constructor runs only after all six are found, so no public field is ever null.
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

public final class DialogVideoBackGiftBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvGiftCoin;

  @NonNull
  public final TextView tvGiftName;

  @NonNull
  public final TextView tvSend;

  /**
   * Only bind calls this, so the constructor itself does no checking.
   */
  private DialogVideoBackGiftBinding(@NonNull RoundLinearLayout rootView, @NonNull ImageView ivDel,
      @NonNull ImageView ivGift, @NonNull TextView tvContent, @NonNull TextView tvGiftCoin,
      @NonNull TextView tvGiftName, @NonNull TextView tvSend) {
    this.rootView = rootView;
    this.ivDel = ivDel;
    this.ivGift = ivGift;
    this.tvContent = tvContent;
    this.tvGiftCoin = tvGiftCoin;
    this.tvGiftName = tvGiftName;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVideoBackGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving the new root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVideoBackGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only to build suitable layout params for the root; the actual attach
    // happens in the next step, and a true attachToParent with a null parent fails there.
    View root = inflater.inflate(R.layout.dialog_video_back_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVideoBackGiftBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      // ivDel is checked first, so a layout missing both ivDel and tvSend reports ivDel.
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

      id = R.id.tv_gift_coin;
      TextView tvGiftCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftCoin == null) {
        break missingId;
      }

      id = R.id.tv_gift_name;
      TextView tvGiftName = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftName == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a RoundLinearLayout.
      return new DialogVideoBackGiftBinding((RoundLinearLayout) rootView, ivDel, ivGift, tvContent,
          tvGiftCoin, tvGiftName, tvSend);
    }
    // getResourceName turns the numeric id into its readable package:id/name form, for example one
    // ending in id/tv_gift_coin when that view is the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
