/*
 * Connects GrilUserGlActivity's annotated fields and its click handler to views in the activity's
 * layout, and undoes this in unbind. The one-argument constructor searches the window's decor
 * view. Both constructors stop with an exception if a required id is missing or has the wrong view
 * type. Six views get a DebouncingOnClickListener that forwards to target.onClick, which then
 * switches on the view id.
 */
package com.melnelin.vzcsd.ui.account.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnelin.vzcsd.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class GrilUserGlActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a second unbind is detected.
   */
  private GrilUserGlActivity target;
  /**
   * The six clickable views are kept only so unbind can remove their listeners.
   */
  private View viewRecommender;
  private View viewBack;
  private View viewDate;
  private View viewReset;
  private View viewSubmit;
  private View viewExportData;

  @UiThread
  public GrilUserGlActivity_ViewBinding(GrilUserGlActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GrilUserGlActivity_ViewBinding(final GrilUserGlActivity target, View source) {
    this.target = target;

    View view;
    // tv_recommender is both a bound field and a click target, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.tv_recommender, "field 'tv_recommender' and method 'onClick'");
    target.tv_recommender = Utils.castView(view, R.id.tv_recommender, "field 'tv_recommender'", TextView.class);
    viewRecommender = view;
    // The debouncing listener filters rapid repeat clicks before forwarding to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views without a click handler are only looked up and cast into the activity's fields.
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.et_user_id = Utils.findRequiredViewAsType(source, R.id.et_user_id, "field 'et_user_id'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_user_benefits, "field 'recyclerView'", RecyclerView.class);
    target.ll_drecommender = Utils.findRequiredViewAsType(source, R.id.ll_drecommender, "field 'll_drecommender'", RelativeLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smart, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The back, date, reset, submit and export views are bound only for clicks and stored nowhere
    // on the activity.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_date, "method 'onClick'");
    viewDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reset, "method 'onClick'");
    viewReset = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_export_data, "method 'onClick'");
    viewExportData = view;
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
    GrilUserGlActivity target = this.target;
    // Clears target before the rest, so a second call throws instead of detaching listeners twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");this.target = null;


    // Nulling the fields stops the activity from holding views after unbind.
    target.tv_recommender = null;
    target.tv_date = null;
    target.et_user_id = null;
    target.recyclerView = null;
    target.ll_drecommender = null;
    target.refreshLayout = null;

    // Each listener is removed so the views no longer call back into the activity.
    viewRecommender.setOnClickListener(null);
    viewRecommender = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewDate.setOnClickListener(null);
    viewDate = null;
    viewReset.setOnClickListener(null);
    viewReset = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewExportData.setOnClickListener(null);
    viewExportData = null;
  }
}
