/*
 * Attaches EarningsDailyActivity to its layout. The constructor stores the date TextView and the
 * RecyclerView in the activity's fields and gives iv_back and iv_date debouncing listeners that
 * forward to the activity's onClick. unbind reverses this once, clearing the target, the two
 * fields and both listeners; a second call throws IllegalStateException.
 */
package com.melnelin.vzcsd.ui.me.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnelin.vzcsd.R;

public class EarningsDailyActivity_ViewBinding implements Unbinder {
  private EarningsDailyActivity target;

  private View viewIvBack;

  private View viewIvDate;

  @UiThread
  public EarningsDailyActivity_ViewBinding(EarningsDailyActivity target) {
    // Searches from the window's decor view, so views anywhere in the activity's content are
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EarningsDailyActivity_ViewBinding(final EarningsDailyActivity target, View source) {
    this.target = target;

    View view;
    target.tv_income_date = Utils.findRequiredViewAsType(source, R.id.tv_income_date, "field 'tv_income_date'", TextView.class);
    target.rv_promotional_income = Utils.findRequiredViewAsType(source, R.id.rv_promotional_income, "field 'rv_promotional_income'", RecyclerView.class);
    // iv_back and iv_date are bound only for clicks, with no matching activity field, so each view
    // is kept just in viewIvBack or viewIvDate for unbind to detach.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_date, "method 'onClick'");
    viewIvDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EarningsDailyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_income_date = null;
    target.rv_promotional_income = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvDate.setOnClickListener(null);
    viewIvDate = null;
  }
}
