/*
 * Holds typed references to the views of the activity_video_coming layout. The static inflate
 * methods build the view tree and hand its root to bind, which looks up each required child by id
 * and passes them all to the private constructor. Because the constructor is private, every
 * instance comes from bind, so every public field is set to a view found under the same root.
 * Binding stops at the first id that is not found and throws, so a caller never receives a partly
 * filled object.
 */
package com.melnelin.vzcsd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.view.CirImageView;

public final class ActivityVideoComingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCloseVideo;

  @NonNull
  public final CirImageView ivHead;

  @NonNull
  public final FrameLayout localVideoCall;

  @NonNull
  public final TextView tvAccept;

  @NonNull
  public final TextView tvFromHeart;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNoOpenColor;

  @NonNull
  public final TextView tvStop;

  @NonNull
  public final TextView tvTip;

  /**
   * Reached only from bind, after every lookup has returned a non-null view, which is what lets
   * each field be final and non-null.
   */
  private ActivityVideoComingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCloseVideo, @NonNull CirImageView ivHead,
      @NonNull FrameLayout localVideoCall, @NonNull TextView tvAccept,
      @NonNull TextView tvFromHeart, @NonNull TextView tvName, @NonNull TextView tvNoOpenColor,
      @NonNull TextView tvStop, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.ivCloseVideo = ivCloseVideo;
    this.ivHead = ivHead;
    this.localVideoCall = localVideoCall;
    this.tvAccept = tvAccept;
    this.tvFromHeart = tvFromHeart;
    this.tvName = tvName;
    this.tvNoOpenColor = tvNoOpenColor;
    this.tvStop = tvStop;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoComingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToRoot false. When parent is given, it only lets the
   * inflater build layout parameters for the root, and the view is added by hand afterwards.
   * Passing attachToParent true with a null parent fails at parent.addView.
   */
  @NonNull
  public static ActivityVideoComingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_video_coming, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoComingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labeled block ends in a return when every view is found. Any break lands below the block
    // with id still holding the lookup that failed, for example R.id.tv_name if the first five
    // views were found.
    missingId: {
      id = R.id.iv_close_video;
      ImageView ivCloseVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseVideo == null) {
        break missingId;
      }

      id = R.id.iv_head;
      CirImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.local_video_call;
      FrameLayout localVideoCall = ViewBindings.findChildViewById(rootView, id);
      if (localVideoCall == null) {
        break missingId;
      }

      id = R.id.tv_accept;
      TextView tvAccept = ViewBindings.findChildViewById(rootView, id);
      if (tvAccept == null) {
        break missingId;
      }

      id = R.id.tv_from_heart;
      TextView tvFromHeart = ViewBindings.findChildViewById(rootView, id);
      if (tvFromHeart == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_no_open_color;
      TextView tvNoOpenColor = ViewBindings.findChildViewById(rootView, id);
      if (tvNoOpenColor == null) {
        break missingId;
      }

      id = R.id.tv_stop;
      TextView tvStop = ViewBindings.findChildViewById(rootView, id);
      if (tvStop == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout; a view of another type
      // passed to bind throws ClassCastException here.
      return new ActivityVideoComingBinding((ConstraintLayout) rootView, ivCloseVideo, ivHead,
          localVideoCall, tvAccept, tvFromHeart, tvName, tvNoOpenColor, tvStop, tvTip);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message names
    // the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
