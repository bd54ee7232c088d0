/*
 * Binds a layout that exposes no child views: inflate adds the layout's contents straight into
 * parent and then binds parent itself, while bind only wraps the view it is given. A null argument
 * to either method throws NullPointerException carrying the parameter's name.
 */
package com.melnelin.vzcsd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.melnelin.vzcsd.R;

public final class ItemDynamicNewDetailsHeadBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ItemDynamicNewDetailsHeadBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDynamicNewDetailsHeadBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent at once, so getRoot later returns parent, not a
    // new view.
    inflater.inflate(R.layout.item_dynamic_new_details_head, parent);
    return bind(parent);
  }

  @NonNull
  public static ItemDynamicNewDetailsHeadBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemDynamicNewDetailsHeadBinding(rootView);
  }
}
