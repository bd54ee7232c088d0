/*
 * Wires a RankingActivity to its layout. The constructor looks up each required view by id and
 * stores it in the activity's fields. It also puts debounced click listeners on the back and
 * screen icons, and both forward to the activity's single onClick. unbind reverses this: it nulls
 * the activity's fields and detaches both listeners. It may run only once, because a second call
 * finds target already null and throws.
 */
package com.melnelin.vzcsd.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnelin.vzcsd.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class RankingActivity_ViewBinding implements Unbinder {
  private RankingActivity target;

  /**
   * The two clickable views are kept here so unbind can still detach their listeners after it has
   * nulled the activity's own fields.
   */
  private View ivBackView, icScreenView;

  @UiThread
  public RankingActivity_ViewBinding(RankingActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set when
    // this runs; otherwise the required lookups fail and throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RankingActivity_ViewBinding(RankingActivity target, View source) {
    this.target = target;
    View backView = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(backView, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackView = backView;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // rapid double tap on back reaches onClick only once.
    ivBackView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    View screenView = Utils.findRequiredView(source, R.id.ic_screen, "field 'ic_screen' and method 'onClick'");
    target.ic_screen = Utils.castView(screenView, R.id.ic_screen, "field 'ic_screen'", ImageView.class);
    icScreenView = screenView;
    icScreenView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rank_toast = Utils.findRequiredViewAsType(source, R.id.rank_toast, "field 'rank_toast'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so a repeated unbind fails at the null check above and
    // never touches views that were already released.
    this.target = null;
    target.iv_back = null;
    target.ic_screen = null;
    target.rank_toast = null;
    target.recyclerView = null;
    target.mRefreshLayout = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    icScreenView.setOnClickListener(null);
    icScreenView = null;
  }
}
