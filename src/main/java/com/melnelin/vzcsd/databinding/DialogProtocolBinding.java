/*
 * Gives typed access to the views of the dialog_protocol layout: a LinearLayout root with a
 * ScrollView and three TextViews. Instances come only from bind, reached directly or through the
 * inflate overloads, and each field is final and non-null once built. The lookup order in bind
 * decides which child is named when several are missing.
 */
package com.melnelin.vzcsd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnelin.vzcsd.R;

public final class DialogProtocolBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvContent;

  private DialogProtocolBinding(@NonNull LinearLayout rootView, @NonNull ScrollView scroll,
      @NonNull TextView tvAgree, @NonNull TextView tvCancel, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.scroll = scroll;
    this.tvAgree = tvAgree;
    this.tvCancel = tvCancel;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProtocolBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree; the caller adds getRoot() to a window or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProtocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so it returns the inflated root, not parent; a true attachToParent
    // is honoured by the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_protocol, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProtocolBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its resource name.
    int id;
    missingId: {
      id = R.id.scroll;
      // findChildViewById searches the views beneath rootView, so these ids must sit on
      // descendants of the root, not on the root itself.
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.tv_agree;
      TextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The cast runs only after all four lookups succeed, so a layout whose root is not a
      // LinearLayout throws ClassCastException here rather than the missing-view exception.
      return new DialogProtocolBinding((LinearLayout) rootView, scroll, tvAgree, tvCancel,
          tvContent);
    }
    // Reached only by a break, when id equals the lookup that failed; if scroll and tv_agree exist
    // but tv_cancel does not, tv_cancel is named and tv_content is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
