/*
 * Connects a PromotionActivity's view fields and click handling to views found in a layout tree,
 * and undoes both on unbind. The constructor looks up each view by id. It stores eight of them in
 * the activity's fields, and keeps eight clickable ones in private fields so their listeners can
 * be removed later. Every clickable view forwards to the activity's single onClick through a
 * ButterKnife debouncing listener. unbind may run only once; afterwards the activity's bound
 * fields are null.
 */
package com.melnelin.vzcsd.ui.me.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnelin.vzcsd.R;

public class PromotionActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the binding as already
   * released.
   */
  private PromotionActivity target;

  /**
   * Kept only so unbind can detach this view's listener; the other View fields below serve the
   * same purpose for their views.
   */
  private View viewIvBack;

  private View viewTvXieyi;

  private View viewTvEarningsDaily;

  private View viewTvWithdrawalDetails;

  private View viewLlAlipay;

  private View viewLlBankCard;

  private View viewTvWithdraw;

  private View viewLlIncome;

  @UiThread
  public PromotionActivity_ViewBinding(PromotionActivity target) {
    // Binds against the window's decor view, so the activity's layout must already be set, or the
    // required lookups below will throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PromotionActivity_ViewBinding(final PromotionActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException if the id is absent from source, and uses the
    // description string in the message. Here the string names both a field and a method because
    // this view is used for both.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    // castView checks the view's type and throws if it is not an ImageView.
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_withdrawal_details, "field 'tv_withdrawal_details' and method 'onClick'");
    target.tv_withdrawal_details = Utils.castView(view, R.id.tv_withdrawal_details, "field 'tv_withdrawal_details'", TextView.class);
    viewTvWithdrawalDetails = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views are only displayed, so each is looked up and cast in one step, with no listener
    // and no private copy.
    target.tv_current_balance = Utils.findRequiredViewAsType(source, R.id.tv_current_balance, "field 'tv_current_balance'", TextView.class);
    target.tv_withdraw_coin = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_coin, "field 'tv_withdraw_coin'", TextView.class);
    target.tv_withdrawal_amount = Utils.findRequiredViewAsType(source, R.id.tv_withdrawal_amount, "field 'tv_withdrawal_amount'", TextView.class);
    target.tv_bank_card = Utils.findRequiredViewAsType(source, R.id.tv_bank_card, "field 'tv_bank_card'", TextView.class);
    target.tv_alipay = Utils.findRequiredViewAsType(source, R.id.tv_alipay, "field 'tv_alipay'", TextView.class);
    target.cbCheck = Utils.findRequiredViewAsType(source, R.id.cb_check, "field 'cbCheck'", CheckBox.class);
    // These views are clickable only, so they are kept in this binding and not in the activity.
    view = Utils.findRequiredView(source, R.id.tv_earnings_daily, "method 'onClick'");
    viewTvEarningsDaily = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_withdraw, "method 'onClick'");
    viewTvWithdraw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xieyi, "method 'onClick'");
    viewTvXieyi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bank_card, "method 'onClick'");
    viewLlBankCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_alipay, "method 'onClick'");
    viewLlAlipay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_income, "method 'onClick'");
    viewLlIncome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    PromotionActivity target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, activity code that reads these fields gets null instead of a view.
    target.iv_back = null;
    target.tv_withdrawal_details = null;
    target.tv_current_balance = null;
    target.tv_withdraw_coin = null;
    target.tv_withdrawal_amount = null;
    target.tv_bank_card = null;
    target.tv_alipay = null;
    target.cbCheck = null;

    // Removing each listener drops the view's reference to the anonymous listener, which holds the
    // activity as target.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvWithdrawalDetails.setOnClickListener(null);
    viewTvWithdrawalDetails = null;
    viewTvEarningsDaily.setOnClickListener(null);
    viewTvEarningsDaily = null;
    viewTvWithdraw.setOnClickListener(null);
    viewTvWithdraw = null;
    viewTvXieyi.setOnClickListener(null);
    viewTvXieyi = null;
    viewLlBankCard.setOnClickListener(null);
    viewLlBankCard = null;
    viewLlAlipay.setOnClickListener(null);
    viewLlAlipay = null;
    viewLlIncome.setOnClickListener(null);
    viewLlIncome = null;
  }
}
