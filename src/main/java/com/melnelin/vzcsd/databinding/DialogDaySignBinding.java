/*
 * Binds the dialog_day_sign layout, a ConstraintLayout holding a RecyclerView, four text views,
 * two ImageViews, a LinearLayout and three plain Views. inflate produces the tree, and bind
 * resolves all ten children by id in a fixed order before any binding object exists, so a returned
 * instance never holds a null view. Callers reach the children through the public final fields and
 * the root through getRoot.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnelin.vzcsd.R;

public final class DialogDaySignBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so only View methods are available without a cast; the same holds for
   * headView and view.
   */
  @NonNull
  public final View bg;

  @NonNull
  public final ImageView head;

  @NonNull
  public final View headView;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final LinearLayout llt;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView toRedPack;

  @NonNull
  public final TextView tvSign;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View view;

  /**
   * Private: instances come only from bind, which supplies every argument after checking it for
   * null.
   */
  private DialogDaySignBinding(@NonNull ConstraintLayout rootView, @NonNull View bg,
      @NonNull ImageView head, @NonNull View headView, @NonNull ImageView ivDel,
      @NonNull LinearLayout llt, @NonNull RecyclerView rvList, @NonNull TextView toRedPack,
      @NonNull TextView tvSign, @NonNull TextView tvTitle, @NonNull View view) {
    this.rootView = rootView;
    this.bg = bg;
    this.head = head;
    this.headView = headView;
    this.ivDel = ivDel;
    this.llt = llt;
    this.rvList = rvList;
    this.toRedPack = toRedPack;
    this.tvSign = tvSign;
    this.tvTitle = tvTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDaySignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * inflate(inflater) delegates here with a null parent and false, which gives a detached root
   * whose layout params are not resolved against any parent.
   */
  @NonNull
  public static DialogDaySignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    View root = inflater.inflate(R.layout.dialog_day_sign, parent, false);
    // A true attachToRoot needs a non-null parent; addView then appends the root as the parent's
    // last child.
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDaySignBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id to report it by name.
    int id;
    missingId: {
      // All ten lookups share one id variable, and a break at any of them leaves id set to that
      // child. For example, if rv_list is missing after bg through llt are found, the error
      // reports rv_list.
      id = R.id.bg;
      View bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.head;
      ImageView head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }

      id = R.id.head_view;
      View headView = ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.iv_del;
      ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.llt;
      LinearLayout llt = ViewBindings.findChildViewById(rootView, id);
      if (llt == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.to_red_pack;
      TextView toRedPack = ViewBindings.findChildViewById(rootView, id);
      if (toRedPack == null) {
        break missingId;
      }

      id = R.id.tv_sign;
      TextView tvSign = ViewBindings.findChildViewById(rootView, id);
      if (tvSign == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The cast throws ClassCastException if the
      // layout's top element is not a ConstraintLayout.
      return new DialogDaySignBinding((ConstraintLayout) rootView, bg, head, headView, ivDel, llt,
          rvList, toRedPack, tvSign, tvTitle, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
