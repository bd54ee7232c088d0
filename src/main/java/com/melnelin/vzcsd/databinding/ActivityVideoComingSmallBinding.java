/*
 * Binds the activity_video_coming_small layout, whose root is a RelativeLayout, to five typed
 * child views. inflate creates the tree and calls bind, and bind checks the ids in a fixed order
 * before building the object through the private constructor. A missing view ends the call with an
 * exception instead of a partial binding.
 */
package com.melnelin.vzcsd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.view.CirImageView;

public final class ActivityVideoComingSmallBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CirImageView ivHead;

  @NonNull
  public final TextView tvAccept;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStop;

  @NonNull
  public final TextView tvTip;

  private ActivityVideoComingSmallBinding(@NonNull RelativeLayout rootView,
      @NonNull CirImageView ivHead, @NonNull TextView tvAccept, @NonNull TextView tvName,
      @NonNull TextView tvStop, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.tvAccept = tvAccept;
    this.tvName = tvName;
    this.tvStop = tvStop;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoComingSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoComingSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view only when asked keeps one path for
    // both cases. It also makes inflate return the layout's own root rather than parent, and that
    // root is what bind needs.
    View root = inflater.inflate(R.layout.activity_video_coming_small, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException
    // before any binding happens.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoComingSmallBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in the order shown and stop at the first null. If both tv_name and tv_tip were
    // absent, only tv_name would be reported, because tv_tip is never looked up.
    missingId: {
      id = R.id.iv_head;
      CirImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.tv_accept;
      TextView tvAccept = ViewBindings.findChildViewById(rootView, id);
      if (tvAccept == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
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

      // The root must be a RelativeLayout; any other root type throws ClassCastException on this
      // cast even when all five children were found.
      return new ActivityVideoComingSmallBinding((RelativeLayout) rootView, ivHead, tvAccept,
          tvName, tvStop, tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
