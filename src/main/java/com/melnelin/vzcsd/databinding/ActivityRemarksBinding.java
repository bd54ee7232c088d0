/*
 * Wraps the activity_remarks layout, whose root is a LinearLayout, with final fields for its six
 * children, among them an EditText and two TextViews. Callers use either inflate overload, which
 * inflates and then delegates to bind, or call bind on a view they already have. bind stops at the
 * first child it cannot find and otherwise passes all six to the private constructor.
 */
package com.melnelin.vzcsd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnelin.vzcsd.R;

public final class ActivityRemarksBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, matching the cast performed in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edInput;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout layoutName;

  @NonNull
  public final TextView tvInputSize;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTitle;

  private ActivityRemarksBinding(@NonNull LinearLayout rootView, @NonNull EditText edInput,
      @NonNull ImageView ivBack, @NonNull RelativeLayout layoutName, @NonNull TextView tvInputSize,
      @NonNull TextView tvSave, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.edInput = edInput;
    this.ivBack = ivBack;
    this.layoutName = layoutName;
    this.tvInputSize = tvInputSize;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRemarksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is allowed only when attachToParent is false; otherwise addView throws
   * NullPointerException.
   */
  @NonNull
  public static ActivityRemarksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false guarantees root is the layout root, which the LinearLayout
    // cast in bind relies on.
    View root = inflater.inflate(R.layout.activity_remarks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order from ed_input to tv_title, so when several views are absent the
   * earliest in that order is the one reported.
   */
  @NonNull
  public static ActivityRemarksBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.ed_input;
      EditText edInput = ViewBindings.findChildViewById(rootView, id);
      if (edInput == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layout_name;
      RelativeLayout layoutName = ViewBindings.findChildViewById(rootView, id);
      if (layoutName == null) {
        break missingId;
      }

      id = R.id.tv_input_size;
      TextView tvInputSize = ViewBindings.findChildViewById(rootView, id);
      if (tvInputSize == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the bound root is not a LinearLayout, even
      // though all six children were found.
      return new ActivityRemarksBinding((LinearLayout) rootView, edInput, ivBack, layoutName,
          tvInputSize, tvSave, tvTitle);
    }
    // getResourceName produces the package:type/entry name of the failing id for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
