/*
 * Binds the dialog_prohibit_user layout to typed fields: a LinearLayout root holding one ImageView
 * and two TextViews. Both inflate overloads end in bind, and bind can also be called on a tree
 * inflated elsewhere. bind finds each child by id in a fixed order and builds the instance only
 * when all three exist, so every field of a returned instance is non-null and fixed for its life.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnelin.vzcsd.R;

public final class DialogProhibitUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvKefu;

  @NonNull
  public final TextView tvTips;

  private DialogProhibitUserBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull TextView tvKefu, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvKefu = tvKefu;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProhibitUserBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so layout_
    // attributes on the layout's root are not applied until the caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProhibitUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the inflater returns the layout's own root rather than
    // parent, which is the view bind needs; attaching is done by hand below.
    View root = inflater.inflate(R.layout.dialog_prohibit_user, parent, false);
    if (attachToParent) {
      // parent is used directly here, so attachToParent may only be true when parent is non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProhibitUserBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its resource name.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_kefu;
      TextView tvKefu = ViewBindings.findChildViewById(rootView, id);
      if (tvKefu == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      return new DialogProhibitUserBinding((LinearLayout) rootView, ivClose, tvKefu, tvTips);
    }
    // id still holds the last id tried, so the message names the first missing child: with
    // iv_close found and tv_kefu absent, the text ends with the full resource name of tv_kefu.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
