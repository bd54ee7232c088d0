/*
 * Wires a ChatNoteFreeDialog to its layout. mTvNote is only looked up, while tv_to_pay and
 * tv_get_coin also get click listeners that call the dialog's onClick. unbind clears the three
 * fields and both listeners, and it throws if called a second time.
 */
package com.melnelin.vzcsd.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnelin.vzcsd.R;

public class ChatNoteFreeDialog_ViewBinding implements Unbinder {
  private ChatNoteFreeDialog target;

  private View tvToPayView;

  private View tvGetCoinView;

  @UiThread
  public ChatNoteFreeDialog_ViewBinding(ChatNoteFreeDialog target) {
    // Searches from the dialog window's decor view, so the layout must be in the window before
    // this runs or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatNoteFreeDialog_ViewBinding(final ChatNoteFreeDialog target, View source) {
    this.target = target;

    View view;
    target.mTvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'mTvNote'", TextView.class);
    // One lookup serves both the field and the listener; the view is kept in tvToPayView because
    // unbind still needs it after the field is cleared.
    view = Utils.findRequiredView(source, R.id.tv_to_pay, "field 'mTvToPay' and method 'onClick'");
    target.mTvToPay = Utils.castView(view, R.id.tv_to_pay, "field 'mTvToPay'", TextView.class);
    tvToPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_get_coin, "field 'mTvGetCoin' and method 'onClick'");
    target.mTvGetCoin = Utils.castView(view, R.id.tv_get_coin, "field 'mTvGetCoin'", TextView.class);
    tvGetCoinView = view;
    // Both listeners call the same onClick, which tells the two buttons apart by view id.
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
    ChatNoteFreeDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the fields means a repeated unbind fails at the check above.
    this.target = null;

    target.mTvNote = null;
    target.mTvToPay = null;
    target.mTvGetCoin = null;

    tvToPayView.setOnClickListener(null);
    tvToPayView = null;
    tvGetCoinView.setOnClickListener(null);
    tvGetCoinView = null;
  }
}
