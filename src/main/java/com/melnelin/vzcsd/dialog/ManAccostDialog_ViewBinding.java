/*
 * Binds ManAccostDialog's views by id to its fields and sends clicks on four of them to its single
 * onClick handler. The bound views are kept so that unbind can remove their listeners and clear
 * every field. Each view must exist in the layout with the expected type, or binding fails.
 */
package com.melnelin.vzcsd.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.melnelin.vzcsd.R;

/**
 * Holds the target only between construction and unbind.
 */
public class ManAccostDialog_ViewBinding implements Unbinder {
  private ManAccostDialog target;

  /**
   * Each clickable view is kept here so unbind can take its click listener off.
   */
  private View viewAccostView;
  private View llTextView;
  private View ivDelView;
  private View ivReplaceView;

  @UiThread
  public ManAccostDialog_ViewBinding(ManAccostDialog target) {
    // Searches from the dialog window's decor view, so the dialog's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ManAccostDialog_ViewBinding(final ManAccostDialog target, View source) {
    this.target = target;

    View view;
    // The list is bound as a field only and gets no click handler.
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    // The view with id view_accost goes into the field named mTvAccost as a TextView.
    view = Utils.findRequiredView(source, R.id.view_accost, "field 'mTvAccost' and method 'onClick'");
    target.mTvAccost = Utils.castView(view, R.id.view_accost, "field 'mTvAccost'", TextView.class);
    viewAccostView = view;
    // Debounced listener: a repeated click arriving too soon is dropped before it reaches onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_text, "field 'llText' and method 'onClick'");
    target.llText = Utils.castView(view, R.id.ll_text, "field 'llText'", LinearLayout.class);
    llTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_del, "field 'mIvDel' and method 'onClick'");
    target.mIvDel = Utils.castView(view, R.id.iv_del, "field 'mIvDel'", ImageView.class);
    ivDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.arrow = Utils.findRequiredViewAsType(source, R.id.arrow, "field 'arrow'", ImageView.class);
    // iv_replace is found only to attach a click listener, so the dialog has no field for it.
    view = Utils.findRequiredView(source, R.id.iv_replace, "method 'onClick'");
    ivReplaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Subclasses that override unbind must call this method.
   */
  @Override
  @CallSuper
  public void unbind() {
    ManAccostDialog target = this.target;
    // A second call to unbind throws, because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the dialog is no longer reachable from this object even if a later step
    // fails.
    this.target = null;

    target.mRvList = null;
    target.mTvAccost = null;
    target.tvText = null;
    target.llText = null;
    target.mIvDel = null;
    target.arrow = null;

    // Removes the listeners so the views stop holding the debouncing callbacks, which refer to the
    // dialog.
    viewAccostView.setOnClickListener(null);
    viewAccostView = null;

    llTextView.setOnClickListener(null);
    llTextView = null;

    ivDelView.setOnClickListener(null);
    ivDelView = null;

    ivReplaceView.setOnClickListener(null);
    ivReplaceView = null;
  }
}
