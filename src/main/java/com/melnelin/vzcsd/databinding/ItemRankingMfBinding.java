/*
 * Binds item_ranking_mf, a CardView root holding sixteen required children. These are image and
 * text views, two video views (a MultiSampleVideo and ExoPlayer's PlayerView), a ConstraintLayout
 * and a plain View. Both inflate overloads build the tree and call bind. bind looks up each ID in
 * a fixed order and builds the binding only when all sixteen are found.
 */
package com.melnelin.vzcsd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.view.MultiSampleVideo;
import com.google.android.exoplayer2.ui.PlayerView;

public final class ItemRankingMfBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the passed view to CardView, so any other root type fails with
   * ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Despite its name, this is a ConstraintLayout found under R.id.cardView, a child of the root.
   * It is not the CardView that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout cardView;

  @NonNull
  public final ImageView iconBg;

  @NonNull
  public final ImageView lineBg;

  /**
   * Holds a MultiSampleVideo. bind assigns the lookup result to this type, so a different view
   * class under R.id.player fails with ClassCastException.
   */
  @NonNull
  public final MultiSampleVideo player;

  /**
   * PlayerView comes from the ExoPlayer UI library. bind only locates it and sets up no player for
   * it.
   */
  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final TextView rankAge;

  @NonNull
  public final ImageView rankDsLt;

  @NonNull
  public final ImageView rankLine;

  @NonNull
  public final TextView rankName;

  @NonNull
  public final ImageView rankSexBg;

  @NonNull
  public final ImageView rankSexIcon;

  @NonNull
  public final TextView rankTitle;

  @NonNull
  public final TextView rankTvLine;

  @NonNull
  public final TextView rankValue;

  @NonNull
  public final ImageView sexBg;

  /**
   * Typed as plain View, so a view of any class under R.id.view1 satisfies bind.
   */
  @NonNull
  public final View view1;

  private ItemRankingMfBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout cardView, @NonNull ImageView iconBg, @NonNull ImageView lineBg,
      @NonNull MultiSampleVideo player, @NonNull PlayerView playerView, @NonNull TextView rankAge,
      @NonNull ImageView rankDsLt, @NonNull ImageView rankLine, @NonNull TextView rankName,
      @NonNull ImageView rankSexBg, @NonNull ImageView rankSexIcon, @NonNull TextView rankTitle,
      @NonNull TextView rankTvLine, @NonNull TextView rankValue, @NonNull ImageView sexBg,
      @NonNull View view1) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.iconBg = iconBg;
    this.lineBg = lineBg;
    this.player = player;
    this.playerView = playerView;
    this.rankAge = rankAge;
    this.rankDsLt = rankDsLt;
    this.rankLine = rankLine;
    this.rankName = rankName;
    this.rankSexBg = rankSexBg;
    this.rankSexIcon = rankSexIcon;
    this.rankTitle = rankTitle;
    this.rankTvLine = rankTvLine;
    this.rankValue = rankValue;
    this.sexBg = sexBg;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRankingMfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRankingMfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. When attachToParent is true, the root is added
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_ranking_mf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRankingMfBinding bind(@NonNull View rootView) {
    int id;
    // Sixteen lookups run in field order, and id tracks the current one, so the first null ends
    // the search. For example, if rank_age and sex_bg are both missing, only rank_age is reported,
    // and the five views found before it are discarded.
    missingId: {
      id = R.id.cardView;
      ConstraintLayout cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.icon_bg;
      ImageView iconBg = ViewBindings.findChildViewById(rootView, id);
      if (iconBg == null) {
        break missingId;
      }

      id = R.id.line_bg;
      ImageView lineBg = ViewBindings.findChildViewById(rootView, id);
      if (lineBg == null) {
        break missingId;
      }

      id = R.id.player;
      MultiSampleVideo player = ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }

      id = R.id.playerView;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.rank_age;
      TextView rankAge = ViewBindings.findChildViewById(rootView, id);
      if (rankAge == null) {
        break missingId;
      }

      id = R.id.rank_ds_lt;
      ImageView rankDsLt = ViewBindings.findChildViewById(rootView, id);
      if (rankDsLt == null) {
        break missingId;
      }

      id = R.id.rank_line;
      ImageView rankLine = ViewBindings.findChildViewById(rootView, id);
      if (rankLine == null) {
        break missingId;
      }

      id = R.id.rank_name;
      TextView rankName = ViewBindings.findChildViewById(rootView, id);
      if (rankName == null) {
        break missingId;
      }

      id = R.id.rank_sex_bg;
      ImageView rankSexBg = ViewBindings.findChildViewById(rootView, id);
      if (rankSexBg == null) {
        break missingId;
      }

      id = R.id.rank_sex_icon;
      ImageView rankSexIcon = ViewBindings.findChildViewById(rootView, id);
      if (rankSexIcon == null) {
        break missingId;
      }

      id = R.id.rank_title;
      TextView rankTitle = ViewBindings.findChildViewById(rootView, id);
      if (rankTitle == null) {
        break missingId;
      }

      id = R.id.rank_tv_line;
      TextView rankTvLine = ViewBindings.findChildViewById(rootView, id);
      if (rankTvLine == null) {
        break missingId;
      }

      id = R.id.rank_value;
      TextView rankValue = ViewBindings.findChildViewById(rootView, id);
      if (rankValue == null) {
        break missingId;
      }

      id = R.id.sex_bg;
      ImageView sexBg = ViewBindings.findChildViewById(rootView, id);
      if (sexBg == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order. Many of them share a type,
      // such as ImageView or TextView, so swapping two would still compile but would put views in
      // the wrong fields.
      return new ItemRankingMfBinding((CardView) rootView, cardView, iconBg, lineBg, player,
          playerView, rankAge, rankDsLt, rankLine, rankName, rankSexBg, rankSexIcon, rankTitle,
          rankTvLine, rankValue, sexBg, view1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name of the ID held in id, which is always the first lookup
    // that returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
