/*
 * Wraps the activity_action_main layout in an object holding typed references to its root and its
 * named child views. The inflate methods build the view tree from the layout resource and hand its
 * root to bind. bind looks up each required child by id in a fixed order and passes them all to
 * the private constructor. If any lookup comes back null, bind stops at that one and throws with
 * the missing id's resource name, so a returned binding never holds a null reference. The object
 * only stores references and changes none of the views.
 */
package com.melnelin.vzcsd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnelin.vzcsd.R;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private.
 * Each instance is tied to the single view tree it was bound to.
 */
public final class ActivityActionMainBinding implements ViewBinding {

  /**
   * This is the view handed to bind, narrowed there to ConstraintLayout, and getRoot returns this
   * same object.
   */
  @NonNull

  private final ConstraintLayout rootView;



  @NonNull

  public final ConstraintLayout clCenter;



  @NonNull

  public final ImageView ivBack;



  @NonNull

  public final ImageView ivBgTop;



  @NonNull

  public final ImageView ivOneGod;



  @NonNull

  public final ImageView ivRankOneLeftHead;



  @NonNull

  public final ImageView ivRankOneRightHead;



  @NonNull

  public final ImageView ivRankThreeLeftHead;



  @NonNull

  public final ImageView ivRankThreeRightHead;



  @NonNull

  public final ImageView ivRankTwoLeftHead;



  @NonNull

  public final ImageView ivRankTwoRightHead;



  @NonNull

  public final ImageView ivRule;



  @NonNull

  public final ImageView ivTextTopBg;



  @NonNull

  public final ImageView ivThreeGod;



  @NonNull

  public final ImageView ivTwoGod;



  /**
   * This class sets no adapter or layout manager on the three RecyclerView fields, and a
   * RecyclerView lacking either displays no items.
   */
  @NonNull

  public final RecyclerView rvCoinPay;



  @NonNull

  public final RecyclerView rvGift;



  @NonNull

  public final RecyclerView rvReward;



  @NonNull

  public final NestedScrollView scroll;



  @NonNull

  public final TextView tvDuration;



  @NonNull

  public final TextView tvIntimacyMore;



  @NonNull

  public final TextView tvMorePay;



  @NonNull

  public final TextView tvOneHeartValue;



  @NonNull

  public final TextView tvOneNick;



  @NonNull

  public final TextView tvPaySend;



  @NonNull

  public final TextView tvPayValue;



  @NonNull

  public final TextView tvThreeHeartValue;



  @NonNull

  public final TextView tvThreeNick;



  @NonNull

  public final TextView tvTwoHeartValue;



  @NonNull

  public final TextView tvTwoNick;



  /**
   * Stores the references exactly as given, with no checks of its own. The null checks live in
   * bind, which is the only caller.
   */
  private ActivityActionMainBinding(@NonNull ConstraintLayout rootView,

      @NonNull ConstraintLayout clCenter, @NonNull ImageView ivBack, @NonNull ImageView ivBgTop,

      @NonNull ImageView ivOneGod, @NonNull ImageView ivRankOneLeftHead,

      @NonNull ImageView ivRankOneRightHead, @NonNull ImageView ivRankThreeLeftHead,

      @NonNull ImageView ivRankThreeRightHead, @NonNull ImageView ivRankTwoLeftHead,

      @NonNull ImageView ivRankTwoRightHead, @NonNull ImageView ivRule,

      @NonNull ImageView ivTextTopBg, @NonNull ImageView ivThreeGod, @NonNull ImageView ivTwoGod,

      @NonNull RecyclerView rvCoinPay, @NonNull RecyclerView rvGift,

      @NonNull RecyclerView rvReward, @NonNull NestedScrollView scroll,

      @NonNull TextView tvDuration, @NonNull TextView tvIntimacyMore,

      @NonNull TextView tvMorePay, @NonNull TextView tvOneHeartValue,

      @NonNull TextView tvOneNick, @NonNull TextView tvPaySend,

      @NonNull TextView tvPayValue, @NonNull TextView tvThreeHeartValue,

      @NonNull TextView tvThreeNick, @NonNull TextView tvTwoHeartValue,

      @NonNull TextView tvTwoNick) {

    this.rootView = rootView;

    this.clCenter = clCenter;

    this.ivBack = ivBack;

    this.ivBgTop = ivBgTop;

    this.ivOneGod = ivOneGod;

    this.ivRankOneLeftHead = ivRankOneLeftHead;

    this.ivRankOneRightHead = ivRankOneRightHead;

    this.ivRankThreeLeftHead = ivRankThreeLeftHead;

    this.ivRankThreeRightHead = ivRankThreeRightHead;

    this.ivRankTwoLeftHead = ivRankTwoLeftHead;

    this.ivRankTwoRightHead = ivRankTwoRightHead;

    this.ivRule = ivRule;

    this.ivTextTopBg = ivTextTopBg;

    this.ivThreeGod = ivThreeGod;

    this.ivTwoGod = ivTwoGod;

    this.rvCoinPay = rvCoinPay;

    this.rvGift = rvGift;

    this.rvReward = rvReward;

    this.scroll = scroll;

    this.tvDuration = tvDuration;

    this.tvIntimacyMore = tvIntimacyMore;

    this.tvMorePay = tvMorePay;

    this.tvOneHeartValue = tvOneHeartValue;

    this.tvOneNick = tvOneNick;

    this.tvPaySend = tvPaySend;

    this.tvPayValue = tvPayValue;

    this.tvThreeHeartValue = tvThreeHeartValue;

    this.tvThreeNick = tvThreeNick;

    this.tvTwoHeartValue = tvTwoHeartValue;

    this.tvTwoNick = tvTwoNick;

  }



  /**
   * Returns the object bind received, not a copy or a wrapper, so this is the view to display or
   * attach for this binding.
   */
  @Override

  @NonNull

  public ConstraintLayout getRoot() {

    return rootView;

  }



  /**
   * Shorthand for inflating with no parent and no attaching. Without a parent, LayoutInflater
   * builds no layout params from the root's own layout_ attributes, so the root gets whatever
   * params it receives when it is added later.
   */
  @NonNull

  public static ActivityActionMainBinding inflate(@NonNull LayoutInflater inflater) {

    return inflate(inflater, null, false);

  }



  /**
   * If attachToParent is true, parent must be non-null, or addView below throws a
   * NullPointerException. If it is false, parent may be null and is used only to build the root's
   * layout params.
   */
  @NonNull

  public static ActivityActionMainBinding inflate(@NonNull LayoutInflater inflater,

      @Nullable ViewGroup parent, boolean attachToParent) {

    // attachToRoot is passed as false even when attaching. When LayoutInflater.inflate attaches,
    // it returns the parent instead of the layout's root, and bind needs the root itself to search
    // from and to cast.
    View root = inflater.inflate(R.layout.activity_action_main, parent, false);

    if (attachToParent) {

      // Adding the root by hand gives the same attached result as letting the inflater attach it,
      // while root still points at the layout's top view.
      parent.addView(root);

    }

    return bind(root);

  }



  /**
   * Works on any view tree built from this layout, not only one inflated here. Lookups run in
   * field order from cl_center to tv_two_nick, so if several views are missing, only the first in
   * that order is reported.
   */
  @NonNull

  public static ActivityActionMainBinding bind(@NonNull View rootView) {

    // Each lookup records its id so that a missing view can be reported by name.

    int id;

    // Any failed lookup breaks out of this labelled block, skipping the return at its end. Control
    // falls through to the error path with id still set to the view that was not found.
    missingId: {

      id = R.id.cl_center;

      // The result type is taken from the variable. A view that exists with this id but has
      // another class therefore fails with a ClassCastException, not with the missing-view
      // message.
      ConstraintLayout clCenter = ViewBindings.findChildViewById(rootView, id);

      if (clCenter == null) {

        break missingId;

      }



      id = R.id.iv_back;

      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);

      if (ivBack == null) {

        break missingId;

      }



      id = R.id.iv_bg_top;

      ImageView ivBgTop = ViewBindings.findChildViewById(rootView, id);

      if (ivBgTop == null) {

        break missingId;

      }



      id = R.id.iv_one_god;

      ImageView ivOneGod = ViewBindings.findChildViewById(rootView, id);

      if (ivOneGod == null) {

        break missingId;

      }



      id = R.id.iv_rank_one_left_head;

      ImageView ivRankOneLeftHead = ViewBindings.findChildViewById(rootView, id);

      if (ivRankOneLeftHead == null) {

        break missingId;

      }



      id = R.id.iv_rank_one_right_head;

      ImageView ivRankOneRightHead = ViewBindings.findChildViewById(rootView, id);

      if (ivRankOneRightHead == null) {

        break missingId;

      }



      id = R.id.iv_rank_three_left_head;

      ImageView ivRankThreeLeftHead = ViewBindings.findChildViewById(rootView, id);

      if (ivRankThreeLeftHead == null) {

        break missingId;

      }



      id = R.id.iv_rank_three_right_head;

      ImageView ivRankThreeRightHead = ViewBindings.findChildViewById(rootView, id);

      if (ivRankThreeRightHead == null) {

        break missingId;

      }



      id = R.id.iv_rank_two_left_head;

      ImageView ivRankTwoLeftHead = ViewBindings.findChildViewById(rootView, id);

      if (ivRankTwoLeftHead == null) {

        break missingId;

      }



      id = R.id.iv_rank_two_right_head;

      ImageView ivRankTwoRightHead = ViewBindings.findChildViewById(rootView, id);

      if (ivRankTwoRightHead == null) {

        break missingId;

      }



      id = R.id.iv_rule;

      ImageView ivRule = ViewBindings.findChildViewById(rootView, id);

      if (ivRule == null) {

        break missingId;

      }



      id = R.id.iv_text_top_bg;

      ImageView ivTextTopBg = ViewBindings.findChildViewById(rootView, id);

      if (ivTextTopBg == null) {

        break missingId;

      }



      id = R.id.iv_three_god;

      ImageView ivThreeGod = ViewBindings.findChildViewById(rootView, id);

      if (ivThreeGod == null) {

        break missingId;

      }



      id = R.id.iv_two_god;

      ImageView ivTwoGod = ViewBindings.findChildViewById(rootView, id);

      if (ivTwoGod == null) {

        break missingId;

      }



      id = R.id.rv_coin_pay;

      RecyclerView rvCoinPay = ViewBindings.findChildViewById(rootView, id);

      if (rvCoinPay == null) {

        break missingId;

      }



      id = R.id.rv_gift;

      RecyclerView rvGift = ViewBindings.findChildViewById(rootView, id);

      if (rvGift == null) {

        break missingId;

      }



      id = R.id.rv_reward;

      RecyclerView rvReward = ViewBindings.findChildViewById(rootView, id);

      if (rvReward == null) {

        break missingId;

      }



      id = R.id.scroll;

      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);

      if (scroll == null) {

        break missingId;

      }



      id = R.id.tv_duration;

      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);

      if (tvDuration == null) {

        break missingId;

      }



      id = R.id.tv_intimacy_more;

      TextView tvIntimacyMore = ViewBindings.findChildViewById(rootView, id);

      if (tvIntimacyMore == null) {

        break missingId;

      }



      id = R.id.tv_more_pay;

      TextView tvMorePay = ViewBindings.findChildViewById(rootView, id);

      if (tvMorePay == null) {

        break missingId;

      }



      id = R.id.tv_one_heart_value;

      TextView tvOneHeartValue = ViewBindings.findChildViewById(rootView, id);

      if (tvOneHeartValue == null) {

        break missingId;

      }



      id = R.id.tv_one_nick;

      TextView tvOneNick = ViewBindings.findChildViewById(rootView, id);

      if (tvOneNick == null) {

        break missingId;

      }



      id = R.id.tv_pay_send;

      TextView tvPaySend = ViewBindings.findChildViewById(rootView, id);

      if (tvPaySend == null) {

        break missingId;

      }



      id = R.id.tv_pay_value;

      TextView tvPayValue = ViewBindings.findChildViewById(rootView, id);

      if (tvPayValue == null) {

        break missingId;

      }



      id = R.id.tv_three_heart_value;

      TextView tvThreeHeartValue = ViewBindings.findChildViewById(rootView, id);

      if (tvThreeHeartValue == null) {

        break missingId;

      }



      id = R.id.tv_three_nick;

      TextView tvThreeNick = ViewBindings.findChildViewById(rootView, id);

      if (tvThreeNick == null) {

        break missingId;

      }



      id = R.id.tv_two_heart_value;

      TextView tvTwoHeartValue = ViewBindings.findChildViewById(rootView, id);

      if (tvTwoHeartValue == null) {

        break missingId;

      }



      id = R.id.tv_two_nick;

      TextView tvTwoNick = ViewBindings.findChildViewById(rootView, id);

      if (tvTwoNick == null) {

        break missingId;

      }



      // The root cast runs only after every child was found. A root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new ActivityActionMainBinding((ConstraintLayout) rootView, clCenter, ivBack, ivBgTop,

          ivOneGod, ivRankOneLeftHead, ivRankOneRightHead, ivRankThreeLeftHead,

          ivRankThreeRightHead, ivRankTwoLeftHead, ivRankTwoRightHead, ivRule, ivTextTopBg,

          ivThreeGod, ivTwoGod, rvCoinPay, rvGift, rvReward, scroll, tvDuration, tvIntimacyMore,

          tvMorePay, tvOneHeartValue, tvOneNick, tvPaySend, tvPayValue, tvThreeHeartValue,

          tvThreeNick, tvTwoHeartValue, tvTwoNick);

    }

    // id still holds the lookup that failed. Its name is resolved through the view's own
    // resources, in the package:type/entry form, for example "com.melnelin.vzcsd:id/tv_two_nick".
    String missingId = rootView.getResources().getResourceName(id);

    // Failing with an unchecked exception instead of returning null keeps the @NonNull promise on
    // bind and on both inflate methods.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));

  }

}
