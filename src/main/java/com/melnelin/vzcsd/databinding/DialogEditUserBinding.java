/*
 * Binds the dialog_edit_user layout: a dialog_cancel image, an edit_save text view and the text
 * views tv_add1, tv_ajj1 and tv_ratio under a ConstraintLayout. Its ids and their order match the
 * first, second and fourth to sixth lookups of DialogEditProxyBinding, without syfcbl, yszbl and
 * zfcbl. inflate hands the new tree to bind, which checks every child before any field is set.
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

public final class DialogEditUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView dialogCancel;

  @NonNull
  public final TextView editSave;

  @NonNull
  public final TextView tvAdd1;

  @NonNull
  public final TextView tvAjj1;

  @NonNull
  public final TextView tvRatio;

  private DialogEditUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView dialogCancel, @NonNull TextView editSave, @NonNull TextView tvAdd1,
      @NonNull TextView tvAjj1, @NonNull TextView tvRatio) {
    this.rootView = rootView;
    this.dialogCancel = dialogCancel;
    this.editSave = editSave;
    this.tvAdd1 = tvAdd1;
    this.tvAjj1 = tvAjj1;
    this.tvRatio = tvRatio;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate with no parent and no attaching; the root then has no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    View root = inflater.inflate(R.layout.dialog_edit_user, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditUserBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id to report it by name.
    int id;
    missingId: {
      // Five lookups run in field order. With tv_ajj1 missing, dialog_cancel, edit_save and
      // tv_add1 are found, then the block breaks with id set to tv_ajj1.
      id = R.id.dialog_cancel;
      ImageView dialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogCancel == null) {
        break missingId;
      }

      id = R.id.edit_save;
      TextView editSave = ViewBindings.findChildViewById(rootView, id);
      if (editSave == null) {
        break missingId;
      }

      id = R.id.tv_add1;
      TextView tvAdd1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd1 == null) {
        break missingId;
      }

      id = R.id.tv_ajj1;
      TextView tvAjj1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAjj1 == null) {
        break missingId;
      }

      id = R.id.tv_ratio;
      TextView tvRatio = ViewBindings.findChildViewById(rootView, id);
      if (tvRatio == null) {
        break missingId;
      }

      // All five children were found; casting rootView requires the layout's top element to be a
      // ConstraintLayout.
      return new DialogEditUserBinding((ConstraintLayout) rootView, dialogCancel, editSave, tvAdd1,
          tvAjj1, tvRatio);
    }
    // Runs only after a break, so id holds the one lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
