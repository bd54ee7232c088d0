/*
 * Binds the dialog_suspension layout, whose RoundLinearLayout root must contain a RoundTextView
 * with id tv_ok; inflate builds the tree, and bind checks for that view and stores it in the final
 * field tvOk.
 */
package com.melnelin.vzcsd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.view.RoundLinearLayout;
import com.melnelin.vzcsd.view.RoundTextView;

public final class DialogSuspensionBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final RoundTextView tvOk;

  private DialogSuspensionBinding(@NonNull RoundLinearLayout rootView,
      @NonNull RoundTextView tvOk) {
    this.rootView = rootView;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSuspensionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSuspensionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_suspension, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSuspensionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.tv_ok;
      // The result is assigned to RoundTextView, so a view with id tv_ok of another type causes a
      // ClassCastException here rather than a null.
      RoundTextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      return new DialogSuspensionBinding((RoundLinearLayout) rootView, tvOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException carrying the missing view's resource name, e.g. one ending in
    // id/tv_ok.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
