/*
 * Looks up a fixed set of child views of the activity_promotion layout by resource id, once, and
 * keeps them in typed final fields so callers need no repeated lookups or casts. Every instance is
 * built on one path. Either inflate overload builds the view tree from the layout and hands its
 * root to bind, and bind can also be called on a tree inflated elsewhere. bind resolves the ids in
 * a fixed order and returns an instance with every field filled, or throws and names the first id
 * it could not find. The fields hold the very views of that tree, so changes made through them
 * appear on screen.
 */
package com.melnelin.vzcsd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnelin.vzcsd.R;

/**
 * The private constructor leaves bind as the only way to get an instance, and bind never builds
 * one while a lookup is null, which is what makes the non-null marks on every field hold.
 */
public final class ActivityPromotionBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Each public field is assigned exactly once and refers into the bound tree; if the layout loses
   * any of these ids, bind throws instead of leaving a field null.
   */
  @NonNull
  public final CheckBox cbCheck;

  @NonNull
  public final TextView currentBalance;

  @NonNull
  public final ImageView ivAlipay;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivIncome;

  @NonNull
  public final ImageView ivYinhangka;

  @NonNull
  public final View line;

  @NonNull
  public final RelativeLayout llAlipay;

  @NonNull
  public final RelativeLayout llBankCard;

  @NonNull
  public final RelativeLayout llIncome;

  @NonNull
  public final LinearLayout llNote;

  @NonNull
  public final TextView tvAlipay;

  @NonNull
  public final TextView tvBankCard;

  @NonNull
  public final TextView tvBottomTitle;

  @NonNull
  public final TextView tvCurrentBalance;

  @NonNull
  public final TextView tvEarningsDaily;

  @NonNull
  public final TextView tvWithdraw;

  @NonNull
  public final TextView tvWithdrawCoin;

  @NonNull
  public final TextView tvWithdrawalAmount;

  @NonNull
  public final TextView tvWithdrawalDetails;

  @NonNull
  public final TextView tvXieyi;

  @NonNull
  public final TextView withdrawCoin;

  @NonNull
  public final TextView withdrawalAmount;

  /**
   * Parameters follow the field order, and bind passes them in that order; many adjacent ones are
   * TextView, so swapping two would still compile but put views under the wrong names.
   */
  private ActivityPromotionBinding(@NonNull ScrollView rootView, @NonNull CheckBox cbCheck,
      @NonNull TextView currentBalance, @NonNull ImageView ivAlipay, @NonNull ImageView ivBack,
      @NonNull ImageView ivIncome, @NonNull ImageView ivYinhangka, @NonNull View line,
      @NonNull RelativeLayout llAlipay, @NonNull RelativeLayout llBankCard,
      @NonNull RelativeLayout llIncome, @NonNull LinearLayout llNote, @NonNull TextView tvAlipay,
      @NonNull TextView tvBankCard, @NonNull TextView tvBottomTitle,
      @NonNull TextView tvCurrentBalance, @NonNull TextView tvEarningsDaily,
      @NonNull TextView tvWithdraw, @NonNull TextView tvWithdrawCoin,
      @NonNull TextView tvWithdrawalAmount, @NonNull TextView tvWithdrawalDetails,
      @NonNull TextView tvXieyi, @NonNull TextView withdrawCoin,
      @NonNull TextView withdrawalAmount) {
    this.rootView = rootView;
    this.cbCheck = cbCheck;
    this.currentBalance = currentBalance;
    this.ivAlipay = ivAlipay;
    this.ivBack = ivBack;
    this.ivIncome = ivIncome;
    this.ivYinhangka = ivYinhangka;
    this.line = line;
    this.llAlipay = llAlipay;
    this.llBankCard = llBankCard;
    this.llIncome = llIncome;
    this.llNote = llNote;
    this.tvAlipay = tvAlipay;
    this.tvBankCard = tvBankCard;
    this.tvBottomTitle = tvBottomTitle;
    this.tvCurrentBalance = tvCurrentBalance;
    this.tvEarningsDaily = tvEarningsDaily;
    this.tvWithdraw = tvWithdraw;
    this.tvWithdrawCoin = tvWithdrawCoin;
    this.tvWithdrawalAmount = tvWithdrawalAmount;
    this.tvWithdrawalDetails = tvWithdrawalDetails;
    this.tvXieyi = tvXieyi;
    this.withdrawCoin = withdrawCoin;
    this.withdrawalAmount = withdrawalAmount;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the same root object that was handed to bind, not a copy.
    return rootView;
  }

  @NonNull
  public static ActivityPromotionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the layout_ attributes on the root element produce no layout
    // parameters until the view is added to some container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the layout's own root rather than
    // parent; bind needs that root, and attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_promotion, parent, false);
    // A true attachToParent requires a non-null parent; with null, the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional addView, so a missing id still throws even though the root
    // is already inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityPromotionBinding bind(@NonNull View rootView) {
    // Stops at the first missing view so that its id can be reported.
    int id;
    // The labeled block gives every failed lookup one exit: each break skips the return and lands
    // on the throw, with id still holding the id that just failed.
    missingId: {
      id = R.id.cb_check;
      CheckBox cbCheck = ViewBindings.findChildViewById(rootView, id);
      if (cbCheck == null) {
        break missingId;
      }

      id = R.id.current_balance;
      TextView currentBalance = ViewBindings.findChildViewById(rootView, id);
      if (currentBalance == null) {
        break missingId;
      }

      // Example: with cb_check and current_balance found but no iv_alipay, this break leaves id
      // equal to R.id.iv_alipay, so the message names iv_alipay and later ids are never checked.
      id = R.id.iv_alipay;
      ImageView ivAlipay = ViewBindings.findChildViewById(rootView, id);
      if (ivAlipay == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_income;
      ImageView ivIncome = ViewBindings.findChildViewById(rootView, id);
      if (ivIncome == null) {
        break missingId;
      }

      id = R.id.iv_yinhangka;
      ImageView ivYinhangka = ViewBindings.findChildViewById(rootView, id);
      if (ivYinhangka == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_alipay;
      RelativeLayout llAlipay = ViewBindings.findChildViewById(rootView, id);
      if (llAlipay == null) {
        break missingId;
      }

      id = R.id.ll_bank_card;
      RelativeLayout llBankCard = ViewBindings.findChildViewById(rootView, id);
      if (llBankCard == null) {
        break missingId;
      }

      id = R.id.ll_income;
      RelativeLayout llIncome = ViewBindings.findChildViewById(rootView, id);
      if (llIncome == null) {
        break missingId;
      }

      id = R.id.ll_note;
      LinearLayout llNote = ViewBindings.findChildViewById(rootView, id);
      if (llNote == null) {
        break missingId;
      }

      id = R.id.tv_alipay;
      TextView tvAlipay = ViewBindings.findChildViewById(rootView, id);
      if (tvAlipay == null) {
        break missingId;
      }

      id = R.id.tv_bank_card;
      TextView tvBankCard = ViewBindings.findChildViewById(rootView, id);
      if (tvBankCard == null) {
        break missingId;
      }

      id = R.id.tv_bottom_title;
      TextView tvBottomTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomTitle == null) {
        break missingId;
      }

      id = R.id.tv_current_balance;
      TextView tvCurrentBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentBalance == null) {
        break missingId;
      }

      id = R.id.tv_earnings_daily;
      TextView tvEarningsDaily = ViewBindings.findChildViewById(rootView, id);
      if (tvEarningsDaily == null) {
        break missingId;
      }

      id = R.id.tv_withdraw;
      TextView tvWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdraw == null) {
        break missingId;
      }

      id = R.id.tv_withdraw_coin;
      TextView tvWithdrawCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawCoin == null) {
        break missingId;
      }

      id = R.id.tv_withdrawal_amount;
      TextView tvWithdrawalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawalAmount == null) {
        break missingId;
      }

      id = R.id.tv_withdrawal_details;
      TextView tvWithdrawalDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawalDetails == null) {
        break missingId;
      }

      id = R.id.tv_xieyi;
      TextView tvXieyi = ViewBindings.findChildViewById(rootView, id);
      if (tvXieyi == null) {
        break missingId;
      }

      id = R.id.withdraw_coin;
      TextView withdrawCoin = ViewBindings.findChildViewById(rootView, id);
      if (withdrawCoin == null) {
        break missingId;
      }

      id = R.id.withdrawal_amount;
      TextView withdrawalAmount = ViewBindings.findChildViewById(rootView, id);
      if (withdrawalAmount == null) {
        break missingId;
      }

      return new ActivityPromotionBinding((ScrollView) rootView, cbCheck, currentBalance, ivAlipay,
          ivBack, ivIncome, ivYinhangka, line, llAlipay, llBankCard, llIncome, llNote, tvAlipay,
          tvBankCard, tvBottomTitle, tvCurrentBalance, tvEarningsDaily, tvWithdraw, tvWithdrawCoin,
          tvWithdrawalAmount, tvWithdrawalDetails, tvXieyi, withdrawCoin, withdrawalAmount);
    }
    // Turns the numeric id into its package:type/entry resource name for a readable message; this
    // runs only after a failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned, so a caller that wants to tolerate an incomplete layout
    // has to catch this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
