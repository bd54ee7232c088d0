/*
 * Binds the activity_publish layout: three child views by id, one of them the app's own
 * RoundTextView, under a ConstraintLayout root. Both inflate overloads end in bind, which resolves
 * the ids in order and builds the instance or throws and names the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.view.RoundTextView;

public final class ActivityPublishBinding implements ViewBinding {
  /**
   * bind casts its argument to ConstraintLayout only after the three lookups succeed, so another
   * root type throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RoundTextView tvPublish;

  @NonNull
  public final TextView tvTitle;

  private ActivityPublishBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull RoundTextView tvPublish, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvPublish = tvPublish;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPublishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root comes back, and attaching happens only through
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_publish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPublishBinding bind(@NonNull View rootView) {
    // Stops at the first missing view so that its id can be reported.
    int id;
    // Example: with iv_back and tv_publish found but tv_title absent, the break leaves id equal to
    // R.id.tv_title, and the message names tv_title.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_publish;
      // The view found under tv_publish must be a RoundTextView; a plain TextView there fails the
      // cast with ClassCastException, not with the missing-view message.
      RoundTextView tvPublish = ViewBindings.findChildViewById(rootView, id);
      if (tvPublish == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityPublishBinding((ConstraintLayout) rootView, ivBack, tvPublish, tvTitle);
    }
    // Reached only through a break, with id holding the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
