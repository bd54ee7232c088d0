/*
 * Binds SuperZfbActivity's views and clicks by id. Given a source view, the constructor finds each
 * required view, casts it into the matching activity field, and sets debouncing listeners on
 * iv_back and jiebang that call onClick. unbind may run only once: it nulls the fields and removes
 * the listeners, and a repeated call throws IllegalStateException.
 */
package com.melnelin.vzcsd.ui.account.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnelin.vzcsd.R;

public class SuperZfbActivity_ViewBinding implements Unbinder {
  private SuperZfbActivity target;

  private View ivBackView;

  private View jiebangView;

  @UiThread
  public SuperZfbActivity_ViewBinding(SuperZfbActivity target) {
    // The single-argument form searches from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SuperZfbActivity_ViewBinding(final SuperZfbActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the layout lacks this id; the description string is used in that
    // failure message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    // The reference is stored so that unbind can detach the listener.
    ivBackView = view;
    // Repeated quick taps are filtered by the debouncing listener before SuperZfbActivity.onClick
    // runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only the fields are set for these text views; they have no click handling.
    target.input_name = Utils.findRequiredViewAsType(source, R.id.input_name, "field 'input_name'", TextView.class);
    target.input_card = Utils.findRequiredViewAsType(source, R.id.input_card, "field 'input_card'", TextView.class);
    target.input_zfb = Utils.findRequiredViewAsType(source, R.id.input_zfb, "field 'input_zfb'", TextView.class);
    view = Utils.findRequiredView(source, R.id.jiebang, "field 'jiebang' and method 'onClick'");
    target.jiebang = Utils.castView(view, R.id.jiebang, "field 'jiebang'", TextView.class);
    jiebangView = view;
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
    SuperZfbActivity target = this.target;
    // target is null after the first unbind, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.input_name = null;
    target.input_card = null;
    target.input_zfb = null;
    target.jiebang = null;

    // Detaching the listeners stops these views from calling into the unbound activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    jiebangView.setOnClickListener(null);
    jiebangView = null;
  }
}
