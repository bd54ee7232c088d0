/*
 * Binds the dialog_edit_want layout: an EditText, an iv_del image and a tv_sure text view inside a
 * RoundLinearLayout. inflate creates the tree, and bind resolves the three children once. Callers
 * then read and write the text through edContent without further lookups.
 */
package com.melnelin.vzcsd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.view.RoundLinearLayout;

public final class DialogEditWantBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final EditText edContent;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final TextView tvSure;

  /**
   * Private, so a binding exists only after bind has checked each child.
   */
  private DialogEditWantBinding(@NonNull RoundLinearLayout rootView, @NonNull EditText edContent,
      @NonNull ImageView ivDel, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.edContent = edContent;
    this.ivDel = ivDel;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditWantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditWantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    View root = inflater.inflate(R.layout.dialog_edit_want, parent, false);
    // A true attachToRoot with a null parent throws NullPointerException here, after the tree has
    // already been inflated.
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditWantBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id to report it by name.
    int id;
    missingId: {
      // ed_content is checked first, so if it and tv_sure are both absent, the error names
      // ed_content.
      id = R.id.ed_content;
      EditText edContent = ViewBindings.findChildViewById(rootView, id);
      if (edContent == null) {
        break missingId;
      }

      id = R.id.iv_del;
      ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      // rootView must be a RoundLinearLayout; any other top element type throws ClassCastException
      // here.
      return new DialogEditWantBinding((RoundLinearLayout) rootView, edContent, ivDel, tvSure);
    }
    // Reached only through a break, so id is the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
