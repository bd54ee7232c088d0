/*
 * Binds the dialog_sign_success layout, whose ConstraintLayout root holds three ImageViews, the
 * LinearLayout llt and three TextViews. The two inflate overloads create the view tree and
 * delegate to bind, and bind can also be called on a tree inflated elsewhere. Either way the seven
 * children are resolved once and stored in final fields.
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

public final class DialogSignSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView head;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final LinearLayout llt;

  @NonNull
  public final TextView signDay;

  @NonNull
  public final TextView tvInvitate;

  @NonNull
  public final TextView tvNote;

  private DialogSignSuccessBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView head,
      @NonNull ImageView ivDel, @NonNull ImageView ivGift, @NonNull LinearLayout llt,
      @NonNull TextView signDay, @NonNull TextView tvInvitate, @NonNull TextView tvNote) {
    this.rootView = rootView;
    this.head = head;
    this.ivDel = ivDel;
    this.ivGift = ivGift;
    this.llt = llt;
    this.signDay = signDay;
    this.tvInvitate = tvInvitate;
    this.tvNote = tvNote;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout root bind was given, without a cast at the call site.
    return rootView;
  }

  @NonNull
  public static DialogSignSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSignSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false lets the inflater apply the parent's layout params to the root
    // while still returning the root itself, which bind needs to search.
    View root = inflater.inflate(R.layout.dialog_sign_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSignSuccessBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Order matters only for the error: with both head and tv_note missing, the block exits at
    // head, the first check, and tv_note is never looked up.
    missingId: {
      id = R.id.head;
      ImageView head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }

      id = R.id.iv_del;
      ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.iv_gift;
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.llt;
      LinearLayout llt = ViewBindings.findChildViewById(rootView, id);
      if (llt == null) {
        break missingId;
      }

      id = R.id.sign_day;
      TextView signDay = ViewBindings.findChildViewById(rootView, id);
      if (signDay == null) {
        break missingId;
      }

      id = R.id.tv_invitate;
      TextView tvInvitate = ViewBindings.findChildViewById(rootView, id);
      if (tvInvitate == null) {
        break missingId;
      }

      id = R.id.tv_note;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast fails with ClassCastException if
      // the root is not a ConstraintLayout.
      return new DialogSignSuccessBinding((ConstraintLayout) rootView, head, ivDel, ivGift, llt,
          signDay, tvInvitate, tvNote);
    }
    // id is the value set just before the failed lookup, so the exception names exactly that view,
    // e.g. a name ending in id/sign_day.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
