/*
 * Binds the dialog_task_reward_receiver layout, whose ConstraintLayout root holds an ImageView, a
 * TextView, a MyTextView and the viewMain LinearLayout. Both inflate overloads delegate to bind,
 * which looks each child up once and only then calls the private constructor, so all four fields
 * are set and final.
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
import com.melnelin.vzcsd.view.MyTextView;

public final class DialogTaskRewardReceiverBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final MyTextView tvConfirm;

  @NonNull
  public final LinearLayout viewMain;

  private DialogTaskRewardReceiverBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull TextView tvCoin, @NonNull MyTextView tvConfirm,
      @NonNull LinearLayout viewMain) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvCoin = tvCoin;
    this.tvConfirm = tvConfirm;
    this.viewMain = viewMain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Same ConstraintLayout object bind was given.
    return rootView;
  }

  @NonNull
  public static DialogTaskRewardReceiverBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTaskRewardReceiverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_task_reward_receiver, parent, false);
    if (attachToParent) {
      // Only reached with attachToParent true, which needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTaskRewardReceiverBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_coin;
      TextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      // Assigning to MyTextView means a tv_confirm view of some other class fails here with
      // ClassCastException instead of reaching the null check.
      MyTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.view_main;
      LinearLayout viewMain = ViewBindings.findChildViewById(rootView, id);
      if (viewMain == null) {
        break missingId;
      }

      // Runs only if all four lookups succeeded; the cast needs a ConstraintLayout root.
      return new DialogTaskRewardReceiverBinding((ConstraintLayout) rootView, ivClose, tvCoin,
          tvConfirm, viewMain);
    }
    // If both tv_coin and tv_confirm are absent, id holds R.id.tv_coin at the break, so only
    // tv_coin is named, as it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
