/*
 * Binds the recharge screen. It writes the coin label straight into the activity's tv_coin field
 * and routes debounced taps on the recharge button to its onClick. unbind clears both and may be
 * called only once.
 */
package com.melnelin.vzcsd.ui.me.activity;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.melnelin.vzcsd.R;

public class TopUpMoneyActivity_ViewBinding implements Unbinder {
  private TopUpMoneyActivity target;

  private View tvRechargeView;

  @UiThread
  public TopUpMoneyActivity_ViewBinding(TopUpMoneyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopUpMoneyActivity_ViewBinding(final TopUpMoneyActivity target, View source) {
    this.target = target;

    View view;
    // Assigns the field directly, so tv_coin must stay non-private; a missing id or a view that is
    // not a TextView throws IllegalStateException.
    target.tv_coin = Utils.findRequiredViewAsType(source, R.id.tv_coin, "field 'tv_coin'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_recharge, "method 'onClick'");
    tvRechargeView = view;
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
    TopUpMoneyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the activity's tv_coin reads null.
    target.tv_coin = null;

    // Clearing the listener releases the anonymous class that captured the activity.
    tvRechargeView.setOnClickListener(null);
    tvRechargeView = null;
  }
}
