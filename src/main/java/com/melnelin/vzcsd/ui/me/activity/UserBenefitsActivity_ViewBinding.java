/*
 * Connects UserBenefitsActivity's four view fields and its onClick method to views found under a
 * root view, and undoes all of it in unbind. The one-argument constructor uses the window's decor
 * view as that root. Each field is looked up with findRequiredViewAsType, which throws if the id
 * is missing or the view has the wrong type. The five click targets are kept in fields so unbind
 * can remove their listeners. unbind works once; a second call throws IllegalStateException.
 */
package com.melnelin.vzcsd.ui.me.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnelin.vzcsd.R;

public class UserBenefitsActivity_ViewBinding implements Unbinder {
  private UserBenefitsActivity target;

  private View viewBack;

  private View viewDate;

  private View viewReset;

  private View viewSubmit;

  private View viewExportData;

  @UiThread
  public UserBenefitsActivity_ViewBinding(UserBenefitsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserBenefitsActivity_ViewBinding(final UserBenefitsActivity target, View source) {
    this.target = target;

    View view;
    target.tv_recommender = Utils.findRequiredViewAsType(source, R.id.tv_recommender, "field 'tv_recommender'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.et_user_id = Utils.findRequiredViewAsType(source, R.id.et_user_id, "field 'et_user_id'", EditText.class);
    target.rv_user_benefits = Utils.findRequiredViewAsType(source, R.id.rv_user_benefits, "field 'rv_user_benefits'", RecyclerView.class);
    // Every clickable view gets a DebouncingOnClickListener that calls the same target.onClick,
    // which switches on the view id; each view is saved for unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_date, "method 'onClick'");
    viewDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reset, "method 'onClick'");
    viewReset = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_export_data, "method 'onClick'");
    viewExportData = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserBenefitsActivity target = this.target;
    // Clearing target right after the check makes any later unbind fail that check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields and removing the listeners drops the references between views
    // and activity, so nothing here keeps the activity alive after unbind.
    target.tv_recommender = null;
    target.tv_date = null;
    target.et_user_id = null;
    target.rv_user_benefits = null;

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
