/*
 * Connects InviteDailyActivity to its layout. The constructor looks up three views by id and
 * stores them in the activity's fields. It also attaches a debouncing click listener to five more
 * views, each forwarding the click to the activity's onClick. Those five views are kept here so
 * unbind can detach their listeners. unbind works once; a second call throws.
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

public class InviteDailyActivity_ViewBinding implements Unbinder {
  private InviteDailyActivity target;

  private View ivBackView;

  private View llDateView;

  private View tvResetView;

  private View tvSubmitView;

  private View tvExportDataView;

  @UiThread
  public InviteDailyActivity_ViewBinding(InviteDailyActivity target) {
    // With no explicit source view, lookups search the whole window through its decor view, so the
    // activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteDailyActivity_ViewBinding(final InviteDailyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is absent or the view has a different type; the
    // quoted text names the field in that error.
    target.tv_recommender = Utils.findRequiredViewAsType(source, R.id.tv_recommender, "field 'tv_recommender'", TextView.class);
    target.et_user_id = Utils.findRequiredViewAsType(source, R.id.et_user_id, "field 'et_user_id'", EditText.class);
    target.rv_invite_daily = Utils.findRequiredViewAsType(source, R.id.rv_invite_daily, "field 'rv_invite_daily'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    // Every listener calls the same onClick, which switches on the view id.
    // DebouncingOnClickListener suppresses rapid repeated clicks before they reach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_date, "method 'onClick'");
    llDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reset, "method 'onClick'");
    tvResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_export_data, "method 'onClick'");
    tvExportDataView = view;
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
    InviteDailyActivity target = this.target;
    // target is cleared first, so a second unbind fails fast instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_recommender = null;
    target.et_user_id = null;
    target.rv_invite_daily = null;

    // Each listener is removed before its view reference is dropped, so these views stop calling
    // into the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llDateView.setOnClickListener(null);
    llDateView = null;
    tvResetView.setOnClickListener(null);
    tvResetView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    tvExportDataView.setOnClickListener(null);
    tvExportDataView = null;
  }
}
