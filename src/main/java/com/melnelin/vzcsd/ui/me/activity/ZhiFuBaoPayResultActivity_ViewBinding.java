/*
 * Binds the payment result screen. It sets the amount label field and sends debounced taps on the
 * confirm button to the activity's onClick, which closes the screen. unbind removes the listener,
 * nulls both references, and throws if called twice.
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

public class ZhiFuBaoPayResultActivity_ViewBinding implements Unbinder {
  private ZhiFuBaoPayResultActivity target;

  private View tvSureView;

  @UiThread
  public ZhiFuBaoPayResultActivity_ViewBinding(ZhiFuBaoPayResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZhiFuBaoPayResultActivity_ViewBinding(final ZhiFuBaoPayResultActivity target, View source) {
    this.target = target;

    View view;
    // A missing tv_money, or one that is not a TextView, throws IllegalStateException.
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onClick'");
    tvSureView = view;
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
    ZhiFuBaoPayResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_money = null;

    // Clearing the listener releases the anonymous class that captured the activity.
    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
