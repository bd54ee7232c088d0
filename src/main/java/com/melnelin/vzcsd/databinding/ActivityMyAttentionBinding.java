/*
 * Wraps the attention layout in one object that holds the root, the back icon and the fragment
 * container. Both inflate paths end in bind, which looks each child up once. If a required child
 * is missing, bind throws instead of returning a partial binding.
 */
package com.melnelin.vzcsd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnelin.vzcsd.R;

/**
 * Binds activity_my_attention, whose root is a LinearLayout: the back icon and the container the list
 * fragment is added to.
 */
public final class ActivityMyAttentionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView ivBack;

  private ActivityMyAttentionBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout container,
      @NonNull ImageView ivBack) {
    this.rootView = rootView;
    this.container = container;
    this.ivBack = ivBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyAttentionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyAttentionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; when attachToParent is true the view is added by hand, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_my_attention, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyAttentionBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error path, while id still
    // holds the id it was searching for.
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // Reaching this return means both lookups found their views. The root must be a
      // LinearLayout, or the cast throws.
      return new ActivityMyAttentionBinding((LinearLayout) rootView, container, ivBack);
    }
    // If container is missing, id is still R.id.container, so the message names that view rather
    // than iv_back.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
