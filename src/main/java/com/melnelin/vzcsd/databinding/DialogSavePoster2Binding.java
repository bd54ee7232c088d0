/*
 * Binds the dialog_save_poster_2 layout to typed fields: a LinearLayout root holding a
 * ConstraintLayout, a FrameLayout, two ImageViews and four TextViews. The inflate overloads
 * inflate detached, attach by hand when asked, and end in bind; bind may also be given an existing
 * tree. bind fetches the eight children in a fixed order and constructs the instance only after
 * all are present, so every field of a returned binding is non-null.
 */
package com.melnelin.vzcsd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnelin.vzcsd.R;

public final class DialogSavePoster2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as ConstraintLayout here, while DialogSavePosterBinding binds the same cl_main id to a
   * LinearLayout; the type depends on which layout was inflated.
   */
  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final FrameLayout flZxing;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvZxing;

  private DialogSavePoster2Binding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clMain, @NonNull FrameLayout flZxing, @NonNull ImageView ivBg,
      @NonNull ImageView ivLogo, @NonNull TextView tvAppName, @NonNull TextView tvNote,
      @NonNull TextView tvSave, @NonNull TextView tvZxing) {
    this.rootView = rootView;
    this.clMain = clMain;
    this.flZxing = flZxing;
    this.ivBg = ivBg;
    this.ivLogo = ivLogo;
    this.tvAppName = tvAppName;
    this.tvNote = tvNote;
    this.tvSave = tvSave;
    this.tvZxing = tvZxing;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSavePoster2Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSavePoster2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps root as the layout's own root instead of parent; the addView below runs only for
    // attachToParent true and needs parent non-null.
    View root = inflater.inflate(R.layout.dialog_save_poster_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSavePoster2Binding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its resource name.
    int id;
    missingId: {
      id = R.id.cl_main;
      // The assignment casts to ConstraintLayout, so if cl_main in this layout is some other view
      // type, ClassCastException is thrown here rather than a missing-view report.
      ConstraintLayout clMain = ViewBindings.findChildViewById(rootView, id);
      if (clMain == null) {
        break missingId;
      }

      id = R.id.fl_zxing;
      FrameLayout flZxing = ViewBindings.findChildViewById(rootView, id);
      if (flZxing == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      // The id name is matched exactly as tv_appName, mixed case included, so the layout must
      // declare it with that spelling.
      id = R.id.tv_appName;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tv_note;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_zxing;
      TextView tvZxing = ViewBindings.findChildViewById(rootView, id);
      if (tvZxing == null) {
        break missingId;
      }

      // Four arguments are TextViews and two ImageViews; swapping same-typed ones still compiles,
      // so the order must follow the constructor.
      return new DialogSavePoster2Binding((LinearLayout) rootView, clMain, flZxing, ivBg, ivLogo,
          tvAppName, tvNote, tvSave, tvZxing);
    }
    // With cl_main, fl_zxing and iv_bg found but iv_logo absent, id is left at iv_logo, so iv_logo
    // is named and the last four ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
