/*
 * Holds direct references to seventeen child views of the activity_userinfo_detail_top layout and
 * to its ConstraintLayout root, so callers can reach them without looking them up again. Both
 * inflate overloads end in bind. Bind searches the root's descendants by id in a fixed order and
 * passes every result to the private constructor. A binding is built only when every view is
 * found; otherwise the first absent id becomes the message of a NullPointerException. The fields
 * are final and set once, so a binding always refers to the views of the one tree it was built
 * from.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.view.LineWaveVoiceView;
import com.youth.banner.Banner;

public final class ActivityUserinfoDetailTopBinding implements ViewBinding {
  /**
   * The layout's root, exposed only through getRoot so that the ViewBinding contract returns it
   * already typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner banner;

  /**
   * A ConstraintLayout Group is a helper rather than a visible widget; setting its visibility
   * applies to every view it references in the layout.
   */
  @NonNull
  public final Group gpVoice;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivOnline;

  @NonNull
  public final ImageView ivVoiceBg;

  @NonNull
  public final LineWaveVoiceView lvv;

  @NonNull
  public final TextView tvAttention;

  @NonNull
  public final TextView tvFansCount;

  @NonNull
  public final TextView tvHaoqi;

  @NonNull
  public final TextView tvMeili;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvMoneyU;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvUsername;

  @NonNull
  public final TextView tvVoiceTime;

  @NonNull
  public final TextView tvXing;

  /**
   * Private so that instances come only from bind, which has already checked each argument for
   * null.
   */
  private ActivityUserinfoDetailTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull Banner banner, @NonNull Group gpVoice, @NonNull ImageView ivBack,
      @NonNull ImageView ivMore, @NonNull ImageView ivOnline, @NonNull ImageView ivVoiceBg,
      @NonNull LineWaveVoiceView lvv, @NonNull TextView tvAttention, @NonNull TextView tvFansCount,
      @NonNull TextView tvHaoqi, @NonNull TextView tvMeili, @NonNull TextView tvMoney,
      @NonNull TextView tvMoneyU, @NonNull TextView tvSex, @NonNull TextView tvUsername,
      @NonNull TextView tvVoiceTime, @NonNull TextView tvXing) {
    this.rootView = rootView;
    this.banner = banner;
    this.gpVoice = gpVoice;
    this.ivBack = ivBack;
    this.ivMore = ivMore;
    this.ivOnline = ivOnline;
    this.ivVoiceBg = ivVoiceBg;
    this.lvv = lvv;
    this.tvAttention = tvAttention;
    this.tvFansCount = tvFansCount;
    this.tvHaoqi = tvHaoqi;
    this.tvMeili = tvMeili;
    this.tvMoney = tvMoney;
    this.tvMoneyU = tvMoneyU;
    this.tvSex = tvSex;
    this.tvUsername = tvUsername;
    this.tvVoiceTime = tvVoiceTime;
    this.tvXing = tvXing;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserinfoDetailTopBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a container and stays detached, so
    // the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserinfoDetailTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here while still giving the parent lets the parent build the root's layout
    // params. It also makes inflate return the layout's own root rather than the parent, which the
    // cast in bind relies on.
    View root = inflater.inflate(R.layout.activity_userinfo_detail_top, parent, false);
    // A true attachToParent needs a non-null parent, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose descendants carry these ids, including one inflated elsewhere. The
   * root must be a ConstraintLayout, or the cast at the return throws ClassCastException, though
   * only after all seventeen lookups have passed.
   */
  @NonNull
  public static ActivityUserinfoDetailTopBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first missing view for the error message.
    int id;
    missingId: {
      // The order of lookups decides which id is reported. If tv_meili and tv_xing are both
      // absent, the search stops at tv_meili and never checks tv_xing.
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.gp_voice;
      Group gpVoice = ViewBindings.findChildViewById(rootView, id);
      if (gpVoice == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_online;
      ImageView ivOnline = ViewBindings.findChildViewById(rootView, id);
      if (ivOnline == null) {
        break missingId;
      }

      id = R.id.iv_voice_bg;
      ImageView ivVoiceBg = ViewBindings.findChildViewById(rootView, id);
      if (ivVoiceBg == null) {
        break missingId;
      }

      id = R.id.lvv;
      LineWaveVoiceView lvv = ViewBindings.findChildViewById(rootView, id);
      if (lvv == null) {
        break missingId;
      }

      id = R.id.tv_attention;
      TextView tvAttention = ViewBindings.findChildViewById(rootView, id);
      if (tvAttention == null) {
        break missingId;
      }

      id = R.id.tv_fans_count;
      TextView tvFansCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFansCount == null) {
        break missingId;
      }

      id = R.id.tv_haoqi;
      TextView tvHaoqi = ViewBindings.findChildViewById(rootView, id);
      if (tvHaoqi == null) {
        break missingId;
      }

      id = R.id.tv_meili;
      TextView tvMeili = ViewBindings.findChildViewById(rootView, id);
      if (tvMeili == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_money_u;
      TextView tvMoneyU = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneyU == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      TextView tvSex = ViewBindings.findChildViewById(rootView, id);
      if (tvSex == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      id = R.id.tv_voice_time;
      TextView tvVoiceTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceTime == null) {
        break missingId;
      }

      id = R.id.tv_xing;
      TextView tvXing = ViewBindings.findChildViewById(rootView, id);
      if (tvXing == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned non-null, which is what lets every public
      // field carry @NonNull.
      return new ActivityUserinfoDetailTopBinding((ConstraintLayout) rootView, banner, gpVoice,
          ivBack, ivMore, ivOnline, ivVoiceBg, lvv, tvAttention, tvFansCount, tvHaoqi, tvMeili,
          tvMoney, tvMoneyU, tvSex, tvUsername, tvVoiceTime, tvXing);
    }
    // This is the full resource name in package:type/entry form, e.g. com.melnelin.vzcsd:id/tv_xing.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here, instead of returning null, makes a layout that lacks a required id fail at
    // bind time rather than on first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
