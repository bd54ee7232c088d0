/*
 * Binds item_charge_setting, whose root is a RoundRelativeLayout holding three required children:
 * an ImageView and two TextViews. inflate creates the tree and hands it to bind. bind finds each
 * child by id and builds the binding only if all three exist, so its fields are never null.
 */
package com.melnelin.vzcsd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.view.RoundRelativeLayout;

public final class ItemChargeSettingBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns the RoundRelativeLayout type rather than a plain
   * View.
   */
  @NonNull
  private final RoundRelativeLayout rootView;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private ItemChargeSettingBinding(@NonNull RoundRelativeLayout rootView,
      @NonNull ImageView ivSelect, @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivSelect = ivSelect;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RoundRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChargeSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChargeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; the view is attached below with addView when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_charge_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChargeSettingBinding bind(@NonNull View rootView) {
    // On a missing child view, breaks out of the block with its id in id.
    int id;
    missingId: {
      // Lookups run in the order iv_select, tv_content, tv_title; the first absent view ends the
      // block with its id kept in id.
      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the root must be a RoundRelativeLayout or
      // the cast throws ClassCastException.
      return new ItemChargeSettingBinding((RoundRelativeLayout) rootView, ivSelect, tvContent,
          tvTitle);
    }
    // Turns the missing id into a resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
