/*
 * Binds the dialog_discount_pay layout: two FrameLayouts, an iv_del image and a tv_note text view
 * inside a RoundLinearLayout root. Inflation and binding are split, so a view created elsewhere
 * can also be wrapped through bind alone. Both paths end in the same id checks, and each field is
 * set once and never reassigned.
 */
package com.melnelin.vzcsd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.view.RoundLinearLayout;

public final class DialogDiscountPayBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final FrameLayout flAlipay;

  @NonNull
  public final FrameLayout flWechat;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final TextView tvNote;

  private DialogDiscountPayBinding(@NonNull RoundLinearLayout rootView,
      @NonNull FrameLayout flAlipay, @NonNull FrameLayout flWechat, @NonNull ImageView ivDel,
      @NonNull TextView tvNote) {
    this.rootView = rootView;
    this.flAlipay = flAlipay;
    this.flWechat = flWechat;
    this.ivDel = ivDel;
    this.tvNote = tvNote;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    // Returns the narrower RoundLinearLayout type rather than View, so callers can use that
    // class's methods without a cast.
    return rootView;
  }

  @NonNull
  public static DialogDiscountPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDiscountPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Inflating with a parent but attachToRoot false lets the parent shape the root's layout
    // params without adding the root yet.
    View root = inflater.inflate(R.layout.dialog_discount_pay, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDiscountPayBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id to report it by name.
    int id;
    missingId: {
      // Lookups run fl_alipay, fl_wechat, iv_del, tv_note. For example, if only tv_note is
      // missing, the first three succeed and the exception names tv_note.
      id = R.id.fl_alipay;
      FrameLayout flAlipay = ViewBindings.findChildViewById(rootView, id);
      if (flAlipay == null) {
        break missingId;
      }

      id = R.id.fl_wechat;
      FrameLayout flWechat = ViewBindings.findChildViewById(rootView, id);
      if (flWechat == null) {
        break missingId;
      }

      id = R.id.iv_del;
      ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.tv_note;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      return new DialogDiscountPayBinding((RoundLinearLayout) rootView, flAlipay, flWechat, ivDel,
          tvNote);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
