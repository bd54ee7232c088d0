/*
 * Binds RankingListFragment to a given root view. The refresh layout and list are looked up as
 * required views. The three period tabs and the hide-rank toggle each get a debounced click
 * listener that forwards to the fragment's single onClick, which then branches on the view id.
 * unbind nulls the fragment's fields, detaches all four listeners and throws on a second call.
 */
package com.melnelin.vzcsd.ui.home;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnelin.vzcsd.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class RankingListFragment_ViewBinding implements Unbinder {
  private RankingListFragment target;

  /**
   * The four clickable views are held here so unbind can remove their listeners after the
   * fragment's own fields are nulled.
   */
  private View tvDayView, tvMonthView, tvAllView, tvHideRankView;

  @UiThread
  public RankingListFragment_ViewBinding(RankingListFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    View dayView = Utils.findRequiredView(source, R.id.tv_day, "field 'tv_day' and method 'onClick'");
    target.tv_day = Utils.castView(dayView, R.id.tv_day, "field 'tv_day'", TextView.class);
    tvDayView = dayView;
    // The debouncing listener ignores further clicks until the current one is handled, so a quick
    // double tap on a tab triggers only one reload.
    tvDayView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    View monthView = Utils.findRequiredView(source, R.id.tv_month, "field 'tv_month' and method 'onClick'");
    target.tv_month = Utils.castView(monthView, R.id.tv_month, "field 'tv_month'", TextView.class);
    tvMonthView = monthView;
    tvMonthView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    View allView = Utils.findRequiredView(source, R.id.tv_all, "field 'tv_all' and method 'onClick'");
    target.tv_all = Utils.castView(allView, R.id.tv_all, "field 'tv_all'", TextView.class);
    tvAllView = allView;
    tvAllView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The message uses the field name tvHideRank rather than the id name, because the fragment's
    // field for tv_hide_rank is called tvHideRank.
    View hideRankView = Utils.findRequiredView(source, R.id.tv_hide_rank, "field 'tvHideRank' and method 'onClick'");
    target.tvHideRank = Utils.castView(hideRankView, R.id.tv_hide_rank, "field 'tvHideRank'", TextView.class);
    tvHideRankView = hideRankView;
    tvHideRankView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RankingListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so a repeated unbind fails at the null check and never
    // touches released views.
    this.target = null;
    target.refreshLayout = null;
    target.rv_list = null;
    target.tv_day = null;
    target.tv_month = null;
    target.tv_all = null;
    target.tvHideRank = null;
    tvDayView.setOnClickListener(null);
    tvDayView = null;
    tvMonthView.setOnClickListener(null);
    tvMonthView = null;
    tvAllView.setOnClickListener(null);
    tvAllView = null;
    tvHideRankView.setOnClickListener(null);
    tvHideRankView = null;
  }
}
