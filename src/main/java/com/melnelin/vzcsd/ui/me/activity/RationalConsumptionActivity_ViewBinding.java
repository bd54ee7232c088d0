/*
 * Binds RationalConsumptionActivity's seven view fields and routes taps on the back icon and both
 * auth layouts to its onClick through debouncing listeners. A view that needs both a field and a
 * listener is fetched once, cast, and kept in a private field for unbinding. unbind nulls the
 * activity's fields, detaches the three listeners, and throws if called again.
 */
package com.melnelin.vzcsd.ui.me.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnelin.vzcsd.R;

public class RationalConsumptionActivity_ViewBinding implements Unbinder {
  private RationalConsumptionActivity target;

  private View viewIvBack;

  private View viewAuthStatus;

  private View viewAuthGo;

  @UiThread
  public RationalConsumptionActivity_ViewBinding(RationalConsumptionActivity target) {
    // Binds against the decor view, so the activity's layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RationalConsumptionActivity_ViewBinding(final RationalConsumptionActivity target,
      View source) {
    this.target = target;

    View view;
    // The description names both the field and the handler; it appears in the exception message if
    // the id is missing.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rcs_name = Utils.findRequiredViewAsType(source, R.id.rcs_name, "field 'rcs_name'", TextView.class);
    target.auth = Utils.findRequiredViewAsType(source, R.id.auth, "field 'auth'", TextView.class);
    target.is_auth = Utils.findRequiredViewAsType(source, R.id.is_auth, "field 'is_auth'", TextView.class);
    // The view is cast to LinearLayout, so binding throws if the layout declares it as another
    // type.
    view = Utils.findRequiredView(source, R.id.auth_status, "field 'auth_status' and method 'onClick'");
    target.auth_status = Utils.castView(view, R.id.auth_status, "field 'auth_status'", LinearLayout.class);
    viewAuthStatus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.auth_go, "field 'auth_go' and method 'onClick'");
    target.auth_go = Utils.castView(view, R.id.auth_go, "field 'auth_go'", LinearLayout.class);
    viewAuthGo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only text view: looked up and cast with no listener.
    target.tational_value = Utils.findRequiredViewAsType(source, R.id.tational_value, "field 'tational_value'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    RationalConsumptionActivity target = this.target;
    // unbind is one-shot; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.rcs_name = null;
    target.auth = null;
    target.is_auth = null;
    target.auth_status = null;
    target.auth_go = null;
    target.tational_value = null;

    // Detaching each listener removes the views' references to the activity through those
    // listeners.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewAuthStatus.setOnClickListener(null);
    viewAuthStatus = null;
    viewAuthGo.setOnClickListener(null);
    viewAuthGo = null;
  }
}
