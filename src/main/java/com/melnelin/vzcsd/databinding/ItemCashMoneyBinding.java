/*
 * Binds item_cash_money, whose root LinearLayout is also exposed as llMain, together with two
 * required TextViews, tvCoin and tvMoney. inflate creates the tree and delegates to bind, which
 * casts the root and finds both children by id, throwing if either is absent.
 */
package com.melnelin.vzcsd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnelin.vzcsd.R;

public final class ItemCashMoneyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, not a nested layout.
   */
  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvMoney;

  private ItemCashMoneyBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llMain,
      @NonNull TextView tvCoin, @NonNull TextView tvMoney) {
    this.rootView = rootView;
    this.llMain = llMain;
    this.tvCoin = tvCoin;
    this.tvMoney = tvMoney;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCashMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCashMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params; attaching is a separate addView below.
    View root = inflater.inflate(R.layout.item_cash_money, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCashMoneyBinding bind(@NonNull View rootView) {
    // On a missing child view, breaks out of the block with its id in id.
    int id;
    missingId: {
      // The root is taken as llMain by a cast, not a lookup, so a root that is not a LinearLayout
      // throws ClassCastException before id is ever set.
      LinearLayout llMain = (LinearLayout) rootView;

      // Lookup order decides which id is reported: if both children are absent, tv_coin is named.
      id = R.id.tv_coin;
      TextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      return new ItemCashMoneyBinding((LinearLayout) rootView, llMain, tvCoin, tvMoney);
    }
    // Resolves the last id that was set to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
