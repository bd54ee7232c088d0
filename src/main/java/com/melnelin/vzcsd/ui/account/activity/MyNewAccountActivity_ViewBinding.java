/*
 * Wires MyNewAccountActivity's views for ButterKnife. The constructor finds tv_coin and the three
 * buttons in the source view and routes their clicks to target.onClick, and unbind clears all of
 * it. A required view missing from the layout fails the binding at once, with the quoted field or
 * method name in the message.
 */
package com.melnelin.vzcsd.ui.account.activity;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.melnelin.vzcsd.R;

public class MyNewAccountActivity_ViewBinding implements Unbinder {
  private MyNewAccountActivity target;

  private View tvRechargeView;
  private View tvDetailView;
  private View tvWithdrawView;

  @UiThread
  public MyNewAccountActivity_ViewBinding(MyNewAccountActivity target) {
    // Without a source view the activity's decor view is searched, so the activity's layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyNewAccountActivity_ViewBinding(final MyNewAccountActivity target, View source) {
    this.target = target;

    View view;
    target.tv_coin = Utils.findRequiredViewAsType(source, R.id.tv_coin, "field 'tv_coin'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_recharge, "method 'onClick'");
    tvRechargeView = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so a double tap
    // opens one screen, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_detail, "method 'onClick'");
    tvDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_withdraw, "method 'onClick'");
    tvWithdrawView = view;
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
    MyNewAccountActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_coin = null;

    // Listeners are removed so the views no longer reference the activity once it is released.
    tvRechargeView.setOnClickListener(null);
    tvRechargeView = null;

    tvDetailView.setOnClickListener(null);
    tvDetailView = null;

    tvWithdrawView.setOnClickListener(null);
    tvWithdrawView = null;
  }
}
