/*
 * Holds typed references to the views of the item_dynamic_new row layout, so callers reach them as
 * fields instead of by id lookups. Both inflate methods build the layout from
 * R.layout.item_dynamic_new and pass its root to bind. bind looks up each required view in a fixed
 * order and either returns a filled instance or throws NullPointerException naming the first id it
 * could not find. The voice area at ll_voice is wrapped in its own VoiceStartProgressBinding
 * instead of being kept as a plain view. Every field is final and set once, in the private
 * constructor.
 */
package com.melnelin.vzcsd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.view.CirImageView;
import com.melnelin.vzcsd.view.MyTextView;
import com.melnelin.vzcsd.view.RoundedImagSquareView;
import com.melnelin.vzcsd.view.SmallGSYVideoPlayer;
import com.ctetin.expandabletextviewlibrary.ExpandableTextView;

import net.center.blurview.ShapeBlurView;

public final class ItemDynamicNewBinding implements ViewBinding {
  /**
   * Root of the row; bind supplies it by casting the view it was given, and getRoot returns it
   * unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeBlurView burIm;

  @NonNull
  public final FrameLayout flHead;

  @NonNull
  public final TextView imIsLock;

  @NonNull
  public final RoundedImagSquareView ivFive;

  @NonNull
  public final RoundedImagSquareView ivFour;

  @NonNull
  public final CirImageView ivHead;

  @NonNull
  public final ImageView ivHeadBg;

  @NonNull
  public final RoundedImagSquareView ivOne;

  @NonNull
  public final ImageView ivRealName;

  @NonNull
  public final RoundedImagSquareView ivSix;

  @NonNull
  public final RoundedImagSquareView ivThree;

  @NonNull
  public final RoundedImagSquareView ivTwo;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final LinearLayout layoutIsLock;

  @NonNull
  public final LinearLayout llCenter;

  @NonNull
  public final LinearLayout llImageOne;

  @NonNull
  public final LinearLayout llImageTwo;

  @NonNull
  public final MyTextView llOnline;

  @NonNull
  public final LinearLayout llSign;

  /**
   * Holds a binding rather than a View, so the views inside the ll_voice area are reached through
   * this object's own fields.
   */
  @NonNull
  public final VoiceStartProgressBinding llVoice;

  @NonNull
  public final ImageView more;

  @NonNull
  public final TextView photoPrice;

  @NonNull
  public final SmallGSYVideoPlayer player;

  @NonNull
  public final TextView tvAttention;

  @NonNull
  public final ExpandableTextView tvContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPinglun;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvSign;

  @NonNull
  public final TextView tvSignTime;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvZan;

  @NonNull
  public final ImageView viewChatAccost;

  @NonNull
  public final LinearLayout viewOption;

  /**
   * Private, so instances come only from bind, which has already found every argument; the
   * constructor just stores each reference in the field of the same name.
   */
  private ItemDynamicNewBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeBlurView burIm,
      @NonNull FrameLayout flHead, @NonNull TextView imIsLock, @NonNull RoundedImagSquareView ivFive,
      @NonNull RoundedImagSquareView ivFour, @NonNull CirImageView ivHead,
      @NonNull ImageView ivHeadBg, @NonNull RoundedImagSquareView ivOne,
      @NonNull ImageView ivRealName, @NonNull RoundedImagSquareView ivSix,
      @NonNull RoundedImagSquareView ivThree, @NonNull RoundedImagSquareView ivTwo,
      @NonNull ImageView ivVip, @NonNull LinearLayout layoutIsLock, @NonNull LinearLayout llCenter,
      @NonNull LinearLayout llImageOne, @NonNull LinearLayout llImageTwo,
      @NonNull MyTextView llOnline, @NonNull LinearLayout llSign, @NonNull VoiceStartProgressBinding llVoice,
      @NonNull ImageView more, @NonNull TextView photoPrice, @NonNull SmallGSYVideoPlayer player,
      @NonNull TextView tvAttention, @NonNull ExpandableTextView tvContent,
      @NonNull TextView tvName, @NonNull TextView tvPinglun, @NonNull TextView tvSex,
      @NonNull TextView tvSign, @NonNull TextView tvSignTime, @NonNull TextView tvStatus,
      @NonNull TextView tvTime, @NonNull TextView tvZan, @NonNull ImageView viewChatAccost,
      @NonNull LinearLayout viewOption) {
    // No null checks are needed here, since the only caller has already rejected every null
    // lookup.
    this.rootView = rootView;
    this.burIm = burIm;
    this.flHead = flHead;
    this.imIsLock = imIsLock;
    this.ivFive = ivFive;
    this.ivFour = ivFour;
    this.ivHead = ivHead;
    this.ivHeadBg = ivHeadBg;
    this.ivOne = ivOne;
    this.ivRealName = ivRealName;
    this.ivSix = ivSix;
    this.ivThree = ivThree;
    this.ivTwo = ivTwo;
    this.ivVip = ivVip;
    this.layoutIsLock = layoutIsLock;
    this.llCenter = llCenter;
    this.llImageOne = llImageOne;
    this.llImageTwo = llImageTwo;
    this.llOnline = llOnline;
    this.llSign = llSign;
    this.llVoice = llVoice;
    this.more = more;
    this.photoPrice = photoPrice;
    this.player = player;
    this.tvAttention = tvAttention;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvPinglun = tvPinglun;
    this.tvSex = tvSex;
    this.tvSign = tvSign;
    this.tvSignTime = tvSignTime;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvZan = tvZan;
    this.viewChatAccost = viewChatAccost;
    this.viewOption = viewOption;
  }

  /**
   * Returns the ConstraintLayout itself, a narrower type than the View that ViewBinding declares,
   * so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no LayoutParams from a
   * container and the caller must add it somewhere itself.
   */
  @NonNull
  public static ItemDynamicNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the row and binds it; attachToParent decides only whether the new root is also added
   * to parent.
   */
  @NonNull
  public static ItemDynamicNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets LayoutInflater give the root LayoutParams
    // for that parent's type, but leaves the actual adding to the step below.
    View root = inflater.inflate(R.layout.item_dynamic_new, parent, false);
    // A true attachToParent needs a non-null parent; with null, the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binds the inflated root, not parent, so getRoot is the row itself whether or not it was
    // attached.
    return bind(root);
  }

  /**
   * Checks the required views one after another, from bur_im through view_option, and stops at the
   * first absent one; nothing is stored until all of them have been found, so a failure never
   * leaves a half-filled instance.
   */
  @NonNull
  public static ItemDynamicNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is assigned before every lookup, so at a break it still holds the id that just failed;
    // the only normal way out of the block is the return at its end.
    missingId: {
      id = R.id.bur_im;
      // The view type is inferred from the variable, so a view with this id but of another class
      // fails with ClassCastException rather than yielding null.
      ShapeBlurView burIm = ViewBindings.findChildViewById(rootView, id);
      if (burIm == null) {
        break missingId;
      }

      // Each lookup follows the same pattern of setting id, searching and breaking on null; adding
      // a view means adding such a step, a field, a constructor parameter and a constructor
      // argument, all in matching order.
      id = R.id.fl_head;
      FrameLayout flHead = ViewBindings.findChildViewById(rootView, id);
      if (flHead == null) {
        break missingId;
      }

      id = R.id.im_is_lock;
      TextView imIsLock = ViewBindings.findChildViewById(rootView, id);
      if (imIsLock == null) {
        break missingId;
      }

      id = R.id.iv_five;
      RoundedImagSquareView ivFive = ViewBindings.findChildViewById(rootView, id);
      if (ivFive == null) {
        break missingId;
      }

      id = R.id.iv_four;
      RoundedImagSquareView ivFour = ViewBindings.findChildViewById(rootView, id);
      if (ivFour == null) {
        break missingId;
      }

      id = R.id.iv_head;
      CirImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_head_bg;
      ImageView ivHeadBg = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadBg == null) {
        break missingId;
      }

      id = R.id.iv_one;
      RoundedImagSquareView ivOne = ViewBindings.findChildViewById(rootView, id);
      if (ivOne == null) {
        break missingId;
      }

      id = R.id.iv_real_name;
      ImageView ivRealName = ViewBindings.findChildViewById(rootView, id);
      if (ivRealName == null) {
        break missingId;
      }

      id = R.id.iv_six;
      RoundedImagSquareView ivSix = ViewBindings.findChildViewById(rootView, id);
      if (ivSix == null) {
        break missingId;
      }

      id = R.id.iv_three;
      RoundedImagSquareView ivThree = ViewBindings.findChildViewById(rootView, id);
      if (ivThree == null) {
        break missingId;
      }

      id = R.id.iv_two;
      RoundedImagSquareView ivTwo = ViewBindings.findChildViewById(rootView, id);
      if (ivTwo == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.layout_is_lock;
      LinearLayout layoutIsLock = ViewBindings.findChildViewById(rootView, id);
      if (layoutIsLock == null) {
        break missingId;
      }

      id = R.id.ll_center;
      LinearLayout llCenter = ViewBindings.findChildViewById(rootView, id);
      if (llCenter == null) {
        break missingId;
      }

      id = R.id.ll_image_one;
      LinearLayout llImageOne = ViewBindings.findChildViewById(rootView, id);
      if (llImageOne == null) {
        break missingId;
      }

      id = R.id.ll_image_two;
      LinearLayout llImageTwo = ViewBindings.findChildViewById(rootView, id);
      if (llImageTwo == null) {
        break missingId;
      }

      id = R.id.ll_online;
      MyTextView llOnline = ViewBindings.findChildViewById(rootView, id);
      if (llOnline == null) {
        break missingId;
      }

      id = R.id.ll_sign;
      LinearLayout llSign = ViewBindings.findChildViewById(rootView, id);
      if (llSign == null) {
        break missingId;
      }

      id = R.id.ll_voice;
      // Kept as a plain View here because it only serves as the root handed to
      // VoiceStartProgressBinding.bind below.
      View llVoice = ViewBindings.findChildViewById(rootView, id);
      if (llVoice == null) {
        break missingId;
      }
      // Wraps the ll_voice view in its own binding, which the constructor stores as llVoice in
      // place of the raw view.
      VoiceStartProgressBinding binding_llVoice = VoiceStartProgressBinding.bind(llVoice);

      id = R.id.more;
      ImageView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.photo_price;
      TextView photoPrice = ViewBindings.findChildViewById(rootView, id);
      if (photoPrice == null) {
        break missingId;
      }

      id = R.id.player;
      SmallGSYVideoPlayer player = ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }

      id = R.id.tv_attention;
      TextView tvAttention = ViewBindings.findChildViewById(rootView, id);
      if (tvAttention == null) {
        break missingId;
      }

      id = R.id.tv_content;
      ExpandableTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_pinglun;
      TextView tvPinglun = ViewBindings.findChildViewById(rootView, id);
      if (tvPinglun == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      TextView tvSex = ViewBindings.findChildViewById(rootView, id);
      if (tvSex == null) {
        break missingId;
      }

      id = R.id.tv_sign;
      TextView tvSign = ViewBindings.findChildViewById(rootView, id);
      if (tvSign == null) {
        break missingId;
      }

      id = R.id.tv_sign_time;
      TextView tvSignTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSignTime == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_zan;
      TextView tvZan = ViewBindings.findChildViewById(rootView, id);
      if (tvZan == null) {
        break missingId;
      }

      id = R.id.view_chat_accost;
      ImageView viewChatAccost = ViewBindings.findChildViewById(rootView, id);
      if (viewChatAccost == null) {
        break missingId;
      }

      id = R.id.view_option;
      LinearLayout viewOption = ViewBindings.findChildViewById(rootView, id);
      if (viewOption == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here, after every lookup has succeeded. Arguments must follow the
      // constructor's order, because many share a type and would be swapped without any error.
      return new ItemDynamicNewBinding((ConstraintLayout) rootView, burIm, flHead, imIsLock,
          ivFive, ivFour, ivHead, ivHeadBg, ivOne, ivRealName, ivSix, ivThree, ivTwo, ivVip,
          layoutIsLock, llCenter, llImageOne, llImageTwo, llOnline, llSign, binding_llVoice, more,
          photoPrice, player, tvAttention, tvContent, tvName, tvPinglun, tvSex, tvSign, tvSignTime,
          tvStatus, tvTime, tvZan, viewChatAccost, viewOption);
    }
    // Turns the numeric id into its full resource name for the message, for example
    // com.melnelin.vzcsd:id/bur_im when bur_im is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here, at bind time, keeps the @NonNull promise on every field: a returned binding
    // never holds a null view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
