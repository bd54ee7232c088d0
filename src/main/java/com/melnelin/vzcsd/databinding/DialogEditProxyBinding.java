/*
 * Binds the dialog_edit_proxy layout: a dialog_cancel image, an edit_save text view and six more
 * text views (syfcbl, tv_add1, tv_ajj1, tv_ratio, yszbl, zfcbl) under a ConstraintLayout. inflate
 * builds the tree, and bind finds all eight children by id in declaration order and only then
 * creates the object. Five of these ids, dialog_cancel, edit_save, tv_add1, tv_ajj1 and tv_ratio,
 * are also looked up by DialogEditUserBinding.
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

public final class DialogEditProxyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView dialogCancel;

  @NonNull
  public final TextView editSave;

  @NonNull
  public final TextView syfcbl;

  @NonNull
  public final TextView tvAdd1;

  @NonNull
  public final TextView tvAjj1;

  @NonNull
  public final TextView tvRatio;

  @NonNull
  public final TextView yszbl;

  @NonNull
  public final TextView zfcbl;

  /**
   * Takes the root and eight children in the same order bind finds them, and stores each as given.
   */
  private DialogEditProxyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView dialogCancel, @NonNull TextView editSave, @NonNull TextView syfcbl,
      @NonNull TextView tvAdd1, @NonNull TextView tvAjj1, @NonNull TextView tvRatio,
      @NonNull TextView yszbl, @NonNull TextView zfcbl) {
    this.rootView = rootView;
    this.dialogCancel = dialogCancel;
    this.editSave = editSave;
    this.syfcbl = syfcbl;
    this.tvAdd1 = tvAdd1;
    this.tvAjj1 = tvAjj1;
    this.tvRatio = tvRatio;
    this.yszbl = yszbl;
    this.zfcbl = zfcbl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout passed to the constructor, typed narrowly so callers need no
    // cast.
    return rootView;
  }

  @NonNull
  public static DialogEditProxyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditProxyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    View root = inflater.inflate(R.layout.dialog_edit_proxy, parent, false);
    // A true attachToRoot with a null parent fails with NullPointerException here, so callers who
    // want attachment must pass a parent.
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditProxyBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id to report it by name.
    int id;
    missingId: {
      // Eight lookups share one id variable. If, say, syfcbl and zfcbl are both missing, the block
      // breaks at syfcbl, the third lookup, and zfcbl is never searched.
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

      id = R.id.syfcbl;
      TextView syfcbl = ViewBindings.findChildViewById(rootView, id);
      if (syfcbl == null) {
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

      id = R.id.yszbl;
      TextView yszbl = ViewBindings.findChildViewById(rootView, id);
      if (yszbl == null) {
        break missingId;
      }

      id = R.id.zfcbl;
      TextView zfcbl = ViewBindings.findChildViewById(rootView, id);
      if (zfcbl == null) {
        break missingId;
      }

      // Only reached when every lookup returned a view. The root cast fails with
      // ClassCastException if the layout's top element is not a ConstraintLayout.
      return new DialogEditProxyBinding((ConstraintLayout) rootView, dialogCancel, editSave, syfcbl,
          tvAdd1, tvAjj1, tvRatio, yszbl, zfcbl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
