/*
 * Holds direct references to the views of the dialog_daily_task layout, so callers need not look
 * them up by id. Both inflate methods build the view tree and pass its top view to bind. bind
 * resolves the iv_close image, the layout_top bar and the list once, and fails at once if any of
 * them is absent.
 */
package com.melnelin.vzcsd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.view.RoundRelativeLayout;

public final class DialogDailyTaskBinding implements ViewBinding {
  @NonNull
  private final RoundRelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RelativeLayout layoutTop;

  @NonNull
  public final RecyclerView recyclerView;

  private DialogDailyTaskBinding(@NonNull RoundRelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull RelativeLayout layoutTop, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.layoutTop = layoutTop;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RoundRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDailyTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDailyTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    View root = inflater.inflate(R.layout.dialog_daily_task, parent, false);
    // A true attachToRoot needs a non-null parent, because addView is called on it. The inflater
    // itself is always told not to attach, so the parent only supplies layout params.
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDailyTaskBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id to report it by name.
    int id;
    missingId: {
      // id is set before each lookup so that, on a break, it holds the child that failed. Lookups
      // run in field order: if iv_close and recyclerView are both absent, only iv_close is
      // reported.
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.layout_top;
      RelativeLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a RoundRelativeLayout. Any other root type
      // throws ClassCastException here, after all the children were found.
      return new DialogDailyTaskBinding((RoundRelativeLayout) rootView, ivClose, layoutTop,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
