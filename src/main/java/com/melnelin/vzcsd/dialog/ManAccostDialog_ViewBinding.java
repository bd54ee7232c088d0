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

public class ManAccostDialog_ViewBinding implements Unbinder {
  private ManAccostDialog target;

  private View viewIvDel;
  private View viewIvReplace;
  private View viewLlText;
  private View viewViewAccost;

  @UiThread
  public ManAccostDialog_ViewBinding(ManAccostDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ManAccostDialog_ViewBinding(final ManAccostDialog target, View source) {
    this.target = target;

    View view;
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    target.mTvAccost = Utils.findRequiredViewAsType(source, R.id.view_accost, "field 'mTvAccost'", TextView.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
    target.llText = Utils.findRequiredViewAsType(source, R.id.ll_text, "field 'llText'", LinearLayout.class);
    target.mIvDel = Utils.findRequiredViewAsType(source, R.id.iv_del, "field 'mIvDel'", ImageView.class);
    target.arrow = Utils.findRequiredViewAsType(source, R.id.arrow, "field 'arrow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_del, "method 'onClick'");
    viewIvDel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_replace, "method 'onClick'");
    viewIvReplace = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_text, "method 'onClick'");
    viewLlText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_accost, "method 'onClick'");
    viewViewAccost = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ManAccostDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvList = null;
    target.mTvAccost = null;
    target.tvText = null;
    target.llText = null;
    target.mIvDel = null;
    target.arrow = null;

    viewIvDel.setOnClickListener(null);
    viewIvDel = null;

    viewIvReplace.setOnClickListener(null);
    viewIvReplace = null;

    viewLlText.setOnClickListener(null);
    viewLlText = null;

    viewViewAccost.setOnClickListener(null);
    viewViewAccost = null;
  }
}
