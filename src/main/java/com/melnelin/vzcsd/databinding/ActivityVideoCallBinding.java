/*
 * Binds the activity_video_call layout: its ConstraintLayout root, which is exposed both as
 * getRoot and as clRoot, and six descendants typed as a FrameLayout, an ImageView, a BaseDragView,
 * an SVGAImageView, an AutoPollRecyclerView and a TextView. The inflate overloads inflate the
 * layout detached, attach it to a parent only on request, and delegate to bind. Bind searches for
 * the six ids in a fixed order. The first id not found among the root's descendants is reported in
 * a NullPointerException, and no binding is returned.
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
import com.melnelin.vzcsd.view.AutoPollRecyclerView;
import com.melnelin.vzcsd.view.DragView.BaseDragView;
import com.opensource.svgaplayer.SVGAImageView;

public final class ActivityVideoCallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView. Bind takes it from the root by cast rather than by lookup,
   * because the id search covers only descendants.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final FrameLayout flBig;

  @NonNull
  public final ImageView ivNormalGift;

  @NonNull
  public final BaseDragView layoutSmall;

  @NonNull
  public final SVGAImageView layoutSvga;

  @NonNull
  public final AutoPollRecyclerView rvTopNote;

  @NonNull
  public final TextView tvYellowNote;

  private ActivityVideoCallBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull FrameLayout flBig, @NonNull ImageView ivNormalGift,
      @NonNull BaseDragView layoutSmall, @NonNull SVGAImageView layoutSvga,
      @NonNull AutoPollRecyclerView rvTopNote, @NonNull TextView tvYellowNote) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.flBig = flBig;
    this.ivNormalGift = ivNormalGift;
    this.layoutSmall = layoutSmall;
    this.layoutSvga = layoutSvga;
    this.rvTopNote = rvTopNote;
    this.tvYellowNote = tvYellowNote;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoCallBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without parent-derived layout params; the caller places
    // getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the returned view is the layout's own root rather than the parent,
    // which the casts in bind depend on.
    View root = inflater.inflate(R.layout.activity_video_call, parent, false);
    // A true flag needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoCallBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first missing view for the error message.
    int id;
    missingId: {
      // This cast runs before any lookup and with no id recorded, so a root that is not a
      // ConstraintLayout fails with ClassCastException before a missing child can be reported.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      // The lookup order decides the reported id: if both layout_small and tv_yellow_note are
      // missing, the message names layout_small.
      id = R.id.fl_big;
      FrameLayout flBig = ViewBindings.findChildViewById(rootView, id);
      if (flBig == null) {
        break missingId;
      }

      id = R.id.iv_normal_gift;
      ImageView ivNormalGift = ViewBindings.findChildViewById(rootView, id);
      if (ivNormalGift == null) {
        break missingId;
      }

      id = R.id.layout_small;
      BaseDragView layoutSmall = ViewBindings.findChildViewById(rootView, id);
      if (layoutSmall == null) {
        break missingId;
      }

      id = R.id.layout_svga;
      SVGAImageView layoutSvga = ViewBindings.findChildViewById(rootView, id);
      if (layoutSvga == null) {
        break missingId;
      }

      id = R.id.rv_top_note;
      AutoPollRecyclerView rvTopNote = ViewBindings.findChildViewById(rootView, id);
      if (rvTopNote == null) {
        break missingId;
      }

      id = R.id.tv_yellow_note;
      TextView tvYellowNote = ViewBindings.findChildViewById(rootView, id);
      if (tvYellowNote == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as clRoot, so both references point to one view.
      return new ActivityVideoCallBinding((ConstraintLayout) rootView, clRoot, flBig, ivNormalGift,
          layoutSmall, layoutSvga, rvTopNote, tvYellowNote);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only when a lookup returned null, with id still holding the id that failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
