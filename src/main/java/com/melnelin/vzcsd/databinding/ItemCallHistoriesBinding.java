/*
 * Wraps the item_call_histories row layout and keeps direct references to its eleven required
 * child views, so callers can fill the row without repeated lookups. Callers either inflate the
 * layout through one of the inflate overloads, which end in bind, or hand an already inflated root
 * to bind. bind resolves every child by id and builds a binding only when all of them are present,
 * so every public field is non-null on any instance.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.view.CirImageView;

/**
 * Instances come only from bind through the private constructor, so each field is a final view
 * fixed for the life of the binding.
 */
public final class ItemCallHistoriesBinding implements ViewBinding {
  /**
   * The layout's top-level view, kept private and reached through getRoot from the ViewBinding
   * interface.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView heartType;

  @NonNull
  public final ImageView inVip;

  @NonNull
  public final ImageView ivCallSound;

  @NonNull
  public final ImageView ivCallVideo;

  @NonNull
  public final CirImageView ivHead;

  @NonNull
  public final ImageView ivHeadBg;

  @NonNull
  public final RecyclerView rvComment;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTime;

  /**
   * Only stores views that bind has already found and checked for null.
   */
  private ItemCallHistoriesBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView heartType, @NonNull ImageView inVip, @NonNull ImageView ivCallSound,
      @NonNull ImageView ivCallVideo, @NonNull CirImageView ivHead, @NonNull ImageView ivHeadBg,
      @NonNull RecyclerView rvComment, @NonNull TextView tvNickname, @NonNull TextView tvSex,
      @NonNull TextView tvState, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.heartType = heartType;
    this.inVip = inVip;
    this.ivCallSound = ivCallSound;
    this.ivCallVideo = ivCallVideo;
    this.ivHead = ivHead;
    this.ivHeadBg = ivHeadBg;
    this.rvComment = rvComment;
    this.tvNickname = tvNickname;
    this.tvSex = tvSex;
    this.tvState = tvState;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCallHistoriesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and stays
    // detached; the caller must add it wherever it belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCallHistoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false makes LayoutInflater use parent only to build
    // matching layout params for the root. Attaching is done separately below, so inflate returns
    // the row's own root rather than the parent.
    View root = inflater.inflate(R.layout.item_call_histories, parent, false);
    // When attachToParent is true, the inflated root is added as the last child of parent, so this
    // path needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Resolves the children of the newly inflated tree; a layout missing any required id fails
    // here.
    return bind(root);
  }

  @NonNull
  public static ItemCallHistoriesBinding bind(@NonNull View rootView) {
    // On a missing child view, breaks out of the block with its id in id.
    int id;
    missingId: {
      // Views are looked up in a fixed order, and id is set before each lookup, so the exception
      // names the first missing id in this order. For example, if both iv_head and tv_time are
      // absent, only iv_head is reported.
      id = R.id.heart_type;
      TextView heartType = ViewBindings.findChildViewById(rootView, id);
      if (heartType == null) {
        break missingId;
      }

      id = R.id.in_vip;
      ImageView inVip = ViewBindings.findChildViewById(rootView, id);
      if (inVip == null) {
        break missingId;
      }

      id = R.id.iv_call_sound;
      ImageView ivCallSound = ViewBindings.findChildViewById(rootView, id);
      if (ivCallSound == null) {
        break missingId;
      }

      id = R.id.iv_call_video;
      ImageView ivCallVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivCallVideo == null) {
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

      id = R.id.rv_comment;
      RecyclerView rvComment = ViewBindings.findChildViewById(rootView, id);
      if (rvComment == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      TextView tvSex = ViewBindings.findChildViewById(rootView, id);
      if (tvSex == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed; the cast requires the layout root to be a
      // ConstraintLayout, otherwise a ClassCastException is thrown.
      return new ItemCallHistoriesBinding((ConstraintLayout) rootView, heartType, inVip,
          ivCallSound, ivCallVideo, ivHead, ivHeadBg, rvComment, tvNickname, tvSex, tvState,
          tvTime);
    }
    // getResourceName turns the integer id into its full resource name for a readable message, and
    // the failure is reported as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
