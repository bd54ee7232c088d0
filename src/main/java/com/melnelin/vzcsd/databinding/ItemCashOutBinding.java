/*
 * Binds item_cash_out, a ConstraintLayout row holding four required TextViews looked up by id.
 * inflate builds the tree and passes it to bind, which is also the entry point for an already
 * inflated root. bind returns a binding only when all four children exist, and otherwise throws,
 * naming the first missing id.
 */
package com.melnelin.vzcsd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnelin.vzcsd.R;

public final class ItemCashOutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * cashStatus and status are separate views with distinct ids, cash_status and status.
   */
  @NonNull
  public final TextView cashStatus;

  @NonNull
  public final TextView cashTime;

  @NonNull
  public final TextView cashValue;

  @NonNull
  public final TextView status;

  private ItemCashOutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cashStatus,
      @NonNull TextView cashTime, @NonNull TextView cashValue, @NonNull TextView status) {
    this.rootView = rootView;
    this.cashStatus = cashStatus;
    this.cashTime = cashTime;
    this.cashValue = cashValue;
    this.status = status;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCashOutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCashOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; adding the view to it is left to the check below.
    View root = inflater.inflate(R.layout.item_cash_out, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCashOutBinding bind(@NonNull View rootView) {
    // On a missing child view, breaks out of the block with its id in id.
    int id;
    missingId: {
      // id is set ahead of each lookup so the failure path can report which child was not found;
      // lookups stop at the first miss.
      id = R.id.cash_status;
      TextView cashStatus = ViewBindings.findChildViewById(rootView, id);
      if (cashStatus == null) {
        break missingId;
      }

      id = R.id.cash_time;
      TextView cashTime = ViewBindings.findChildViewById(rootView, id);
      if (cashTime == null) {
        break missingId;
      }

      id = R.id.cash_value;
      TextView cashValue = ViewBindings.findChildViewById(rootView, id);
      if (cashValue == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups, so a missing child is reported before a
      // wrong root type could throw ClassCastException.
      return new ItemCashOutBinding((ConstraintLayout) rootView, cashStatus, cashTime, cashValue,
          status);
    }
    // Looks up the resource name of the missing id and throws it as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
