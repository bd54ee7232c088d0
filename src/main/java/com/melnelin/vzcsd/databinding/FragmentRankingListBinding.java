/*
 * Binds the views of the fragment_ranking_list layout into typed fields. Either inflate overload
 * builds the view tree and hands its root to bind, which looks up seven required child views in a
 * fixed order. bind then passes them, with the root cast to ConstraintLayout, to the private
 * constructor. A binding exists only when every lookup succeeded, and its final fields keep the
 * same views for its lifetime.
 */
package com.melnelin.vzcsd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnelin.vzcsd.R;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentRankingListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialHeader materHeader;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvHideRank;

  @NonNull
  public final TextView tvMonth;

  /**
   * Private, so bind is the only way to get an instance, and its arguments are always views
   * already found by id.
   */
  private FragmentRankingListBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialHeader materHeader, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvList, @NonNull TextView tvAll, @NonNull TextView tvDay,
      @NonNull TextView tvHideRank, @NonNull TextView tvMonth) {
    this.rootView = rootView;
    this.materHeader = materHeader;
    this.refreshLayout = refreshLayout;
    this.rvList = rvList;
    this.tvAll = tvAll;
    this.tvDay = tvDay;
    this.tvHideRank = tvHideRank;
    this.tvMonth = tvMonth;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRankingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRankingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: the parent, when given, only supplies layout parameters,
    // and the explicit addView below does the attaching. A true attachToParent therefore needs a
    // non-null parent, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_ranking_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRankingListBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // Example: if the layout has mater_header, refreshLayout, rv_list and tv_all but no tv_day,
      // the fifth lookup leaves id at R.id.tv_day, the break skips the return, and the exception
      // names tv_day.
      id = R.id.mater_header;
      MaterialHeader materHeader = ViewBindings.findChildViewById(rootView, id);
      if (materHeader == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_all;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_hide_rank;
      TextView tvHideRank = ViewBindings.findChildViewById(rootView, id);
      if (tvHideRank == null) {
        break missingId;
      }

      id = R.id.tv_month;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned views; the cast requires the inflated root to
      // be a ConstraintLayout, else a ClassCastException is thrown here.
      return new FragmentRankingListBinding((ConstraintLayout) rootView, materHeader,
          refreshLayout, rvList, tvAll, tvDay, tvHideRank, tvMonth);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
