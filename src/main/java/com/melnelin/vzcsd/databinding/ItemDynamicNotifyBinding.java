/*
 * Wraps the item_dynamic_notify row, a ConstraintLayout root with ten required child views, in an
 * object that exposes each view as a typed final field. inflate builds the layout and hands its
 * root to bind. bind looks up fl_right, iv_head, iv_type_img, iv_type_video, ll_voice, tv_name,
 * tv_note, tv_time, tv_type_text and tv_voice_time in that order, and returns a filled instance
 * only when all of them are present. Otherwise it throws NullPointerException naming the first
 * absent id, so callers never receive a binding with a null field.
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

public final class ItemDynamicNotifyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flRight;

  @NonNull
  public final CirImageView ivHead;

  @NonNull
  public final ImageView ivTypeImg;

  @NonNull
  public final ImageView ivTypeVideo;

  @NonNull
  public final LinearLayout llVoice;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTypeText;

  @NonNull
  public final TextView tvVoiceTime;

  /**
   * Private; bind is its only caller and passes views it has already found, in this parameter
   * order.
   */
  private ItemDynamicNotifyBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flRight, @NonNull CirImageView ivHead, @NonNull ImageView ivTypeImg,
      @NonNull ImageView ivTypeVideo, @NonNull LinearLayout llVoice, @NonNull TextView tvName,
      @NonNull TextView tvNote, @NonNull TextView tvTime, @NonNull TextView tvTypeText,
      @NonNull TextView tvVoiceTime) {
    this.rootView = rootView;
    this.flRight = flRight;
    this.ivHead = ivHead;
    this.ivTypeImg = ivTypeImg;
    this.ivTypeVideo = ivTypeVideo;
    this.llVoice = llVoice;
    this.tvName = tvName;
    this.tvNote = tvNote;
    this.tvTime = tvTime;
    this.tvTypeText = tvTypeText;
    this.tvVoiceTime = tvVoiceTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached and with no parent, so the root has no container LayoutParams until the
   * caller adds it.
   */
  @NonNull
  public static ItemDynamicNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDynamicNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only to derive LayoutParams; attachToRoot stays false so that the add, if
    // any, happens below.
    View root = inflater.inflate(R.layout.item_dynamic_notify, parent, false);
    // Needs a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // The inflated root, not parent, becomes the binding's root.
    return bind(root);
  }

  /**
   * Resolves the ten views in order; the first null lookup jumps past the return to the error
   * path.
   */
  @NonNull
  public static ItemDynamicNotifyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.fl_right;
      FrameLayout flRight = ViewBindings.findChildViewById(rootView, id);
      if (flRight == null) {
        break missingId;
      }

      id = R.id.iv_head;
      CirImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_type_img;
      ImageView ivTypeImg = ViewBindings.findChildViewById(rootView, id);
      if (ivTypeImg == null) {
        break missingId;
      }

      id = R.id.iv_type_video;
      ImageView ivTypeVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivTypeVideo == null) {
        break missingId;
      }

      // A LinearLayout here, stored directly as a view rather than through a nested binding.
      id = R.id.ll_voice;
      LinearLayout llVoice = ViewBindings.findChildViewById(rootView, id);
      if (llVoice == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_note;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_type_text;
      TextView tvTypeText = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeText == null) {
        break missingId;
      }

      id = R.id.tv_voice_time;
      TextView tvVoiceTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceTime == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout, even when every
      // child was found.
      return new ItemDynamicNotifyBinding((ConstraintLayout) rootView, flRight, ivHead, ivTypeImg,
          ivTypeVideo, llVoice, tvName, tvNote, tvTime, tvTypeText, tvVoiceTime);
    }
    // Reports the full resource name of the first missing view, for example
    // com.melnelin.vzcsd:id/fl_right.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing at bind time keeps the @NonNull promise of each field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
