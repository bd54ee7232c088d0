/*
 * Binds the dialog_start_auth layout, a RoundLinearLayout root with one required TextView,
 * startIdentity; both inflate overloads delegate to bind, which checks for that view before
 * building the object.
 */
package com.melnelin.vzcsd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.view.RoundLinearLayout;

public final class DialogStartAuthBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final TextView startIdentity;

  private DialogStartAuthBinding(@NonNull RoundLinearLayout rootView,
      @NonNull TextView startIdentity) {
    this.rootView = rootView;
    this.startIdentity = startIdentity;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStartAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStartAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the layout root even when a parent is
    // given.
    View root = inflater.inflate(R.layout.dialog_start_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStartAuthBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.start_identity;
      // Searches only below the root, so a root carrying the start_identity id itself would not
      // satisfy the lookup.
      TextView startIdentity = ViewBindings.findChildViewById(rootView, id);
      if (startIdentity == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RoundLinearLayout.
      return new DialogStartAuthBinding((RoundLinearLayout) rootView, startIdentity);
    }
    // With a single lookup, the only name this can report is that of start_identity.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
