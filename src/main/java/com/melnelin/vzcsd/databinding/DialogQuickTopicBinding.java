/*
 * Binds the dialog_quick_topic layout to typed fields: a RoundLinearLayout root holding an
 * ImageView, a MagicIndicator, a TextView and a ViewPager. Inflation goes through the inflate
 * overloads to bind, or bind is called on an existing tree. bind checks the four children in a
 * fixed order, stops at the first that is absent and reports its resource name, otherwise builds
 * an instance whose final fields are all non-null.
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
import androidx.viewpager.widget.ViewPager;

import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.view.RoundLinearLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class DialogQuickTopicBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final TextView tvHi;

  @NonNull
  public final ViewPager viewPager;

  private DialogQuickTopicBinding(@NonNull RoundLinearLayout rootView, @NonNull ImageView ivDel,
      @NonNull MagicIndicator magicIndicator, @NonNull TextView tvHi, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.ivDel = ivDel;
    this.magicIndicator = magicIndicator;
    this.tvHi = tvHi;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    // The return type is narrowed from View to RoundLinearLayout, so callers can use the root's
    // own type without a cast.
    return rootView;
  }

  @NonNull
  public static DialogQuickTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogQuickTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps root as the inflated RoundLinearLayout rather than parent; attaching happens
    // below and requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_quick_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogQuickTopicBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its resource name.
    int id;
    missingId: {
      id = R.id.iv_del;
      ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      // The assignment casts the found view to MagicIndicator, so a view with this id of another
      // type fails with ClassCastException.
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.tv_hi;
      TextView tvHi = ViewBindings.findChildViewById(rootView, id);
      if (tvHi == null) {
        break missingId;
      }

      id = R.id.view_pager;
      // The ViewPager is only looked up here; it is returned as found in the layout.
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast to RoundLinearLayout runs only after all four children are found; a root of
      // another type throws ClassCastException at this point.
      return new DialogQuickTopicBinding((RoundLinearLayout) rootView, ivDel, magicIndicator, tvHi,
          viewPager);
    }
    // With iv_del and magic_indicator present but tv_hi absent, the break leaves id at tv_hi, so
    // tv_hi is named and view_pager is not looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
