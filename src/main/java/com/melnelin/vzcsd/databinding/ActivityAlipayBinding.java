/*
 * Gives typed access to the nine views of the activity_alipay layout, whose root is a
 * LinearLayout. The two inflate overloads differ only in whether a parent is supplied; both end in
 * bind. bind finds each child by ID in a fixed order and either returns a complete binding or
 * throws on the first absent ID. All view fields are final and public, and the root is read
 * through getRoot.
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

public final class ActivityAlipayBinding implements ViewBinding {
  /**
   * Stored privately and exposed only through getRoot, whose return type narrows the ViewBinding
   * contract to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bankCardNumber;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView tvBankCardNumber;

  @NonNull
  public final TextView tvIdCard;

  @NonNull
  public final TextView tvIdCardNumber;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnbundle;

  /**
   * Private, so bind is the only path that creates an instance, and it passes only views that were
   * found.
   */
  private ActivityAlipayBinding(@NonNull LinearLayout rootView, @NonNull TextView bankCardNumber,
      @NonNull ImageView ivBack, @NonNull TextView name, @NonNull TextView tvBankCardNumber,
      @NonNull TextView tvIdCard, @NonNull TextView tvIdCardNumber, @NonNull TextView tvName,
      @NonNull TextView tvTitle, @NonNull TextView tvUnbundle) {
    this.rootView = rootView;
    this.bankCardNumber = bankCardNumber;
    this.ivBack = ivBack;
    this.name = name;
    this.tvBankCardNumber = tvBankCardNumber;
    this.tvIdCard = tvIdCard;
    this.tvIdCardNumber = tvIdCardNumber;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
    this.tvUnbundle = tvUnbundle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlipayBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attaching, which yields a standalone root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlipayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. The root is added with addView below
    // instead, and that call throws NullPointerException if parent is null while the flag is true.
    View root = inflater.inflate(R.layout.activity_alipay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlipayBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Each null check breaks out of this block. That skips the constructor call and leads to the
    // exception built from the last ID assigned.
    missingId: {
      id = R.id.bank_card_number;
      TextView bankCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (bankCardNumber == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.name;
      // The search covers rootView's descendants only. A view with ID name elsewhere in the window
      // is not found.
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tv_bank_card_number;
      TextView tvBankCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvBankCardNumber == null) {
        break missingId;
      }

      id = R.id.tv_id_card;
      TextView tvIdCard = ViewBindings.findChildViewById(rootView, id);
      if (tvIdCard == null) {
        break missingId;
      }

      id = R.id.tv_id_card_number;
      TextView tvIdCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvIdCardNumber == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_unbundle;
      TextView tvUnbundle = ViewBindings.findChildViewById(rootView, id);
      if (tvUnbundle == null) {
        break missingId;
      }

      // Runs only after all nine lookups succeed. The root must be a LinearLayout, or the cast
      // throws ClassCastException.
      return new ActivityAlipayBinding((LinearLayout) rootView, bankCardNumber, ivBack, name,
          tvBankCardNumber, tvIdCard, tvIdCardNumber, tvName, tvTitle, tvUnbundle);
    }
    // The numeric ID is resolved to its resource name so the exception text reads, for example,
    // package:id/tv_unbundle instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
