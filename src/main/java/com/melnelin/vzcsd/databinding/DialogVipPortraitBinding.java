/*
 * Gives typed access to the dialog_vip_portrait layout: a ConstraintLayout root, the two
 * MyTextView views tvCancel and tvPay, and the plain TextView tvPrice. inflate builds the tree,
 * bind locates the three children by id and throws on the first absent one, and the private
 * constructor stores them only when all exist, so each field is non-null.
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
import com.melnelin.vzcsd.view.MyTextView;

public final class DialogVipPortraitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MyTextView tvCancel;

  @NonNull
  public final MyTextView tvPay;

  @NonNull
  public final TextView tvPrice;

  private DialogVipPortraitBinding(@NonNull ConstraintLayout rootView,
      @NonNull MyTextView tvCancel, @NonNull MyTextView tvPay, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvPay = tvPay;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVipPortraitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVipPortraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the following step so the returned binding wraps this layout's root; a
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_vip_portrait, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVipPortraitBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      id = R.id.tv_cancel;
      // The lookup result is cast to MyTextView, so a tv_cancel view of another type throws
      // ClassCastException instead of being reported as missing.
      MyTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      MyTextView tvPay = ViewBindings.findChildViewById(rootView, id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      return new DialogVipPortraitBinding((ConstraintLayout) rootView, tvCancel, tvPay, tvPrice);
    }
    // Reached only after a break; id names the first of tv_cancel, tv_pay and tv_price that was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
