/*
 * Binds the dialog_task_done layout: an ImageView, an SVGAImageView, two TextViews and the
 * viewMain LinearLayout under a ConstraintLayout root. Callers reach these views through final
 * fields filled once by bind, which both inflate overloads call. bind refuses to build the object
 * if any of the five children is absent.
 */
package com.melnelin.vzcsd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnelin.vzcsd.R;
import com.opensource.svgaplayer.SVGAImageView;

public final class DialogTaskDoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final SVGAImageView svgOpen;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LinearLayout viewMain;

  private DialogTaskDoneBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
      @NonNull SVGAImageView svgOpen, @NonNull TextView tvContent, @NonNull TextView tvTitle,
      @NonNull LinearLayout viewMain) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.svgOpen = svgOpen;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.viewMain = viewMain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout that bind received, without needing a cast.
    return rootView;
  }

  @NonNull
  public static DialogTaskDoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTaskDoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call so that the returned view is this layout's root,
    // the view bind must search.
    View root = inflater.inflate(R.layout.dialog_task_done, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTaskDoneBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Five lookups in field order; the first null ends the block, so a missing svg_open is
    // reported even if tv_title is missing too.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.svg_open;
      // Typed as SVGAImageView, so a view with this id of another class fails with
      // ClassCastException at this assignment.
      SVGAImageView svgOpen = ViewBindings.findChildViewById(rootView, id);
      if (svgOpen == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_main;
      LinearLayout viewMain = ViewBindings.findChildViewById(rootView, id);
      if (viewMain == null) {
        break missingId;
      }

      // Throws ClassCastException when the root view is not a ConstraintLayout.
      return new DialogTaskDoneBinding((ConstraintLayout) rootView, ivClose, svgOpen, tvContent,
          tvTitle, viewMain);
    }
    // Example: if view_main is missing, id holds R.id.view_main and the message ends with a name
    // of the form package:id/view_main.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
