/*
 * Gives typed access to the dialog_city layout, which needs one NumberPickerView with id picker
 * under a RoundLinearLayout root. Inflation ends in bind, which throws if the picker is absent, so
 * picker is never null in a built binding.
 */
package com.melnelin.vzcsd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.view.RoundLinearLayout;

public final class DialogCityBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final NumberPickerView picker;

  private DialogCityBinding(@NonNull RoundLinearLayout rootView, @NonNull NumberPickerView picker) {
    this.rootView = rootView;
    this.picker = picker;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCityBinding bind(@NonNull View rootView) {
    // With only one required view, a plain null check takes the place of the labelled block used
    // by the multi-view bindings. The message is built the same way.
    NumberPickerView picker = ViewBindings.findChildViewById(rootView, R.id.picker);
    if (picker == null) {
      String missingId = rootView.getResources().getResourceName(R.id.picker);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the inflated root to be a RoundLinearLayout.
    return new DialogCityBinding((RoundLinearLayout) rootView, picker);
  }
}
